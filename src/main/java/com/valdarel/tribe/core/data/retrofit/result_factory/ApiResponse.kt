/*
 * Lets callers chain one handler per outcome: each on… method runs its block only for the matching
 * subtype and returns the same response. A response is exactly one subtype, so a chain runs at
 * most one block.
 */
package com.valdarel.tribe.core.data.retrofit.result_factory

import java.io.IOException

/**
 * Outcome of a call through ApiResponseCall: a decoded body, an error body with its status code,
 * a transport failure or any other throwable.
 */
sealed class ApiResponse<out S : Any, out E : Any> {

    data class Success<S : Any>(val body: S) : ApiResponse<S, Nothing>()

    data class ApiError<E : Any>(val body: E, val code: Int) : ApiResponse<Nothing, E>()

    data class NetworkError(val error: IOException) : ApiResponse<Nothing, Nothing>()

    data class UnknownError(val error: Throwable) : ApiResponse<Nothing, Nothing>()

    fun isSuccess() = this is Success

    fun isNetworkError() = this is NetworkError

    /**
     * The block gets the body both as receiver and as argument, so it can use either this or it.
     */
    inline fun onSuccess(block: S.(S) -> Unit): ApiResponse<S, E> {
        if (this is Success) block(body, body)
        return this
    }

    /**
     * Passes the decoded error body and the HTTP status code.
     */
    inline fun onApiError(block: (E, Int) -> Unit): ApiResponse<S, E> {
        if (this is ApiError) block(body, code)
        return this
    }

    inline fun onNetworkError(block: IOException.(IOException) -> Unit): ApiResponse<S, E> {
        if (this is NetworkError) block(error, error)
        return this
    }

    inline fun onUnknownError(block: Throwable.(Throwable) -> Unit): ApiResponse<S, E> {
        if (this is UnknownError) block(error, error)
        return this
    }
}
