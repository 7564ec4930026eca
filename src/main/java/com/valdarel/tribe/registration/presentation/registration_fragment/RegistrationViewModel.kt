/*
 * Drives the registration screen. Text edits go to RegistrationStateDelegate, which owns the state
 * Flow the UI observes. This class adds the username and email availability checks and the submit
 * call. The usernameOccupied flag keeps the last username check result, so edits to the email or
 * password fields lock the button again while the name is taken. Submit locks the button,
 * registers through EmailLoginRepository, unlocks it, and navigates to confirmation only when a
 * result comes back. Error handling is delegated to the login repository.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.tribe.core.data.ErrorHandler
import com.valdarel.tribe.core.data.repositorys.user_check.UsersCheckRepository
import com.valdarel.tribe.core.data.repositorys.user_login.EmailLoginRepository
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.ActionsHandler
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.EventHandler
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.RegistrationStateDelegate
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.StateProvider
import com.valdarel.tribe.registration.presentation.registration_fragment.navigation.ObserveNavigation
import com.valdarel.tribe.registration.presentation.registration_fragment.navigation.RegistrationNavigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val navigator: RegistrationNavigation,
    private val registrationStateDelegate: RegistrationStateDelegate,
    private val loginRepository: EmailLoginRepository,
    private val navigationProvider: NavigationProvider,
    private val checkRepository: UsersCheckRepository
) : ViewModel(), ActionsHandler, EventHandler,StateProvider<RegistrationFragmentState>, ObserveNavigation,
    ErrorHandler by loginRepository{

    /**
     * Only checkUsername sets this to true, and every username edit clears it. Email checks keep
     * no such flag.
     */
    private var usernameOccupied = false

    private fun relockIfUsernameOccupied() {
        if (usernameOccupied) registrationStateDelegate.lockButton()
    }

    override fun submitButtonClick() {
        // The button stays locked for the whole request. It is unlocked afterwards whether or not
        // registration returned a result.
        viewModelScope.launch {
             registrationStateDelegate.lockButton()
            val loginResult = loginRepository.registerEmail(
                email = registrationStateDelegate.getEmail(),
                username = registrationStateDelegate.getUsername(),
                password = registrationStateDelegate.getPassword()
            )
            registrationStateDelegate.unlockButton()
            // A null result leaves the user on this screen. The email passed on is read from the
            // delegate again after the call.
            loginResult?.let { userInfo ->
                navigator.toConfirmationFragment(userInfo.registrantId, registrationStateDelegate.getEmail())
            }

        }
    }

    override fun loginLinkClick() {
        navigationProvider.navigator.goToAuthorization()
    }

    /**
     * The state is not held here; every read returns the delegate's flow.
     */
    override val state: Flow<RegistrationFragmentState>
        get() = registrationStateDelegate.state

    override fun emailChange(text: String) {
        registrationStateDelegate.emailChange(text)
        relockIfUsernameOccupied()
    }

    override fun usernameChange(text: String) {
        // A changed name is unchecked until checkUsername answers.
        usernameOccupied = false
        registrationStateDelegate.usernameChange(text)
    }

    override fun passwordChange(text: String) {
        registrationStateDelegate.passwordChange(text)
        relockIfUsernameOccupied()
    }

    override fun confirmPasswordChange(text: String) {
        registrationStateDelegate.confirmPasswordChange(text)
        relockIfUsernameOccupied()
    }

    override fun observeNavigation(fragmentManager: FragmentManager) {
        navigator.observeNavigation(fragmentManager)
    }

    /**
     * An empty name resets the label to NONE without calling the repository. Otherwise the
     * repository's answer sets both the label and the flag, and a taken name also locks the
     * button. The caller supplies the coroutine.
     */
    suspend fun checkUsername(name: String) {
        if(name.isEmpty()) {
            usernameOccupied = false
            registrationStateDelegate.updateUserLabel(UsernameStatus.NONE)
            return
        }
        val isOccupied = checkRepository.checkUsername(name)
        usernameOccupied = isOccupied
        if (isOccupied) {
            registrationStateDelegate.updateUserLabel(UsernameStatus.OCCUPIED)
            registrationStateDelegate.lockButton()
        } else {
            registrationStateDelegate.updateUserLabel(UsernameStatus.FREE)
        }
    }

    /**
     * Works like checkUsername, but it records nothing. A lock caused by a taken email is
     * therefore not reapplied here after later edits.
     */
    suspend fun checkEmail(email: String) {
        if(email.isEmpty()) {
            registrationStateDelegate.updateEmailLabel(UsernameStatus.NONE)
            return
        }
        val isOccupied = checkRepository.checkEmail(email)
        if (isOccupied) {
            registrationStateDelegate.updateEmailLabel(UsernameStatus.OCCUPIED)
            registrationStateDelegate.lockButton()
        } else {
            registrationStateDelegate.updateEmailLabel(UsernameStatus.FREE)
        }
    }
}
