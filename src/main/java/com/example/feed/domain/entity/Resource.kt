package com.example.feed.domain.entity

/**
 * Result of a feed load: data on success, the throwable on error; an internet error and loading
 * carry neither. Each if* block runs only for its own status.
 */
data class Resource<T>(
    val status: Status,
    val data: T?,
    val throwable: Throwable?
) {

    enum class Status {
        SUCCESS,
        ERROR,
        INTERNET_ERROR,
        LOADING
    }

    @Suppress("UNCHECKED_CAST")
    fun ifSuccess(block: (T) -> Unit) {
        if (status == Status.SUCCESS) block(data as T)
    }

    fun ifError(block: (Throwable) -> Unit) {
        if (status == Status.ERROR) block(throwable ?: Throwable())
    }

    fun ifInternetError(block: () -> Unit) {
        if (status == Status.INTERNET_ERROR) block()
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(throwable: Throwable): Resource<T> = Resource(Status.ERROR, null, throwable)

        fun <T> internetError(): Resource<T> = Resource(Status.INTERNET_ERROR, null, null)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
