package com.valdarel.send_invitation.domain.handler

interface HandlerState {
    suspend fun setEmptyErrorTypeState()

    fun changeLoading(isLoading: Boolean)

    /**
     * Takes Any?, so each implementation has to check the result type itself.
     */
    suspend fun updateUiStateAfterRequest(result: Any?)

    suspend fun updateUiStateWhenAfterParticipantRequest(result: Any?)
}
