/*
 * Carries a Google sign-in token with optional name, phone, email and id.
 */
package com.valdarel.tribe.core.data.authentication

data class GoogleAuthResult(
    val token: String,
    val name: String?,
    val phoneNumber: String?,
    val email: String?,
    val id: String?,
) {
    companion object
}
