/*
 * Contract for feeding errors of type E to an ErrorShower within a caller-supplied coroutine
 * scope.
 */
package com.valdarel.tribe.core.domain

import kotlinx.coroutines.CoroutineScope

interface ErrorObserver<E> {
    fun observeError(shower: ErrorShower<E>, coroutineScope: CoroutineScope)
}
