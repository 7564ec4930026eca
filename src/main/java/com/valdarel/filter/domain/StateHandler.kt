/*
 * Write side of the search state, fed with loading flags and search results.
 */
package com.valdarel.filter.domain

import com.valdarel.tribe.core.data.entities.AddressEntity

interface StateHandler {
    suspend fun updateState(result: Result<List<AddressEntity>>)
    fun isLoading(isLoading: Boolean)
}
