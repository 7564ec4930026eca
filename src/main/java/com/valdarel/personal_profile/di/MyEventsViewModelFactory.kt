/*
 * Builds a MyEventsViewModel for Koin as a function of a scope and parameters: it resolves the
 * delete and load-own-events use cases from the scope and passes them to the constructor.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.DeleteMyEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadOwnEventsUseCase
import com.valdarel.personal_profile.presentation.my_event.MyEventsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyEventsViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(viewModel: Scope, parameters: ParametersHolder): ViewModel {
        val deleteUseCase: DeleteMyEventUseCase = viewModel.get(DeleteMyEventUseCase::class, null, null)
        val loadOwnEventsUseCase: LoadOwnEventsUseCase = viewModel.get(LoadOwnEventsUseCase::class, null, null)
        val deleteMyEventUseCase = deleteUseCase
        // Argument order follows the constructor, with the delete use case first and the loader
        // second.
        return MyEventsViewModel(deleteMyEventUseCase, loadOwnEventsUseCase)
    }
}
