/*
 * Contract for publishing outcome events and mapping add, delete and edit Results onto them.
 */
package com.valdarel.crud_participant.domain

import kotlinx.coroutines.flow.SharedFlow

interface ErrorHandlerState {
    val errorState: SharedFlow<ErrorType>

    suspend fun <T> updateState(result: Result<T>)

    suspend fun <T> updateDeleteState(result: Result<T>)

    suspend fun <T> updateEditState(result: Result<T>)
}
