/*
 * Keeps the user's tokens, user id, login type and firebase token in one DataStore record. Getters
 * read fields through getReadSync, and each writer launches an updateData transform on the io
 * dispatcher. Writers return before the write lands, so a getter called right after an update may
 * still see the old value. A collector started at construction forwards every emitted application
 * token to the callbacks held by TokenCallbackCollector.
 */
package com.valdarel.tribe.core.data.token_storage

import androidx.datastore.core.DataStore
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.datastore.TokenStorageModel
import com.valdarel.tribe.core.data.datastore.getReadSync
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class TokenStorageImp(
    private val tokenDataStore: DataStore<TokenStorageModel>,
    applicationDispatchers: ApplicationDispatchers,
) : TokenStorage {
    private val tokenCallbackCollector = TokenCallbackCollector()
    /**
     * Update calls launch here and return at once, and DataStore applies each transform to the
     * latest stored record.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(applicationDispatchers.io)
    private val collectScope: CoroutineScope = CoroutineScope(applicationDispatchers.io)

    init {
        // Passes every stored application token to the registered callbacks
        collectScope.launch {
            tokenDataStore.data
                .collect { proto ->
                    tokenCallbackCollector.invoke(proto.applicationToken.orEmpty())
                }
        }
    }

    override val applicationToken: String? get() {
        return tokenDataStore.getReadSync().applicationToken
    }

    override val refreshToken: String? get() {
        return tokenDataStore.getReadSync().refreshToken
    }

    override val userId: Int? get() {
        return tokenDataStore.getReadSync().userId
    }

    override val userLoginType: AuthorizeType get() {
        return tokenDataStore.getReadSync().authorizeType
    }

    override val currentData: Flow<TokenStorageModel> get() {
        return tokenDataStore.data
    }

    override fun onApplicationTokenChange(callback: (String) -> Unit) {
        tokenCallbackCollector.registerCallback(callback)
    }

    override val firebaseToken: String get() {
        return tokenDataStore.getReadSync().firebaseToken.also {
            // A blank stored firebase token makes this getter throw IllegalArgumentException
            // instead of returning a value.
            require(it.isNotBlank())
        }
    }

    override fun firebaseTokenUpdate(token: String) {
        coroutineScope.launch {
            tokenDataStore.updateData {
                // copy changes only this field and leaves the rest of the record as the transform
                // received it.
                it.copy(firebaseToken = token)
            }
        }
    }

    override fun applicationTokenUpdate(newToken: String) {
        coroutineScope.launch {
            tokenDataStore.updateData {
                it.copy(applicationToken = newToken)
            }
        }
    }

    override fun refreshTokenUpdate(newRefreshToken: String) {
        coroutineScope.launch {
            tokenDataStore.updateData {
                it.copy(refreshToken = newRefreshToken)
            }
        }
    }

    override fun userIdUpdate(newUserId: Int) {
        coroutineScope.launch {
            tokenDataStore.updateData {
                it.copy(userId = newUserId)
            }
        }
    }

    /**
     * The reset reads the firebase token from the current data inside the transform, so a blank
     * firebase token is carried over as is.
     */
    override fun deleteToken() {
        coroutineScope.launch {
            // Resets to defaults but keeps the firebase token
            tokenDataStore.updateData {
                TokenStorageModel
                    .default()
                    .copy(firebaseToken = it.firebaseToken)
            }
        }
    }

    override fun updateUserData(
        userId: Int,
        applicationToken: String,
        refreshToken: String,
        authorizeType: AuthorizeType
    ) {
        // All four fields change in one transform, so data emits them together as one new record
        // rather than as four separate changes.
        coroutineScope.launch {
            tokenDataStore.updateData {
                it.copy(
                    applicationToken = applicationToken,
                    refreshToken = refreshToken,
                    userId = userId,
                    authorizeType = authorizeType
                )
            }
        }
    }

    override fun updateUserData(user: UserData) {
        // Delegates to the four-argument overload, so the same single write applies.
        updateUserData(user.userId, user.applicationToken, user.refreshToken, user.authorizeType)
    }
}
