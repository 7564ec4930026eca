// A small replacement of the VK Android SDK 4.x VKAuthException, written from its callers.
package com.vk.api.sdk.exceptions

class VKAuthException(
    val webViewError: Int = 0,
    val authError: String? = null
) : Exception(authError) {
    /**
     * A failure without a web view error or an auth error means the user left the sign-in.
     */
    val isCanceled: Boolean
        get() = webViewError == 0 && authError == null
}
