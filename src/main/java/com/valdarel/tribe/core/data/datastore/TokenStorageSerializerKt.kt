@file:JvmName("TokenStorageSerializerKt")

package com.valdarel.tribe.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Renaming this file points DataStore at a new, empty file, so stored tokens would no longer be
 * read.
 */
private const val TOKEN_DATA_STORE = "TokensDataSore.pd"

internal val Context.tokenDataStore: DataStore<TokenStorageModel> by dataStore(
    fileName = TOKEN_DATA_STORE,
    serializer = TokenStorageSerializer
)

// Blocks the calling thread until the first stored value is available.
public val DataStore<TokenStorageModel>.readSync: TokenStorageModel
    get() = runBlocking { data.first() }
