/*
 * Assembles the registration Koin module: it loads the data module's definitions, then declares
 * two view models and two factories.
 */
package com.valdarel.tribe.registration.di

import com.valdarel.tribe.registration.data.getDataModule
import com.valdarel.tribe.registration.presentation.confirmation_fragment.ConfirmationViewModel
import com.valdarel.tribe.registration.presentation.registration_fragment.RegistrationViewModel
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.RegistrationStateDelegate
import com.valdarel.tribe.registration.presentation.registration_fragment.navigation.RegistrationNavigateImpl
import com.valdarel.tribe.registration.presentation.registration_fragment.navigation.RegistrationNavigation
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The state delegate and the navigation are factories, so each RegistrationViewModel gets its own.
 */
val registrationModule = module {
    // includes loads getDataModule's definitions whenever this module is loaded, so registering
    // registrationModule alone is enough.
    includes(getDataModule())
    viewModelOf(::RegistrationViewModel)
    viewModelOf(::ConfirmationViewModel)
    factoryOf(::RegistrationStateDelegate)
    // bind also registers the factory under RegistrationNavigation, so asking for that type yields
    // a new RegistrationNavigateImpl.
    factoryOf(::RegistrationNavigateImpl) bind RegistrationNavigation::class
}
