/*
 * Contract for feeding loading flags and address search results into state.
 */
package com.valdarel.create_event.domain

import com.valdarel.tribe.core.data.entities.AddressEntity

interface StateHandler {

    suspend fun updateState(result: Result<List<AddressEntity>>)

    fun isLoading(isLoading: Boolean)
}
