/*
 * Adds the stored application token to each outgoing request as a bearer Authorization header when
 * one is present, and otherwise forwards the request unchanged. Any IOException from the chain is
 * turned into InternetException.
 */
package com.valdarel.tribe.core.data.authorization_interceptor

import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.errors.InternetException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val applicationToken: ApplicationToken
) : Interceptor {
    @Throws(InternetException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tokenSting = applicationToken.applicationToken
        return try {
            if (!tokenSting.isNullOrEmpty()) {
                chain.proceed(request = request.authorization(tokenSting))
            } else chain.proceed(request = request)
        } catch (e: IOException) {
            // Keeps the IOException message when there is one; otherwise throws InternetException
            // without a message.
            e.message?.let {message ->
                throw InternetException(message = message)
            }?: throw InternetException()
        }
    }
}
