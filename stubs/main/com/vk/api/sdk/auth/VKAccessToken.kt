// A small replacement of the VK Android SDK 4.x VKAccessToken, written from its callers (the stand-in VK never issues one).
package com.vk.api.sdk.auth

class VKAccessToken(
    val userId: Long,
    val accessToken: String,
    val secret: String?,
    val created: Long,
    val email: String?,
    val phone: String?,
    val phoneAccessKey: String?
)
