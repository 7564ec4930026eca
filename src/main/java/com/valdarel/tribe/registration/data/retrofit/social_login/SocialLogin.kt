/*
 * Contract for social-account login: it turns a Firebase token, provider, Authorization value and
 * profile into tokens, and reports failure as a failed Result.
 */
package com.valdarel.tribe.registration.data.retrofit.social_login

import com.valdarel.tribe.core.data.repositorys.social.SocialSingIn
import com.valdarel.tribe.core.data.repositorys.social.SocialType
import com.valdarel.tribe.registration.data.repository.Tokens

interface SocialLogin {
    suspend fun socialLogin(
        firebaseToken: String,
        socialType: SocialType,
        authorization: String,
        model: SocialSingIn
    ): Result<Tokens>
}
