/*
 * Creates an AvatarTransformImpl whose only input, the application, is looked up in the Koin scope
 * by type with no qualifier.
 */
package com.valdarel.personal_profile.di

import com.valdarel.personal_profile.utils.AvatarTransformImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AvatarTransformFactory :
    Function2<Scope, ParametersHolder, AvatarTransformImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AvatarTransformImpl =
        AvatarTransformImpl(
            application = scope.get(qualifier = null, parameters = null)
        )
}
