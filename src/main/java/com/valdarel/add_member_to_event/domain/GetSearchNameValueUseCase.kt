/*
 * Reads the repository's current search text as a StateFlow; SetSearchNameValueUseCase writes it
 * through setNameToSearch.
 */
package com.valdarel.add_member_to_event.domain

import kotlinx.coroutines.flow.StateFlow

class GetSearchNameValueUseCase(private val repository: AddMemberToEventRepository) {

    operator fun invoke(): StateFlow<String> = repository.getNameToSearch()
}
