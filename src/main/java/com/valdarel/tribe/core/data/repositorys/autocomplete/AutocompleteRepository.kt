/*
 * Contract for turning typed address text into candidate addresses, returned inside a Result.
 */
package com.valdarel.tribe.core.data.repositorys.autocomplete

import com.valdarel.tribe.core.data.entities.AddressEntity

interface AutocompleteRepository {

    suspend fun getAddress(address: String): Result<List<AddressEntity>>
}
