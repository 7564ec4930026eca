/*
 * Registers with Koin the email authorization screen's dependencies: both view models, the
 * validators bound to their interfaces, a shared state combiner and the forgotten-password state.
 * Koin builds each one from its constructor reference and fills the constructor arguments from the
 * graph.
 */
package com.valdarel.authorization.pages.email.presentation

import com.valdarel.authorization.core.validators.EmailValidator
import com.valdarel.authorization.core.validators.EmailValidatorImpl
import com.valdarel.authorization.core.validators.PasswordValidator
import com.valdarel.authorization.core.validators.PasswordValidatorImpl
import com.valdarel.authorization.pages.email.presentation.domain.ForgetPasswordStateImp
import com.valdarel.authorization.pages.email.presentation.domain.state_manager.AuthStateCombinerDelegate
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

val authorizationByEmailModule = module {
    viewModelOf(::AuthorizationByEmailViewModel)
    viewModelOf(::ForgetPasswordViewModel)
    factoryOf(::PasswordValidatorImpl) bind PasswordValidator::class
    factoryOf(::EmailValidatorImpl) bind EmailValidator::class
    // This is a single instance, so every view model that resolves it reads and writes the same
    // state.
    singleOf(::AuthStateCombinerDelegate)
    factoryOf(::ForgetPasswordStateImp)
}
