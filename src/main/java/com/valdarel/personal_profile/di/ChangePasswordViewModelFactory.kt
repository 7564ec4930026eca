/*
 * Creates a ChangePasswordViewModel for Koin, looking up the ChangePasswordUseCase and
 * PasswordValidators by type in the scope passed to invoke.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.change_settings.ChangePasswordUseCase
import com.valdarel.personal_profile.presentation.change_password.ChangePasswordViewModel
import com.valdarel.personal_profile.utils.PasswordValidators

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangePasswordViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * The parameters are unused, so neither dependency can be replaced at injection time.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return ChangePasswordViewModel(
            scope.get<ChangePasswordUseCase>(),
            scope.get<PasswordValidators>()
        )
    }
}
