/*
 * Sends the entered code and registrationId to the login repository. Success navigates back to the
 * main flow; any other result posts "Error" for the fragment to toast. Retry asks the repository
 * to repeat its last request.
 */
package com.valdarel.tribe.registration.presentation.confirmation_fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.tribe.core.data.repositorys.user_login.EmailLoginRepository
import com.valdarel.tribe.core.navigation.NavigationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ConfirmationViewModel(private val loginRepository: EmailLoginRepository,
private val navigationProvider: NavigationProvider) : ViewModel() {

    /**
     * With no replay, a message emitted while nothing collects is dropped; the buffer only keeps
     * emit from suspending.
     */
    private val _message = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    /**
     * filterNotNull drops null values. Every posted message is delivered, so a repeated "Error"
     * is shown again.
     */
    val messages: Flow<String> = _message.asSharedFlow().filterNotNull()

    fun confirmEmail(registrationId: Int, code: Int) {
        viewModelScope.launch {
           // Only an explicit true counts as success; false or null posts "Error".
           if (loginRepository.confirmEmail(code = code, registrationId) == true) navigationProvider.backToMainFlow()
           else _message.emit("Error")
        }
    }

    fun retryRequest() {
        viewModelScope.launch { loginRepository.retryLastRequest() }
    }
}
