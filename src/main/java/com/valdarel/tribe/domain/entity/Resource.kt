package com.valdarel.tribe.domain.entity

/**
 * Result of a map load: data on success, the throwable on error. Each if* block runs only for its
 * own status.
 */
data class Resource<T>(
    val data: T?,
    val throwable: Throwable?
) {

    @Suppress("UNCHECKED_CAST")
    fun ifSuccess(block: (T) -> Unit) {
        if (throwable == null) block(data as T)
    }

    fun ifError(block: (Throwable) -> Unit) {
        throwable?.let(block)
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(data, null)

        fun <T> error(throwable: Throwable): Resource<T> = Resource(null, throwable)
    }
}
