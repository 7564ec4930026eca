/*
 * Read side that exposes a state of type T as an observable Flow.
 */
package com.valdarel.filter.domain

import kotlinx.coroutines.flow.Flow

interface StateProvider<T> {
    val state: Flow<T>
}
