/*
 * Exposes an observable stream of screen state of type T.
 */
package com.valdarel.crud_participant.domain

import kotlinx.coroutines.flow.Flow

interface StateProvider<T> {
    val state: Flow<T>
}
