/*
 * Supplies a main and an IO coroutine dispatcher through one interface.
 */
package com.valdarel.tribe.core.data.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface ApplicationDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
}
