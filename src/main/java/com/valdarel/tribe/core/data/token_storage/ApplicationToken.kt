/*
 * Read view of the stored session: tokens, user id and login type, plus a Flow of the whole stored
 * model.
 */
package com.valdarel.tribe.core.data.token_storage

import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.datastore.TokenStorageModel
import kotlinx.coroutines.flow.Flow

interface ApplicationToken : TokenListener {
    val applicationToken: String?
    val refreshToken: String?
    val userId: Int?
    val userLoginType: AuthorizeType
    val currentData: Flow<TokenStorageModel>
}
