/*
 * Throwable carrying a required message and three flags that classify the failure; each flag
 * defaults to false.
 */
package com.valdarel.tribe.core.data.repositorys.social

class SocialLoginException(
    override val message: String,
    val isIoError: Boolean = false,
    val isApiError: Boolean = false,
    val isUnknownError: Boolean = false,
) : Throwable() {
    /**
     * Reports only isIoError and isApiError, leaving out message and isUnknownError.
     */
    override fun toString(): String {
        return "error login from Vk: isIoError=${isIoError} isApiError=${isApiError}"
    }
}
