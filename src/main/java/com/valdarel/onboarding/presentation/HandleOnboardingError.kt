/*
 * Contract that turns any caught Throwable into an OnboardingErrors case.
 */
package com.valdarel.onboarding.presentation

interface HandleOnboardingError {

    fun handle(e: Throwable) : OnboardingErrors
}
