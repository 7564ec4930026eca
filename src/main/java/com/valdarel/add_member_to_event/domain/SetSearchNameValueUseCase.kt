/*
 * Passes new search text to the repository's setNameToSearch through operator invoke.
 */
package com.valdarel.add_member_to_event.domain

class SetSearchNameValueUseCase(private val repository: AddMemberToEventRepository) {

    operator fun invoke(name: String) = repository.setNameToSearch(name)
}
