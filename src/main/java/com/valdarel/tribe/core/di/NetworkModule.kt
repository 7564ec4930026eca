package com.valdarel.tribe.core.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

val networkModule = module {

    single {
        // BASIC logs only the request lines and response status lines, without headers or bodies.
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

}
