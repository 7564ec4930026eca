/*
 * Read side of a state holder, exposing a stream of T values.
 */
package com.valdarel.tribe.domain

import kotlinx.coroutines.flow.Flow

interface StateProvider<T> {
    fun getState(): Flow<T>
}
