package com.valdarel.tribe.registration.presentation.confirmation_fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.tribe.core.data.repositorys.user_login.EmailLoginRepository
import com.valdarel.tribe.core.navigation.NavigationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ConfirmationViewModel(private val loginRepository: EmailLoginRepository,
private val navigationProvider: NavigationProvider) : ViewModel() {

    private val _message = MutableStateFlow<String?>(null)
    /**
     * filterNotNull drops the initial null. StateFlow skips a value equal to the current one, so a
     * repeated "Error" is not shown again.
     */
    val messages: Flow<String> = _message.asStateFlow().filterNotNull()

    fun confirmEmail(registrationId: Int, code: Int) {
        viewModelScope.launch {
           // On success this returns to the main flow. Otherwise it posts an error message.
           if (loginRepository.confirmEmail(code = code, registrationId) == true) navigationProvider.backToMainFlow()
           else _message.value = "Error"
        }
    }

    fun retryRequest() {
        viewModelScope.launch { loginRepository.retryLastRequest() }
    }
}
