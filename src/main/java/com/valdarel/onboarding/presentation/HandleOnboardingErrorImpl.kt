/*
 * Sorts the exceptions caught during onboarding into the three onboarding error cases.
 */
package com.valdarel.onboarding.presentation

import com.valdarel.tribe.core.errors.InternetException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HandleOnboardingErrorImpl: HandleOnboardingError {

    override fun handle(e: Throwable): OnboardingErrors {

        // A failed host lookup or InternetException means no connection, a socket timeout counts
        // as a server fault, and every other throwable becomes UnknownError.
        return when (e) {
            is UnknownHostException -> OnboardingErrors.InternetError
            is SocketTimeoutException -> OnboardingErrors.ServerError
            is InternetException -> OnboardingErrors.InternetError
            else -> OnboardingErrors.UnknownError
        }
    }

}
