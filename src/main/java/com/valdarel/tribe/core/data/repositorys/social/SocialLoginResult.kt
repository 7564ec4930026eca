/*
 * Social login outcome: user id and tokens on success, or a time and message on failure.
 */
package com.valdarel.tribe.core.data.repositorys.social

sealed interface SocialLoginResult {

    data class Successful(
        val userId: Int,
        val accessToken: String,
        val refreshToken: String
    ) : SocialLoginResult

    data class Fail(
        val time: String,
        val message: String
    ) : SocialLoginResult
}
