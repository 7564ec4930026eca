/*
 * Gathers seven other Koin modules into one core module and adds app-wide bindings: one
 * preferences file, a qualified backend URL string and one dispatchers object exposed through its
 * interface.
 */
package com.valdarel.tribe.core.di

import android.content.Context
import android.content.SharedPreferences
import com.valdarel.tribe.core.data.authentication.authenticationModule
import com.valdarel.tribe.core.data.category_storage.typeEventStorageModule
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchersImpl
import com.valdarel.tribe.core.data.filter_storage.valueFilterStorageModule
import com.valdarel.tribe.core.data.repositorys.repositoryModule
import com.valdarel.tribe.core.data.repositorys.social.socialRepositoryModule
import com.valdarel.tribe.core.data.retrofit.retrofitModule
import com.valdarel.tribe.core.data.token_storage.tokenStorageModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Preferences file name; changing it makes the app open a different, empty file and lose values
 * saved under the old name.
 */
private const val APPLICATION_STORAGE: String = "APPLICATION_STORAGE"

/**
 * Other definitions must pass this qualifier to get the backend URL rather than an unqualified
 * String binding.
 */
val urlQualifier: StringQualifier = named("base_url_from_res")

val coreModule = module {

    includes(
        tokenStorageModule,
        retrofitModule,
        repositoryModule,
        typeEventStorageModule,
        socialRepositoryModule,
        valueFilterStorageModule,
        authenticationModule
    )

    single<SharedPreferences> {
        androidContext().getSharedPreferences(APPLICATION_STORAGE, Context.MODE_PRIVATE)
    }

    // A factory runs this lambda again on every lookup, so no single String instance is kept.
    // The "tribe.backend" setting (a system property) points the app at another backend.
    factory(urlQualifier) { System.getProperty("tribe.backend", "https://backend.example") }

    // The bind lets consumers request ApplicationDispatchers and receive this same singleton
    // instance.
    single { ApplicationDispatchersImpl() } bind ApplicationDispatchers::class

}
