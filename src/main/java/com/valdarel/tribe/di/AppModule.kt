/*
 * Koin module that wires app-level dependencies. It pulls in the Google auth bindings, shares one
 * navigation provider under both its concrete and interface types, builds the splash view model
 * from the event type storage, and registers Crashlytics-backed logging as singletons.
 */
package com.valdarel.tribe.di

import android.app.Activity
import com.valdarel.tribe.SplashViewModel
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.logger.LoggerFactory
import com.valdarel.tribe.core.logger.RemoteLogger
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.data.NavigationProviderImpl
import com.valdarel.tribe.data.google.gmsAuthModule
import com.valdarel.tribe.firebase.CrashlyticsLogger
import com.valdarel.tribe.firebase.CrashlyticsLoggerFactory
import com.valdarel.tribe.ui.dialogs.ExitApplicationDialog
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    includes(gmsAuthModule)

    single { NavigationProviderImpl() }
    // Delegating to the concrete binding means both types resolve to the same single instance.
    single<NavigationProvider> { get<NavigationProviderImpl>() }

    viewModel {
        val storage: TypeEventStorage = get()
        SplashViewModel(storage)
    }

    // Both values are looked up by type in the passed parameters
    factory { parametersHolder ->
        val activity: Activity = parametersHolder.get()
        val finishAction: () -> Unit = parametersHolder.get()
        // Declared as a factory, so every request builds a new dialog for the activity the caller
        // passes.
        ExitApplicationDialog(activity, finishAction)
    }

    single<RemoteLogger> { CrashlyticsLogger(crashlytics = Firebase.crashlytics) }
    single<LoggerFactory> { CrashlyticsLoggerFactory() }
}
