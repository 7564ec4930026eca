/*
 * Exposes a stream of state values of type T to observers.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain

import kotlinx.coroutines.flow.Flow

interface StateProvider<T> {
    val state: Flow<T>
}
