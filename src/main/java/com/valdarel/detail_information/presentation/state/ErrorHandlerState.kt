/*
 * Exposes a stream of ErrorType values for screens to observe.
 */
package com.valdarel.detail_information.presentation.state

import kotlinx.coroutines.flow.SharedFlow

interface ErrorHandlerState {

    val errorState: SharedFlow<ErrorType>

}
