/*
 * Provides a lifecycle-aware flow collector whose uncaught coroutine failures are logged at debug
 * level, and two formatters that flatten an address entity into one comma-separated line ending in
 * house and block.
 */
package com.valdarel.create_event

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valdarel.tribe.core.data.entities.AddressEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private const val TAG = "CoroutineExceptionHandler"
/**
 * An exception with a null localized message is dropped without logging.
 */
private val exceptionHandler  = CoroutineExceptionHandler{ _, exception ->
    exception.localizedMessage?.let { Log.d(TAG, it) }
}

// Collects the latest values only while the owner is at least RESUMED.
fun <T> Flow<T>.observeWithLifecycleLatestResume(
    owner: LifecycleOwner,
    lambda: (T) -> Unit,
) {
    owner.lifecycleScope.launch(exceptionHandler) {
        // Collection stops when the owner drops below RESUMED and restarts on each resume, so a
        // cold flow is collected again from its start.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collectLatest(lambda)
        }
    }
}

fun setupAddress(address: AddressEntity): String {

    val data = arrayOf(
        "${address.region} ${address.regionType}",
        "${address.area} ${address.areaType}",
        "${address.cityType} ${address.city}",
        "${address.settlementType} ${address.settlement}",
        "${address.streetType} ${address.street} "
    )

    // Parts of only spaces are dropped, but a part with one empty field keeps a stray space.
    return data
        .toList()
        .filter { !it.isBlank() }
        .joinToString()
        .plus(listOf(address.house, "${address.block}${address.blockType}").filter { !it.isBlank() }.joinToString("/"))
}

fun setupStreetAddress(address: AddressEntity): String {

    val data = arrayOf(
        "${address.cityType} ${address.city}",
        "${address.streetType} ${address.street} "
    )

    // For city type "g.", city "Omsk", street type "ul.", street "Lenina", house "5", block "2",
    // block type "a", this gives "g. Omsk, ul. Lenina 5/2a".
    return data
        .toList()
        .filter { !it.isBlank() }
        .joinToString()
        .plus(listOf(address.house, "${address.block}${address.blockType}").filter { !it.isBlank() }.joinToString("/"))
}
