package com.valdarel.tribe.core.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

val networkModule = module {

    single {
        // BODY logs the headers and the full bodies of requests and responses.
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

}
