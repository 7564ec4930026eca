/*
 * Application entry point. It sets up crash reporting, starts the Koin container with every
 * feature module, and then registers an activity lifecycle observer. Dependencies such as
 * SplashViewModel, which fragments obtain with inject(), resolve only after startKoin has run
 * here. Nothing else is held in this class.
 */
package com.valdarel.tribe

import android.app.Application

import com.valdarel.add_member_to_event.di.addMemberToEventModule
import com.valdarel.authorization.di.authorizationModule
import com.valdarel.chat.di.chatModule
import com.valdarel.create_event.di.createEventModule
import com.valdarel.crud_participant.di.addParticipantsModule
import com.valdarel.detail_information.di.detailInformationModule
import com.valdarel.filter.di.filterModule
import com.valdarel.onboarding.di.onBoardingModule
import com.valdarel.personal_profile.di.personalProfileModule
import com.valdarel.scan_invitation.di.scanInvitationModule
import com.valdarel.search_participants.di.searchParticipantsModule
import com.valdarel.send_invitation.di.sendInvitationModule
import com.valdarel.tribe.core.di.analyticsModule
import com.valdarel.tribe.core.di.coreModule
import com.valdarel.tribe.core.di.networkModule
import com.valdarel.tribe.data.NavigationActivityObserver
import com.valdarel.tribe.data.crashlytics.configCrashlytics
import com.valdarel.tribe.di.appModule
import com.valdarel.tribe.di.mapModule
import com.valdarel.tribe.external_api_auth.di.externalApiAuthModule
import com.valdarel.tribe.registration.di.registrationModule
import com.valdarel.tribe.theme.di.themeModule
import com.example.favorites.di.favoriteModule
import com.example.feed.di.feedModule
import com.dranorex.choice_type_event.di.choiceTypeEventModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * Open, so it can be subclassed.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        configCrashlytics()
        startKoin()
        // The observer receives callbacks for activities created from this point on.
        registerActivityLifecycleCallbacks(NavigationActivityObserver())
    }

    /**
     * Inside this method, startKoin with a lambda resolves to Koin's global function, not back to
     * this private method.
     */
    private fun startKoin() {
        startKoin {
            // DEBUG makes Koin log definition loading and resolution.
            androidLogger(Level.DEBUG)
            // Makes this Application available to module definitions that need an Android Context.
            androidContext(this@App)
            // Lets WorkManager create its workers through Koin, so workers can receive injected
            // dependencies.
            workManagerFactory()
            // Every module a screen or worker injects from must be listed here, or resolution
            // fails at runtime.
            modules(
                onBoardingModule,
                registrationModule,
                externalApiAuthModule,
                coreModule,
                networkModule,
                authorizationModule,
                favoriteModule,
                appModule,
                authorizationModule,
                choiceTypeEventModule,
                feedModule,
                mapModule,
                personalProfileModule,
                filterModule,
                personalProfileModule,
                createEventModule,
                addMemberToEventModule,
                detailInformationModule,
                analyticsModule,
                themeModule,
                chatModule,
                sendInvitationModule,
                searchParticipantsModule,
                addParticipantsModule,
                scanInvitationModule
            )
        }
    }
}
