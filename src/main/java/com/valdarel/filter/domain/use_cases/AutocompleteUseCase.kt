/*
 * Passes the typed address text straight to the autocomplete repository and returns its Result of
 * address entities unchanged.
 */
package com.valdarel.filter.domain.use_cases

import com.valdarel.tribe.core.data.entities.AddressEntity
import com.valdarel.tribe.core.data.repositorys.autocomplete.AutocompleteRepository

class AutocompleteUseCase(private val repository: AutocompleteRepository) {

    suspend operator fun invoke(address: String): Result<List<AddressEntity>> {
        return repository.getAddress(address)
    }

}
