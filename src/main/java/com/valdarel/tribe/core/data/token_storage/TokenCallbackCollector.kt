package com.valdarel.tribe.core.data.token_storage

class TokenCallbackCollector {
    private val callbackList: MutableList<(String) -> Unit> = mutableListOf()
    fun registerCallback(callback: (String) -> Unit) {
        callbackList.add(callback)
    }

    /**
     * Runs every callback in registration order; one registered twice runs twice.
     */
    operator fun invoke(newValue: String) {
        callbackList.forEach { it(newValue) }
    }
}
