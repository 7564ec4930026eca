/*
 * Sends the refresh token as a Bearer Authorization header to one fixed URL and decodes the JSON
 * reply into TokenRefreshResponseDto inside an ApiResponse. The URL, OkHttp client and base
 * request are built once per instance, and each call adds the header to a copy of that request. A
 * non-success status gives ApiError with its HTTP code and a missing body gives ApiError 505. An
 * IOException gives NetworkError, and any other throwable gives UnknownError. The call uses the
 * synchronous execute(), so it blocks the thread it runs on.
 */
package com.valdarel.tribe.core.data.token_refresh

import com.valdarel.tribe.core.data.retrofit.inrefaces.token_refresh.TokenRefreshResponseDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.token_refresh.TokenRefreshRetrofit
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

private const val AUTHORIZATION: String = "Authorization"
private const val PREFIX = "Bearer"

class TokenRefreshClient(
    baseUrl: HttpUrl,
    path: String
) : TokenRefreshRetrofit {

    /**
     * Only the scheme, host and port come from baseUrl, and any path on it is replaced by path,
     * which must already be percent-encoded.
     */
    private val fullUrl: HttpUrl = with(HttpUrl.Builder()) {
        scheme(baseUrl.scheme)
        host(baseUrl.host)
        port(baseUrl.port)
        encodedPath(encodedPath = path)
        build()
    }

    private val client: OkHttpClient = OkHttpClient()

    private val request: Request = with(Request.Builder()) {
        addHeader("accept", "application/json")
        url(fullUrl)
        build()
    }

    private val serializer: KSerializer<TokenRefreshResponseDto> =
        TokenRefreshResponseDto.serializer()

    override suspend fun refreshToken(
        refreshToken: String
    ): ApiResponse<TokenRefreshResponseDto, Unit> {
        return try {
            val responseCall = client
                .newCall(request = setAuth(refreshToken))
                .execute()

            val code = responseCall.code
            val body = responseCall.body

            when {
                // The body is closed here because it is never read on this branch; on success,
                // body.string() reads it and closes it.
                !responseCall.isSuccessful -> { body?.close(); ApiResponse.ApiError(Unit, code = code) }
                body == null -> ApiResponse.ApiError(Unit, code = 505)
                else -> {
                    val responseString = body.string()
                    // A malformed reply throws a serialization exception, which is not an
                    // IOException, so it ends in UnknownError.
                    val token = Json.decodeFromString(serializer, responseString)
                    ApiResponse.Success(token)
                }
            }

        } catch (e: IOException) {
            ApiResponse.NetworkError(e)
        } catch (t: Throwable) {
            ApiResponse.UnknownError(t)
        }
    }

    fun getRequestUrl(): String = fullUrl.toString()

    /**
     * newBuilder copies the request, so the shared base request never holds a token; for example,
     * token abc gives the header Bearer abc.
     */
    private fun setAuth(token: String): Request {
        return request.newBuilder().addHeader(
            AUTHORIZATION,
            "$PREFIX $token",
        ).build()
    }
}
