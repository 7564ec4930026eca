/*
 * Immutable search screen snapshot; defaults mean idle, no addresses and no error.
 */
package com.valdarel.create_event.domain

import com.valdarel.tribe.core.data.entities.AddressEntity

data class MapLocationFragmentState(
    val isLoading: Boolean = false,
    val addressList: List<AddressEntity> = listOf(),
    val error: Error = Error.SUCCESS
)
