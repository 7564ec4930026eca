/*
 * Contract for pushing states of type S to a StateBinder within a caller-supplied coroutine scope.
 */
package com.valdarel.tribe.core.domain

import kotlinx.coroutines.CoroutineScope

interface StateObserver<S> {
    fun observeState(binder: StateBinder<S>, coroutineScope: CoroutineScope)
}
