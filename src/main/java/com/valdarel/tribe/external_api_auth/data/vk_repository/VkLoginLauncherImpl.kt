/*
 * Turns the VK SDK's callback-based login into a suspending call. register stores the login
 * launcher and collects the app's signing fingerprints. launchAsync then starts a login under a
 * mutex and waits on a channel for the outcome that the registered callback sends. Every error
 * leaving launchAsync passes through vkExceptionHandler, so register must run before launchAsync
 * or certificateFingerprint.
 */
package com.valdarel.tribe.external_api_auth.data.vk_repository

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.valdarel.tribe.core.data.repositorys.social.VkAuthError
import com.valdarel.tribe.core.data.repositorys.social.VkAuthResult
import com.valdarel.tribe.core.data.repositorys.social.VkExceptions
import com.valdarel.tribe.core.data.repositorys.social.VkLoginLauncher
import com.valdarel.tribe.core.data.repositorys.social.VkLoginResult
import com.valdarel.tribe.core.logger.AppLogger
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.utils.VKUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VkLoginLauncherImpl : VkLoginLauncher {

    private var vkLauncher: ActivityResultLauncher<Collection<VKScope>>? = null

    private val vkScope = listOf(VKScope.EMAIL)

    /**
     * Filled by register without duplicates and kept across repeated register calls.
     */
    private val fingerprints: MutableList<String> = mutableListOf()

    /**
     * Lets only one launchAsync start a login and wait at a time, so each received result belongs
     * to the caller that launched it.
     */
    private val launchMutex = Mutex()


    /**
     * Rendezvous channel: each send from the login callback suspends until a launchAsync call
     * receives it.
     */
    private val resultChanel = Channel<VkLoginResult>()

    /**
     * A failing send coroutine closes the channel with its cause, so a waiting receive throws that
     * cause into launchAsync's catch.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        AppLogger.error(exception)
        resultChanel.close(exception)
    }

    private val coroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)


    override fun register(activity: ComponentActivity) {
        vkLauncher = VK.login(activity) { resultInt ->
            when (resultInt) {
                is VKAuthenticationResult.Failed -> {
                    val e = VkAuthError(
                        VkExceptions(
                            isCanceled = resultInt.exception.isCanceled,
                            webViewError = resultInt.exception.webViewError,
                            authError = resultInt.exception.authError
                        )
                    )
                    // The callback cannot suspend, so the send runs in a coroutine and waits there
                    // for the receiver.
                    coroutineScope.launch {
                        resultChanel.send(VkLoginResult.Fail(e))
                    }
                }
                is VKAuthenticationResult.Success -> {
                    val data = resultInt.token.toResult()
                    coroutineScope.launch {
                        resultChanel.send(VkLoginResult.Success(data))
                    }
                }
            }
        }


        // A null result adds nothing, and null entries are dropped.
        VKUtils.getCertificateFingerprint(activity, activity.packageName)
            ?.filterNotNull()
            ?.forEach {
                if (it !in fingerprints) fingerprints.add(it)
            }

    }


    override val certificateFingerprint: List<String> get() {
        // Throws IllegalArgumentException when register was not called or found no fingerprints.
        require(fingerprints.isNotEmpty())
        return fingerprints
    }

    override fun singOut() {
        VK.logout()
    }

    override suspend fun launchAsync(): VkAuthResult {
        return try {
            launchMutex.withLock {
                vkLauncher?.launch(vkScope)

                // A Fail result is thrown here and handled by the catch below like any other
                // error.
                when (val result = resultChanel.receive()) {
                    is VkLoginResult.Fail -> throw result.error.error
                    is VkLoginResult.Success -> result.result
                    else -> error("Unknown VkLoginResult: $result")
                }
            }

        } catch (e: Throwable) {
            vkExceptionHandler(e)
        }
    }

    override fun close() {
        // A pending receive then throws ClosedReceiveChannelException, which launchAsync reports
        // as a canceled login.
        resultChanel.close()
    }
}

/**
 * A closed channel becomes VkExceptions(isCanceled = true, webViewError = 0, authError = null),
 * and an IllegalStateException gets the same plus isUnknownError = true. Cancellation is rethrown
 * unchanged so coroutine cancellation still propagates.
 */
private fun vkExceptionHandler(error: Throwable): Nothing {
    when (error) {
        is VkExceptions -> throw error
        is ClosedReceiveChannelException -> throw VkExceptions(isCanceled = true, webViewError = 0, authError = null)
        is CancellationException -> throw error
        else -> throw VkExceptions(isCanceled = true, webViewError = 0, authError = null, isUnknownError = true)
    }
}
