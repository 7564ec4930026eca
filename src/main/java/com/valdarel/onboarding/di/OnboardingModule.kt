/*
 * Registers the onboarding feature's objects in a Koin module, where the three use cases each
 * receive the shared repository singleton and the view model gets them along with resources,
 * analytics and the error handler. Singletons are built lazily on first lookup. RetrofitService,
 * AnalyticsReporter and the Android context must come from outside this module.
 */
package com.valdarel.onboarding.di

import android.content.Context
import android.content.res.Resources
import com.valdarel.onboarding.OnBoardingViewModel
import com.valdarel.onboarding.data.AnimationOnboardingStorage
import com.valdarel.onboarding.data.DataToDomainMapper
import com.valdarel.onboarding.data.repository.OnBoardingRepositoryImpl
import com.valdarel.onboarding.data.retrofit.OnBoardingService
import com.valdarel.onboarding.domain.OnBoardingRepository
import com.valdarel.onboarding.domain.use_cases.GetTypesCategoriesUseCase
import com.valdarel.onboarding.domain.use_cases.GetTypesCategoryFullList
import com.valdarel.onboarding.domain.use_cases.SetChoiceCategoryToStorage
import com.valdarel.onboarding.presentation.HandleOnboardingError
import com.valdarel.onboarding.presentation.HandleOnboardingErrorImpl
import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val onBoardingModule = module(createdAtStart = false) {
    viewModel {
        OnBoardingViewModel(
            getTypesCategoriesUseCase = get<GetTypesCategoriesUseCase>(),
            setChoiceCategoryToStorage = get<SetChoiceCategoryToStorage>(),
            getTypesCategoryFullList = get<GetTypesCategoryFullList>(),
            resources = get<Resources>(),
            analytics = get<AnalyticsReporter>(),
            handleError = get<HandleOnboardingError>()
        )
    }

    // Retrofit builds the implementation from the interface annotations, and single keeps that one
    // instance for the container's lifetime.
    single<OnBoardingService> {
        get<RetrofitService>().create(OnBoardingService::class.java)
    }

    // The four arguments are resolved by type, so each needs exactly one matching definition; bind
    // also exposes the instance as OnBoardingRepository, which the use cases request.
    single { OnBoardingRepositoryImpl(get(), get(), get(), get()) } bind OnBoardingRepository::class

    // Resolution fails on first use if Koin was started without an Android context.
    single<Resources> { androidContext().resources }

    single { GetTypesCategoriesUseCase(get<OnBoardingRepository>()) }
    single { SetChoiceCategoryToStorage(get<OnBoardingRepository>()) }
    single { GetTypesCategoryFullList(get<OnBoardingRepository>()) }

    single { DataToDomainMapper() }

    single {
        AnimationOnboardingStorage.Base(
            context = get<Context>(),
        )
    }

    single { HandleOnboardingErrorImpl() } bind HandleOnboardingError::class
}
