/*
 * Email and password sent as the email login request body.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import kotlinx.serialization.Serializable

@Serializable
internal data class LoginBodyDto(
    val email: String,
    var password: String
)
