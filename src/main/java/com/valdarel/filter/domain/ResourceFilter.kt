package com.valdarel.filter.domain

/**
 * Result of a filter load: data on success, the throwable on error. Each if* block runs only for
 * its own status.
 */
data class ResourceFilter<T>(
    val data: T?,
    val throwable: Throwable?
) {

    fun ifSuccess(block: (T?) -> Unit) {
        if (throwable == null) block(data)
    }

    fun ifError(block: (Throwable) -> Unit) {
        throwable?.let(block)
    }

    companion object {
        fun <T> success(data: T): ResourceFilter<T> = ResourceFilter(data, null)

        fun <T> error(throwable: Throwable): ResourceFilter<T> = ResourceFilter(null, throwable)
    }
}
