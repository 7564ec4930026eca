/*
 * Clears the error held by the participant repository implementation each time the use case is
 * invoked.
 */
package com.valdarel.search_participants.domain.use_case

import com.valdarel.search_participants.data.ParticipantRepositoryImpl

class ResetErrorUseCase(
    private val repositoryImpl: ParticipantRepositoryImpl
) {
    operator fun invoke() {
        repositoryImpl.resetError()
    }
}
