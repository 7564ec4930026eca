// A small replacement of the VK Android SDK 4.x entry point VK (login/logout), written from its callers; it cannot reach VK.
package com.vk.api.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException

object VK {

    /**
     * Registers the sign-in launcher on the activity. This build has no VK SDK, so every launch is
     * answered at once with [VKAuthenticationResult.Failed]; no token is made up.
     */
    fun login(
        activity: ComponentActivity,
        callback: (VKAuthenticationResult) -> Unit
    ): ActivityResultLauncher<Collection<VKScope>> =
        activity.registerForActivityResult(UnavailableAuthContract) { callback(it) }

    /**
     * Nothing is stored by this stand-in, so there is nothing to clear.
     */
    fun logout() = Unit

    private object UnavailableAuthContract : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
        private fun failed(): VKAuthenticationResult =
            VKAuthenticationResult.Failed(VKAuthException(authError = "VK sign-in is not available in this build"))

        override fun getSynchronousResult(context: Context, input: Collection<VKScope>): SynchronousResult<VKAuthenticationResult> =
            SynchronousResult(failed())

        override fun createIntent(context: Context, input: Collection<VKScope>) = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?) = failed()
    }
}
