/*
 * Assembles ChangeSettingsRepositoryImpl from three scope lookups: the profile service, a token
 * and a token editor.
 */
package com.valdarel.personal_profile.di

import com.valdarel.personal_profile.data.ChangeSettingsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangeSettingsRepositoryFactory :
    Function2<Scope, ParametersHolder, ChangeSettingsRepositoryImpl> {
    /**
     * Each get infers its type from the constructor parameter. If the scope holds no matching
     * definition, Koin throws instead of returning null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeSettingsRepositoryImpl =
        ChangeSettingsRepositoryImpl(
            personalProfileService = scope.get(qualifier = null, parameters = null),
            token = scope.get(qualifier = null, parameters = null),
            tokenEditor = scope.get(qualifier = null, parameters = null)
        )
}
