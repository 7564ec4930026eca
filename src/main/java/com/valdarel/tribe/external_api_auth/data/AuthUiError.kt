/*
 * Wraps an authentication error message as a UiError with a String payload.
 */
package com.valdarel.tribe.external_api_auth.data

import com.valdarel.tribe.core.data.UiError

data class AuthUiError(
    override val error: String
) : UiError<String>
