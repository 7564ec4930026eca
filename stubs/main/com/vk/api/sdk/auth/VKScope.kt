// A small replacement of the VK Android SDK 4.x VKScope, written from its callers (only the scope the app asks for).
package com.vk.api.sdk.auth

enum class VKScope {
    EMAIL
}
