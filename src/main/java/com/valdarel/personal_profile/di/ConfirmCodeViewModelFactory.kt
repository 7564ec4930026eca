/*
 * Supplies Koin with a ConfirmCodeViewModel that holds two use cases for the password-reset code
 * and two for the email-change code. All four are resolved from the scope on every call.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.change_settings.ChangeEmailUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.ConfirmResetPasswordWithCodeUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.RequestEmailCodeUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.SendToEmailCodeToRestPasswordUseCase
import com.valdarel.personal_profile.presentation.confirm_code.ConfirmCodeViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmCodeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * The constructor takes the use cases in the order send reset code, confirm reset, request
     * email code, change email. Keep this sequence in step with ConfirmCodeViewModel's parameter
     * list.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return ConfirmCodeViewModel(
            scope.get<SendToEmailCodeToRestPasswordUseCase>(),
            scope.get<ConfirmResetPasswordWithCodeUseCase>(),
            scope.get<RequestEmailCodeUseCase>(),
            scope.get<ChangeEmailUseCase>()
        )
    }
}
