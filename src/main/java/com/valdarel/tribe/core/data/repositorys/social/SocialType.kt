/*
 * Social providers whose toString gives lowercase names, e.g. GOOGLE becomes "google".
 */
package com.valdarel.tribe.core.data.repositorys.social

enum class SocialType {
    VK,
    GOOGLE;

    override fun toString(): String =
        when (this) {
            VK -> "vk"
            GOOGLE -> "google"
        }
}
