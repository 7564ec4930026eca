/*
 * Creates the PersonalProfileViewModel for Koin from four use cases resolved in the scope. They
 * cover the user's own info, the profile info, the invited-event count and the count of
 * applications to private events.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.events_use_cases.InvitedEventsCountUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.GetMyUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadCountOfApplicationsToPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadMyProfileInfoUseCase
import com.valdarel.personal_profile.presentation.profile_my.PersonalProfileViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PersonalProfileViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Two of these dependencies return counts, not lists. Koin fails when the view model is
     * requested if any of the four types has no definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return PersonalProfileViewModel(
            scope.get<GetMyUserInfoUseCase>(),
            scope.get<LoadMyProfileInfoUseCase>(),
            scope.get<InvitedEventsCountUseCase>(),
            scope.get<LoadCountOfApplicationsToPrivateEventUseCase>()
        )
    }
}
