/*
 * Gives read-only StateFlow access to state of type T.
 */
package com.valdarel.send_invitation.domain

import kotlinx.coroutines.flow.StateFlow

interface StateProvider<T> {
    val state: StateFlow<T>
}
