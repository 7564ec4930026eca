/*
 * Backs the dispatcher interface with the global Dispatchers.Main and Dispatchers.IO.
 */
package com.valdarel.tribe.core.data.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApplicationDispatchersImpl : ApplicationDispatchers {
    /**
     * A getter reads Dispatchers.Main on each access, not once at construction.
     */
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
}
