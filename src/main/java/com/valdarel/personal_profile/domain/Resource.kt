package com.valdarel.personal_profile.domain

/**
 * Outcome of a repository call: a value, a general error, a network failure or a 5xx reply.
 * Each if* member runs its block only for the matching outcome.
 */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val throwable: Throwable) : Resource<Nothing>()
    object InternetError : Resource<Nothing>()
    object ServerError : Resource<Nothing>()

    fun ifSuccess(block: (T) -> Unit) {
        if (this is Success) block(data)
    }

    fun ifError(block: (Throwable) -> Unit) {
        if (this is Error) block(throwable)
    }

    fun ifInternetError(block: () -> Unit) {
        if (this is InternetError) block()
    }

    fun ifServerError(block: () -> Unit) {
        if (this is ServerError) block()
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)
        fun <T> error(throwable: Throwable): Resource<T> = Error(throwable)
        fun <T> internetError(): Resource<T> = InternetError
        fun <T> serverError(): Resource<T> = ServerError
    }
}
