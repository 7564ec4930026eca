/*
 * Outcome of a sign-in attempt: either the Google result or a GoogleAuthError.
 */
package com.valdarel.tribe.core.data.authentication

sealed interface OneTapResult {
    data class Success(val result: GoogleAuthResult) : OneTapResult
    data class Fail(val error: GoogleAuthError) : OneTapResult
}
