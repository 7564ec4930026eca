/*
 * Closed set of error outcomes; because it is sealed, a when over it needs no else branch.
 */
package com.valdarel.onboarding.presentation

sealed interface OnboardingErrors {

    object InternetError : OnboardingErrors
    object ServerError : OnboardingErrors
    object UnknownError : OnboardingErrors
}
