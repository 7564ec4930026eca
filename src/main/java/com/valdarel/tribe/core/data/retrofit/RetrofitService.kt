/*
 * Builds Retrofit API implementations that parse JSON with kotlinx.serialization and wrap calls
 * through ResultAdapterFactory. One configured builder is kept and reused by every create call.
 */
package com.valdarel.tribe.core.data.retrofit

import com.valdarel.tribe.core.data.retrofit.result_factory.ResultAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitService(
    client: OkHttpClient? = null,
    baseHttpUrl: HttpUrl = "/".toHttpUrl()
) {

    private val contentType = "application/json".toMediaType()
    private val json = Json {
        // Unknown JSON keys are skipped instead of failing deserialization, so extra server fields
        // are tolerated.
        ignoreUnknownKeys = true
    }
    private val builder = Retrofit.Builder()
        .addConverterFactory(json.asConverterFactory(contentType))
        .addCallAdapterFactory(ResultAdapterFactory())
        .baseUrl(baseHttpUrl)
        .apply { client?.let { client(it) } }

    fun <T> create(retrofitInterface: Class<T>): T {
        val retrofit = builder.build()
        return retrofit.create(retrofitInterface)
    }
}
