package com.valdarel.tribe.core.data.datastore

import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json

internal object TokenStorageSerializer : Serializer<TokenStorageModel> {

    override val defaultValue: TokenStorageModel
        get() = TokenStorageModel.default()

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun readFrom(input: InputStream): TokenStorageModel {
        return try {
            input.use {
                Json.decodeFromString(TokenStorageModel.serializer(), it.readBytes().decodeToString())
            }
        } catch (io: IOException) {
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
            // Rewrapped as an IOException subtype so DataStore treats it as a write failure; a
            // null message becomes empty.
            throw TokenStorageIOException(io.message.orEmpty())
        }
    }
}
