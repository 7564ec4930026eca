/*
 * Lists the runtime permissions the app requests, with request code PERMISSIONS_ALL;
 * POST_NOTIFICATIONS is included only from Android 13 (TIRAMISU), where it exists.
 */
@file:JvmName("PermissionsKt")

package com.valdarel.tribe.data

import android.Manifest
import android.os.Build

const val PERMISSIONS_ALL = 1

val Permissions = buildList {
    add(Manifest.permission.READ_CONTACTS)
    add(Manifest.permission.WRITE_CONTACTS)
    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    add(Manifest.permission.READ_SMS)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.POST_NOTIFICATIONS)
}.toTypedArray()
