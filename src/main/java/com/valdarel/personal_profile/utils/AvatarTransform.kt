/*
 * Declares how an avatar string is read as image bytes and as a MIME type through a content
 * resolver.
 */
package com.valdarel.personal_profile.utils

import android.content.ContentResolver

interface AvatarTransform {

    suspend fun getAvatarAsByteArray(avatar: String): ByteArray

    suspend fun getMimeTypeMap(avatar: String): String

    val contentResolver: ContentResolver

}
