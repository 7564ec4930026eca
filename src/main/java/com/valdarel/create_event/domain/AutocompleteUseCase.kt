/*
 * Callable wrapper that forwards typed address text to the autocomplete repository and returns its
 * Result of matching addresses unchanged.
 */
package com.valdarel.create_event.domain

import com.valdarel.tribe.core.data.entities.AddressEntity
import com.valdarel.tribe.core.data.repositorys.autocomplete.AutocompleteRepository

class AutocompleteUseCase(private val repository: AutocompleteRepository) {

    suspend operator fun invoke(address: String): Result<List<AddressEntity>> {
        return repository.getAddress(address)
    }
}
