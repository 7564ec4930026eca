/*
 * Koin definition that builds an EventsForPromotionViewModel from a LoadPromoEventsUseCase
 * resolved in the calling scope.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadPromoEventsUseCase
import com.valdarel.personal_profile.presentation.events_for_promotion.EventsForPromotionViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventsForPromotionViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * A new view model comes from each call, and the ParametersHolder is ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return EventsForPromotionViewModel(
            scope.get<LoadPromoEventsUseCase>()
        )
    }
}
