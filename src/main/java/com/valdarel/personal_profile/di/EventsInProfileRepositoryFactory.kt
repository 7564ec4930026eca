/*
 * Builds EventsInProfileRepositoryImpl by resolving a service, an application token and a mapper
 * from the Koin scope, and ignores any passed parameters.
 */
package com.valdarel.personal_profile.di

import com.valdarel.personal_profile.data.EventsInProfileRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventsInProfileRepositoryFactory :
    Function2<Scope, ParametersHolder, EventsInProfileRepositoryImpl> {
    /**
     * Each invocation constructs a new repository, and nothing in this class caches it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EventsInProfileRepositoryImpl =
        EventsInProfileRepositoryImpl(
            service = scope.get(qualifier = null, parameters = null),
            applicationToken = scope.get(qualifier = null, parameters = null),
            mapper = scope.get(qualifier = null, parameters = null)
        )
}
