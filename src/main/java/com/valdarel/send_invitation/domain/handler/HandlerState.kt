package com.valdarel.send_invitation.domain.handler

interface HandlerState {
    suspend fun setEmptyErrorTypeState()

    fun changeLoading(isLoading: Boolean)

    /**
     * A successful ticket request may still carry no URL, hence String?.
     */
    suspend fun updateUiStateAfterRequest(result: Result<String?>)

    suspend fun updateUiStateWhenAfterParticipantRequest(result: Result<Unit>)
}
