/*
 * Koin definition that builds a SearchUnSubscribersViewModel from use cases for loading
 * unsubscribed users and for subscribing to and unsubscribing from a user.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.profile.LoadUnSubscriberUsersUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.UnsubscribeFromUserUseCase
import com.valdarel.personal_profile.presentation.search_unsubscribers.SearchUnSubscribersViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchUnSubscribersViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * The subscribe and unsubscribe types are the same ones FollowingViewModelFactory resolves.
     * The ParametersHolder is not read.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return SearchUnSubscribersViewModel(
            scope.get<LoadUnSubscriberUsersUseCase>(),
            scope.get<SubscribeTuUserUseCase>(),
            scope.get<UnsubscribeFromUserUseCase>()
        )
    }
}
