/*
 * A closed result type for a social sign-in: either a success carrying the provider type, token
 * and profile data, or an error.
 */
package com.valdarel.tribe.core.data.repositorys.social

sealed interface SignInSocialState {
    /**
     * token and id are always required; name, phone and email may be null.
     */
    data class SignInSocialResult(
        val type: SocialType,
        val token: String,
        val name: String?,
        val phone: String?,
        val email: String?,
        val id: String,
    ) : SignInSocialState

    data class SignInSocialError(
        val isCanceled: Boolean,
        val message: String,
    ) : SignInSocialState
}
