/*
 * Keeps string callbacks and calls every one of them, in registration order, with each value
 * passed to invoke.
 */
package com.valdarel.tribe.core.data.token_storage

import java.util.concurrent.CopyOnWriteArrayList

class TokenCallbackCollector {
    /**
     * CopyOnWriteArrayList lets callbacks be added while invoke is iterating; a running loop sees
     * the earlier snapshot.
     */
    private val callbackList: MutableList<(String) -> Unit> = CopyOnWriteArrayList()
    fun registerCallback(callback: (String) -> Unit) {
        callbackList.add(callback)
    }

    operator fun invoke(newValue: String) {
        callbackList.forEach { it(newValue) }
    }
}
