/*
 * Wires PersonalProfileSettingsViewModel with fourteen collaborators taken from one Koin scope:
 * use cases for interests, avatar, logout, user settings info, account deletion and professions,
 * plus a nickname validator. Every lookup is by type alone and the ParametersHolder argument is
 * never read, so all fourteen types must be resolvable from the scope.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PersonalProfileSettingsViewModelFactory :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Named arguments are evaluated in the order written, so the lookups run top to bottom. The
     * first type that cannot be resolved aborts construction with a Koin exception.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        PersonalProfileSettingsViewModel(
            interestsUseCase = scope.get(qualifier = null, parameters = null),
            chooseInterestUseCase = scope.get(qualifier = null, parameters = null),
            getAvatarUseCase = scope.get(qualifier = null, parameters = null),
            setAvatarUseCase = scope.get(qualifier = null, parameters = null),
            loginOutUseCase = scope.get(qualifier = null, parameters = null),
            loadUserSettingsInfoUseCase = scope.get(qualifier = null, parameters = null),
            getUserSettingsInfoUseCase = scope.get(qualifier = null, parameters = null),
            changeUserInfoUseCase = scope.get(qualifier = null, parameters = null),
            deleteAccountUseCase = scope.get(qualifier = null, parameters = null),
            getProfessionsUseCase = scope.get(qualifier = null, parameters = null),
            chooseProfessionUseCase = scope.get(qualifier = null, parameters = null),
            addProfessionUseCase = scope.get(qualifier = null, parameters = null),
            checkSameProfessionUseCase = scope.get(qualifier = null, parameters = null),
            nickNameValidator = scope.get(qualifier = null, parameters = null)
        )
}
