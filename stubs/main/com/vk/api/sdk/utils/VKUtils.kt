// A small replacement of the VK Android SDK 4.x VKUtils (certificate fingerprint only), written from its callers.
package com.vk.api.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object VKUtils {

    /**
     * SHA-1 fingerprints of the package's signing certificates as upper-case hex, or null when the
     * package cannot be read.
     */
    @Suppress("DEPRECATION")
    fun getCertificateFingerprint(context: Context?, packageName: String): Array<String?>? =
        try {
            context?.packageManager
                ?.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                ?.signatures
                ?.map { signature ->
                    MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                        .joinToString("") { "%02X".format(it) }
                }
                ?.toTypedArray()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
