/*
 * Operations a screen performs on an event. Each is a suspend function that receives the Result of
 * the matching request as Unit; changeFavoriteState also receives the favorite flag.
 */
package com.valdarel.detail_information.presentation.state

interface ScreenActions {

    suspend fun changeFavoriteState(favorite: Boolean, result: Result<Unit>)

    suspend fun deleteOwnEvent(result: Result<Unit>)

    suspend fun visitOpenEvent(result: Result<Unit>)

    suspend fun visitInvitedEvent(result: Result<Unit>)

    suspend fun requestVisitPrivateEvent(result: Result<Unit>)

    suspend fun refuseFromOpenEvent(result: Result<Unit>)

    suspend fun refuseFromInvitedEvent(result: Result<Unit>)

    suspend fun refuseFromPrivateEvent(result: Result<Unit>)

}
