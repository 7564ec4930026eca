/*
 * Builds ProfileRepositoryImpl from a profile service, a token and a mapper, each fetched from the
 * Koin scope by type.
 */
package com.valdarel.personal_profile.di

import com.valdarel.personal_profile.data.ProfileRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileRepositoryFactory :
    Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
    /**
     * The declared return type is the concrete class rather than an interface.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileRepositoryImpl =
        ProfileRepositoryImpl(
            personalProfileService = scope.get(qualifier = null, parameters = null),
            token = scope.get(qualifier = null, parameters = null),
            mapper = scope.get(qualifier = null, parameters = null)
        )
}
