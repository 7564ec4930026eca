/*
 * Stores TokenStorageModel as UTF-8 JSON in a Jetpack DataStore file. Reads fall back to the
 * default model when the bytes cannot be read or parsed, while write I/O errors are rethrown as
 * TokenStorageIOException. A blocking extension returns the current value for callers outside
 * coroutines.
 */
@file:JvmName("TokenStorageSerializerKt")

package com.valdarel.tribe.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal object TokenStorageSerializer : Serializer<TokenStorageModel> {

    override val defaultValue: TokenStorageModel
        get() = TokenStorageModel.default()

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun readFrom(input: InputStream): TokenStorageModel {
        // Unreadable or malformed stored bytes yield the default model instead of failing the
        // DataStore read.
        return try {
            input.use {
                Json.decodeFromString(TokenStorageModel.serializer(), it.readBytes().decodeToString())
            }
        } catch (io: IOException) {
            defaultValue
        } catch (se: SerializationException) {
            defaultValue
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun writeTo(t: TokenStorageModel, output: OutputStream) {
        try {
            Json.encodeToString(TokenStorageModel.serializer(), t)
                .encodeToByteArray()
                .let { bytes ->
                    output.use {
                        it.write(bytes)
                    }
                }
        } catch (io: IOException) {
            // A null cause message becomes an empty string, and the rethrown type is still an
            // IOException.
            throw TokenStorageIOException(io.message.orEmpty())
        }
    }
}

private const val TOKEN_DATA_STORE = "TokensDataSore.pd"

/**
 * DataStore reads and writes the file named above through TokenStorageSerializer.
 */
internal val Context.tokenDataStore: DataStore<TokenStorageModel> by dataStore(
    fileName = TOKEN_DATA_STORE,
    serializer = TokenStorageSerializer
)

// Blocks the calling thread until the first stored value is available.
public fun DataStore<TokenStorageModel>.getReadSync(): TokenStorageModel =
    runBlocking { data.first() }
