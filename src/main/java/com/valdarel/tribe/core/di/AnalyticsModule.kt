/*
 * Registers one shared analytics reporter in Koin, backed by Firebase and the Android application
 * context.
 */
package com.valdarel.tribe.core.di

import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.analytics.FirebaseReporter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticsModule = module {
    single<AnalyticsReporter> { FirebaseReporter(androidContext()) }
}
