/*
 * Pairs the registrant id and code returned by a successful email registration.
 */
package com.valdarel.tribe.registration.data.repository

data class RegistrationId(
    val registrantId: Int,
    val code: Int
)
