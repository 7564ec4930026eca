/*
 * Holds the access and refresh tokens and the user id that email confirmation and social login
 * return.
 */
package com.valdarel.tribe.registration.data.repository

data class Tokens(
    val accessToken: String,
    val refreshToken: String,
    val userId: Int
)
