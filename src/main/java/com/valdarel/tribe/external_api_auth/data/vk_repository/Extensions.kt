/*
 * Copies a VK SDK access token into the app's VkAuthResult field by field, converting the user id
 * to a string.
 */
package com.valdarel.tribe.external_api_auth.data.vk_repository

import com.valdarel.tribe.core.data.repositorys.social.VkAuthResult
import com.vk.api.sdk.auth.VKAccessToken

internal fun VKAccessToken.toResult() = VkAuthResult(
    userId = userId.toString(),
    accessToken = accessToken,
    secret = secret,
    created = created,

    email = email,
    phone = phone,
    phoneAccessKey = phoneAccessKey
)
