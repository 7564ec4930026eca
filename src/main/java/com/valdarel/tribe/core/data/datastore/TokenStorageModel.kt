/*
 * Serializable record of tokens, user id and sign-in kind held by the token store.
 */
package com.valdarel.tribe.core.data.datastore

import kotlinx.serialization.Serializable

@Serializable
public data class TokenStorageModel(
    val applicationToken: String?,
    val refreshToken: String?,
    val userId: Int?,
    val firebaseToken: String,
    val authorizeType: AuthorizeType
) {
    public companion object {
        /**
         * Empty state: no tokens or user, blank Firebase token, anonymous sign-in.
         */
        public fun default(): TokenStorageModel = TokenStorageModel(
            null,
            null,
            null,
            "",
            AuthorizeType.ANONYMOUS
        )
    }
}
