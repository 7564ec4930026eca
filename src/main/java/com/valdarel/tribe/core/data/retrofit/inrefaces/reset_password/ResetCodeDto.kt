/*
 * Request body holding the single email field for requesting a reset code.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password

import kotlinx.serialization.Serializable

@Serializable
data class ResetCodeDto(
    val email: String
)
