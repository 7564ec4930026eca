/*
 * Closeable VK login contract: register with an activity, suspend for a VkAuthResult, sign out.
 */
package com.valdarel.tribe.core.data.repositorys.social

import androidx.activity.ComponentActivity

interface VkLoginLauncher : AutoCloseable {

	val certificateFingerprint: List<String>

	suspend fun launchAsync(): VkAuthResult
	fun register(activity: ComponentActivity)
	fun singOut()

}
