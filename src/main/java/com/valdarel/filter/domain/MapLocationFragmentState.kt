/*
 * Immutable map search screen state; by default it is idle, with no addresses and no error.
 */
package com.valdarel.filter.domain

import com.valdarel.tribe.core.data.entities.AddressEntity

data class MapLocationFragmentState(
    val isLoading: Boolean = false,
    val addressList: List<AddressEntity> = emptyList(),
    val error: MapError = MapError.SUCCESS
)
