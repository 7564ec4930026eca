/*
 * A generic contract for picking an initial scroll index and an optional index after each list
 * update.
 */
package com.valdarel.chat.utils

interface ScrollController<T> {
    fun computePosition(
        list: List<T>
    ): Int
    fun computeRuntimePosition(
        list: List<T>
    ): Int?
}
