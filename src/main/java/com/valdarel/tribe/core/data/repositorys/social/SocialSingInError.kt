/*
 * Sign-in failure that flags user cancellation apart from other errors.
 */
package com.valdarel.tribe.core.data.repositorys.social

data class SocialSingInError(
    val isCanceled: Boolean,
    val message: String
)
