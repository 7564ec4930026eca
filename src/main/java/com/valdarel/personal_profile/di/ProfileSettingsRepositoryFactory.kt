/*
 * Assembles ProfileSettingsRepositoryImpl, the widest repository in these factories, from eight
 * scope lookups: service, token, mapper, authentication provider, analytics reporter, two storages
 * and the avatar transform.
 */
package com.valdarel.personal_profile.di

import com.valdarel.personal_profile.data.ProfileSettingsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileSettingsRepositoryFactory :
    Function2<Scope, ParametersHolder, ProfileSettingsRepositoryImpl> {
    /**
     * Lookups carry no qualifier, so each of the eight types needs a definition without one. The
     * parameters argument is not forwarded to any lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileSettingsRepositoryImpl =
        ProfileSettingsRepositoryImpl(
            personalProfileService = scope.get(qualifier = null, parameters = null),
            token = scope.get(qualifier = null, parameters = null),
            mapper = scope.get(qualifier = null, parameters = null),
            authenticationProvider = scope.get(qualifier = null, parameters = null),
            analyticsReporter = scope.get(qualifier = null, parameters = null),
            valueFilterStorage = scope.get(qualifier = null, parameters = null),
            typesCategoryStorage = scope.get(qualifier = null, parameters = null),
            avatarTransform = scope.get(qualifier = null, parameters = null)
        )
}
