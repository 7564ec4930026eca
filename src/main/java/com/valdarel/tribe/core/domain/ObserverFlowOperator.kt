/*
 * Collects a Flow only while a lifecycle is at least STARTED or RESUMED, handing each value to a
 * callback, a StateBinder or an ErrorShower. Each function launches one coroutine in a
 * lifecycleScope with the shared exceptionHandler. repeatOnLifecycle restarts collection each time
 * the state is reached and cancels it when the lifecycle falls below. Every call starts another
 * collector.
 */
package com.valdarel.tribe.core.domain

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private const val TAG = "CoroutineExceptionHandler"

/**
 * An exception escaping a collector or callback is logged here instead of crashing, but that
 * observer's collection ends and is not restarted.
 */
private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    Log.d(TAG, exception.localizedMessage ?: exception.toString())
}

fun <T> Flow<T>.observeWithLifecycle(
    owner: LifecycleOwner,
    lambda: (T) -> Unit
) {
    val lifecycleOwner = owner.lifecycleScope

    lifecycleOwner.launch(exceptionHandler) {
        // On stop the launchIn job is cancelled, and the next start collects afresh, so a cold
        // flow replays from its beginning.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onEach { lambda(it) }
                .launchIn(this)
        }
    }
}

fun <T> Flow<T>.observeWithLifecycleResume(
    owner: LifecycleOwner,
    lambda: (T) -> Unit
) {
    val lifecycleOwner = owner.lifecycleScope

    lifecycleOwner.launch(exceptionHandler) {
        // Collects only between resume and pause, which is narrower than STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            onEach { lambda(it) }
                .launchIn(this)
        }
    }
}

fun <T> Flow<T>.observeWithLifecycleSuspend(
    owner: LifecycleOwner,
    lambda: suspend (T) -> Unit
) {
    val lifecycleOwner = owner.lifecycleScope

    lifecycleOwner.launch(exceptionHandler) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onEach { value ->
                suspendCoroutine<Unit> { cont ->
                    lifecycleOwner.launch(exceptionHandler) {
                        try {
                            lambda(value)
                        } finally {
                            cont.resume(Unit)
                        }
                    }
                }
            }
                .launchIn(this)
        }
    }
}

fun <T> Flow<T>.bindWithLifecycle(
    owner: LifecycleOwner,
    lambda: StateBinder<T>
) {
    val lifecycleOwner = owner.lifecycleScope

    lifecycleOwner.launch(exceptionHandler) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onEach { lambda.bind(it) }
                .launchIn(this)
        }
    }
}

fun <T> Flow<T>.bindErrorWithLifecycle(
    owner: LifecycleOwner,
    lambda: ErrorShower<T>
) {
    val lifecycleOwner = owner.lifecycleScope

    lifecycleOwner.launch(exceptionHandler) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onEach {
                lambda.showError(it)
            }
                .launchIn(this)
        }
    }
}

fun <T> Flow<T>.observeWithLifecycle(
    owner: Fragment,
    lambda: (T) -> Unit
) {
    // The loop is cancelled with the view, while the RESUMED window follows the fragment's own
    // lifecycle.
    val lifecycleOwner = owner.viewLifecycleOwner.lifecycleScope

    lifecycleOwner.launch(exceptionHandler) {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            onEach { lambda(it) }
                .launchIn(this)
        }
    }
}
