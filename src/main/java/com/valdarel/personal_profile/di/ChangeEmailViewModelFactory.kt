/*
 * Koin definition that creates a ChangeEmailViewModel, taking its only dependency,
 * EmailValidators, from the scope and ignoring any parameters passed in.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.presentation.change_email.ChangeEmailViewModel
import com.valdarel.personal_profile.utils.EmailValidators

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangeEmailViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return ChangeEmailViewModel(
            scope.get<EmailValidators>()
        )
    }
}
