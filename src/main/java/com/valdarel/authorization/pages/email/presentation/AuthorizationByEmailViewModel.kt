/*
 * Drives email sign-in. Screen state lives in the shared combiner and is exposed through interface
 * delegation, while the view model runs login in its own scope, hands the credentials to the
 * authentication provider and navigates back to the main flow once that succeeds.
 */
package com.valdarel.authorization.pages.email.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.authorization.pages.email.presentation.domain.state_manager.AuthStateCombiner
import com.valdarel.authorization.pages.email.presentation.domain.state_manager.AuthStateCombinerDelegate
import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.authentication.AuthenticationProvider
import com.valdarel.tribe.core.navigation.NavigationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class AuthorizationByEmailViewModel(
    private val stateCombinerDelegate: AuthStateCombinerDelegate,
    private val navigationProvider: NavigationProvider,
    private val authenticationProvider: AuthenticationProvider
) : ViewModel(), AuthStateCombiner by stateCombinerDelegate {

    /**
     * Reads the provider's stream on every access rather than holding its own copy.
     */
    val errors: Flow<ApplicationError>
        get() = authenticationProvider.errors

    fun login() {
        viewModelScope.launch {
            // Invalid input stops here, before the state is touched or the provider is called.
            if (!stateCombinerDelegate.isValid()) return@launch
            stateCombinerDelegate.pushState { it.copy(logged = false) }
            val logged = authenticationProvider.loginByEmail(stateCombinerDelegate.login, stateCombinerDelegate.password)
            if (logged) navigationProvider.backToMainFlow()
        }
    }
}
