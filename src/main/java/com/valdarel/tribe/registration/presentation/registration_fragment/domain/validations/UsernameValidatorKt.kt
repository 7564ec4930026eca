/*
 * Length limits used by the username, email and password validators.
 */
@file:JvmName("UsernameValidatorKt")

package com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations

internal const val MIN_NAME = 3

internal const val MAX_COUNT = 100

internal const val MIN_COUNT = 6
