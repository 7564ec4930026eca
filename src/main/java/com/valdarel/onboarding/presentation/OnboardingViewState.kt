/*
 * Sealed screen state with a single data case; two UiStates with equal ids compare equal.
 */
package com.valdarel.onboarding.presentation

sealed class OnboardingViewState {
    data class UiState(val id: Int) : OnboardingViewState()
}
