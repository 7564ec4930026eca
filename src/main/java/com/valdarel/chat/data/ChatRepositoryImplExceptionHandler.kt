/*
 * Provides a coroutine exception handler that is registered under whatever key the caller passes.
 * Its handling body is empty, so an uncaught exception that reaches it has no further effect.
 */
package com.valdarel.chat.data

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChatRepositoryImplExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are intentionally ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
