/*
 * Joins error reporting and event actions with the current event info, a loading stream and its
 * setter, and updateInfo, which takes a Result of any type.
 */
package com.valdarel.detail_information.presentation.state

import com.valdarel.detail_information.domain.entity.EventInfoEntity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ScreenHandler : ErrorHandlerState, ScreenActions {

    val eventInfo: StateFlow<EventInfoEntity?>

    val loadingState: SharedFlow<Boolean>

    fun changeLoadingState(loading: Boolean)

    suspend fun <T> updateInfo(result: Result<T>)

}
