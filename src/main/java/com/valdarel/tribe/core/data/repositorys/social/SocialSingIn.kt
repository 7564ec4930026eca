package com.valdarel.tribe.core.data.repositorys.social

/**
 * Provider sign-in data: type, token, id, and optional name, phone and email.
 */
data class SocialSingIn(
    val type: SocialType,
    val token: String,
    val name: String?,
    val phone: String?,
    val email: String?,
    val id: String,
)
