/*
 * Groups two repository calls: getErrors, inherited from ErrorHandler, which yields a flow of
 * nullable ApplicationError, and resetRepositoryData, which clears the stored state.
 */
package com.valdarel.add_member_to_event.domain

import com.valdarel.tribe.core.data.ApplicationError
import kotlinx.coroutines.flow.Flow

class GetErrorUseCase(private val repository: AddMemberToEventRepository) {

    fun getError(): Flow<ApplicationError?> = repository.getErrors()

    fun resetRepositoryData() {
        repository.resetRepositoryData()
    }
}
