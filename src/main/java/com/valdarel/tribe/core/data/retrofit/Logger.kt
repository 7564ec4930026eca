/*
 * Forwards each OkHttp logging interceptor message to Android's debug log under one fixed tag.
 */
package com.valdarel.tribe.core.data.retrofit

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class Logger : HttpLoggingInterceptor.Logger {

    private val tag = "Network Logger"

    override fun log(message: String) {
        Log.d(tag, message)
    }
}
