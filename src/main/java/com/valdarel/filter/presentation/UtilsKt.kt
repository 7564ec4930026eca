/*
 * Helpers for fragments: one collects a Flow only while a lifecycle owner is resumed, and two
 * build display strings from an AddressEntity. Both address functions join the non-blank name
 * parts with ", " and append a house/block part, differing only in which name parts they include.
 */
package com.valdarel.filter.presentation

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

fun <T> Flow<T>.observeWithLifecycleLatestResume(
    owner: LifecycleOwner,
    lambda: (T) -> Unit
) {
    // repeatOnLifecycle starts collecting each time the owner reaches RESUMED and cancels when it
    // drops below RESUMED; the outer launch ends with the owner's lifecycleScope.
    owner.lifecycleScope.launch(exceptionHandler) {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collectLatest {
                lambda(it)
            }
        }
    }
}

private const val TAG = "CoroutineExceptionHandler"

/**
 * Errors from the collection are logged at debug level and not rethrown; a throwable with no
 * localized message is dropped without a log.
 */
private val exceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        throwable.localizedMessage?.let {
            Log.d(TAG, it)
        }
    }

fun setupAddress(address: AddressEntity): String {

    val house = address.house
    val block = address.block
    val blockType = address.blockType

    // A part whose two fields are both empty becomes a lone space, which the isBlank filter below
    // removes.
    val addressList = listOf(
        address.region + " " + address.regionType,
        address.area + " " + address.areaType,
        address.cityType + " " + address.city,
        address.settlementType + " " + address.settlement,
        address.streetType + " " + address.street + " ",
    )

    val fullAddress = addressList.filterNot {
        it.isBlank()
    }.joinToString()

    // Block and block type are joined with no separator, e.g. house "5", block "2", type "a" gives
    // "5/2a"; with an empty block and type only "5" remains.
    val hint = listOf(house, (block + blockType)).filterNot {
        it.isBlank()
    }.joinToString("/")

    // The street's trailing space separates it from the house part. Without a street, a space is
    // added before the house part.
    return if (hint.isEmpty() || fullAddress.isEmpty() || fullAddress.endsWith(" ")) fullAddress + hint else "$fullAddress $hint"
}

/**
 * Follows the same joining and house-part rules as setupAddress, limited to the city and street
 * parts.
 */
fun setupStreetAddress(address: AddressEntity): String {

    val house = address.house
    val block = address.block
    val blockType = address.blockType

    val addressList = listOf(
        address.cityType + " " + address.city,
        address.streetType + " " + address.street + " ",
    )

    val fullAddress = addressList.filterNot {
        it.isBlank()
    }.joinToString()

    val hint = listOf(house, (block + blockType)).filterNot {
        it.isBlank()
    }.joinToString("/")

    return if (hint.isEmpty() || fullAddress.isEmpty() || fullAddress.endsWith(" ")) fullAddress + hint else "$fullAddress $hint"
}
