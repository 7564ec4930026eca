/*
 * Turns a Retrofit call's outcome into an ApiResponse value. ResultCallback sorts each raw
 * response or failure into Success, ApiError, NetworkError or UnknownError, and passes every one
 * of them to the outer callback through onResponse. Cloning rebuilds the wrapper around a cloned
 * inner call that uses the same converter.
 */
package com.valdarel.tribe.core.data.retrofit.result_factory

import com.valdarel.tribe.core.isBadRequest
import com.valdarel.tribe.core.isServerException
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class ApiResponseCall<T : Any, E : Any>(
    proxy: Call<T>,
    private val errorConverter: Converter<ResponseBody, E>
) : ApiResponseCallDelegate<T, ApiResponse<T, E>>(proxy) {

    override fun enqueueImpl(callback: Callback<ApiResponse<T, E>>) {
        // Each enqueue gets its own ResultCallback, which reports back with this wrapper as the
        // call rather than the inner one.
        proxy.enqueue(ResultCallback(this, callback, errorConverter))
    }

    override fun cloneImpl(): Call<ApiResponse<T, E>> = ApiResponseCall(proxy.clone(), errorConverter)

    private class ResultCallback<T : Any, E : Any>(
        private val apiResponseCall: ApiResponseCall<T, E>,
        private val callback: Callback<ApiResponse<T, E>>,
        private val errorConverter: Converter<ResponseBody, E>
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val code = response.code()
            val body = response.body()
            val errorBody = response.errorBody()

            val result: ApiResponse<T, E> = when {
                // A successful response with a null body does not match here and falls through to
                // the status-code checks.
                response.isSuccessful && body != null -> ApiResponse.Success(body)
                isBadRequest(code) -> {
                    // A missing error body or a failed conversion both leave error null; the
                    // thrown exception is kept if there is one, and otherwise a new InternalError
                    // takes its place.
                    val converted = runCatching { errorBody?.let { errorConverter.convert(it) } }
                    val error = converted.getOrNull()
                    if (error != null) ApiResponse.ApiError(error, code)
                    else ApiResponse.UnknownError(converted.exceptionOrNull() ?: InternalError())
                }
                // For server-error codes the fixed mockError body is converted, so these responses
                // still produce the error type E.
                isServerException(code) -> {
                    // Server errors carry no usable body, so a stub error body is converted instead
                    val mapped = "application/json".toMediaTypeOrNull()
                    val s = mockError.toResponseBody(
                        mapped
                    )
                    val e = errorConverter.convert(s)
                    ApiResponse.ApiError(e!!, code)
                }
                else -> {
                    ApiResponse.UnknownError(InternalError())
                }
            }
            // Every outcome is wrapped in a successful Retrofit response, so callers get an
            // ApiResponse value rather than an exception.
            callback.onResponse(apiResponseCall, Response.success(result))
        }

        override fun onFailure(call: Call<T>, error: Throwable) {
            // An IOException is reported as a network error, and any other throwable as an unknown
            // error.
            val networkResponse = when (error) {
                is IOException -> ApiResponse.NetworkError(error)
                else -> ApiResponse.UnknownError(error)
            }
            callback.onResponse(apiResponseCall, Response.success(networkResponse))
        }
    }
}

internal val mockError = """
{
  "time": "2023-05-22 13:31:08",
  "status": "SERVER_ERROR",
  "error_message": [
    "Bad Gateway"
  ]
}
""".trimIndent()
