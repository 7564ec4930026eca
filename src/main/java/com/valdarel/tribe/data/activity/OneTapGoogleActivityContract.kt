/*
 * Bridges Google sign-in to coroutine and flow callers, and only works after a MainActivity is
 * handed in through provideActivity, which registers one result launcher for the One Tap intent
 * sender and one for the older GoogleSignIn intent. launch asks One Tap to begin; if that request
 * fails it switches to the legacy intent, and each path ends in a handler that builds a
 * OneTapResult. Each outcome is written to a state flow, exposed as result without its initial
 * null, and offered to a rendezvous channel that launchAsync waits on. close ends the channel and
 * drops the activity and launchers, while singOut only clears the state.
 */
package com.valdarel.tribe.data.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.authentication.GoogleAuthError
import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.valdarel.tribe.core.data.authentication.OneTapGoogleLauncher
import com.valdarel.tribe.core.data.authentication.OneTapResult
import com.valdarel.tribe.data.google.BeginSignInRequestProvider
import com.valdarel.tribe.data.google.SignInClientProvider
import com.valdarel.tribe.data.google.fromCredential
import com.valdarel.tribe.data.google.fromGoogleSignInAccount
import com.valdarel.tribe.data.google.fromIntentError
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

const val TAG = "OneTapGoogleActivityContract"

@SuppressLint("StaticFieldLeak")
class OneTapGoogleActivityContract : OneTapGoogleLauncher, KoinComponent, AutoCloseable {

    private val gso: GoogleSignInOptions by inject()
    private val request: BeginSignInRequestProvider by inject()
    private val client: SignInClientProvider by inject()

    /**
     * Needed by googleSignInClient and by both launcher registrations, so provideActivity must run
     * before launch, the legacy path or singOut.
     */
    private var currentActivity: MainActivity? = null

    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var activityResultLauncherLegacy: ActivityResultLauncher<Intent>? = null

    private val _state: MutableStateFlow<OneTapResult?> = MutableStateFlow(null)

    /**
     * Built once, from whichever activity is current at first use; a later provideActivity with a
     * new activity does not rebuild it, and close does not reset it. NONE mode adds no locking, so
     * first access should come from one thread.
     */
    private val googleSignInClient: GoogleSignInClient by lazy(mode = LazyThreadSafetyMode.NONE) {
        GoogleSignIn.getClient(currentActivity ?: error("Activity is null"), gso)
    }

    /**
     * Rendezvous channel: results are offered with trySend, so one is delivered only while
     * launchAsync is waiting in receive(). A result with no waiting receiver is not kept here and
     * is seen through result instead.
     */
    internal val resultChannel = Channel<OneTapResult>(capacity = 0)

    /**
     * AndroidX requires registerForActivityResult before the activity reaches STARTED, so this
     * belongs early in the activity's setup; calling it again replaces both launchers.
     */
    fun provideActivity(activity: MainActivity) {
        currentActivity = activity
        activityResultLauncher = getGoogleActivityLauncher()
        activityResultLauncherLegacy = getGoogleActivityLauncherLegacy()
    }

    @SuppressLint("MissingPermission")
    override fun launch() {
        val launcher = activityResultLauncher ?: error("Activity launcher is null")
        // beginSignIn is asynchronous, so launch returns before any outcome exists and the
        // listeners below deliver it later.
        client.oneTapClient.beginSignIn(request.signInRequest)
            .addOnSuccessListener { result ->
                try {
                    launcher.launch(
                        IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // Published like the handlers' outcomes so a waiting launchAsync still wakes
                    // instead of hanging.
                    val error = GoogleAuthError(
                        false,
                        false,
                        "No Google Accounts found. ${e.localizedMessage}",
                        true
                    )
                    val failState = OneTapResult.Fail(error)
                    _state.value = failState
                    resultChannel.trySend(element = failState)
                }
            }
            .addOnFailureListener {
                // Any beginSignIn failure, not only a missing account, switches to the legacy
                // intent, whose outcome arrives in handleLegacy.
                launchLegacy()
            }.addOnCanceledListener {
                val error = OneTapResult.Fail(
                    error = GoogleAuthError(
                        false,
                        false,
                        "Google Ui is cancel",
                        true
                    )
                )
                _state.value = error
                resultChannel.trySend(error)
            }
    }

    /**
     * A StateFlow replays its latest value, so a new collector sees the last outcome at once
     * unless singOut or close has set it back to null.
     */
    override val result: Flow<OneTapResult>
        get() = _state.asStateFlow().filterNotNull()

    override fun singOut() {
        client.oneTapClient.signOut()
        googleSignInClient.signOut()
        _state.value = null
    }

    /**
     * If an outcome is offered before receive suspends, the rendezvous trySend drops it and this
     * call waits for the next one; after close, the closed channel becomes a Fail instead of an
     * exception.
     */
    override suspend fun launchAsync(): OneTapResult = coroutineScope {
        try {
            launch()
            // Wait for the first emitted result from the channel
            resultChannel.receive()
        } catch (_: ClosedReceiveChannelException) {
            // Treat closed channel as a failed result (do not bubble exception)
            OneTapResult.Fail(GoogleAuthError(true, false, "ClosedReceiveChannelException"))
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; on the JVM this is the same
            // type kotlinx.coroutines uses for cancellation.
            throw e
        }
    }

    private fun getGoogleActivityLauncher(): ActivityResultLauncher<IntentSenderRequest> {
        val activity = currentActivity ?: error("Main activity is null")
        val contract = ActivityResultContracts.StartIntentSenderForResult()
        return activity.registerForActivityResult(contract, ::handleResult)
    }

    private fun getGoogleActivityLauncherLegacy(): ActivityResultLauncher<Intent> {
        val activity = currentActivity ?: error("Main activity is null")
        val contract = ActivityResultContracts.StartActivityForResult()
        return activity.registerForActivityResult(contract, ::handleLegacy)
    }

    private fun handleResult(result: ActivityResult) {
        try {
            // Throws ApiException when the returned intent carries no credential, as when the user
            // dismisses One Tap, so dismissal ends up as a Fail built by fromIntentError.
            val credential = client.oneTapClient.getSignInCredentialFromIntent(result.data)
            val operationResult = GoogleAuthResult.fromCredential(credential)
            val successState = OneTapResult.Success(operationResult)
            _state.value = successState
            resultChannel.trySend(element = successState)
        } catch (e: ApiException) {
            val error = GoogleAuthError.fromIntentError(e)
            val failState = OneTapResult.Fail(error)
            _state.value = failState
            resultChannel.trySend(element = failState)
        }
    }

    /**
     * The channel is closed first; finally still clears the references if that throws. A suspended
     * launchAsync then returns its closed-channel Fail, and later trySend calls fail without
     * effect.
     */
    override fun close() {
        try {
            resultChannel.close()
        } finally {
            currentActivity = null
            activityResultLauncher = null
            activityResultLauncherLegacy = null
            _state.value = null
        }
    }

    private fun launchLegacy() {
        val launcher = activityResultLauncherLegacy ?: error("activityResultLauncherLegacy")
        val signInIntent: Intent = googleSignInClient.signInIntent
        launcher.launch(signInIntent)
    }

    private fun handleLegacy(result: ActivityResult) {
        // The returned Task is already complete, and listeners added after completion still run,
        // so one of the three branches below fires.
        val signedInAccountFromIntent =
            GoogleSignIn.getSignedInAccountFromIntent(result.data)
        signedInAccountFromIntent
            .addOnSuccessListener {
                val successResult = GoogleAuthResult.fromGoogleSignInAccount(it)
                val op = OneTapResult.Success(successResult)
                _state.value = op
                resultChannel.trySend(element = op)
            }
            .addOnFailureListener {
                // Any failure from the legacy intent, including the user backing out, lands here
                // carrying only the exception message.
                val error = OneTapResult.Fail(
                    error = GoogleAuthError(false, false, "Error: ${it.localizedMessage}", false)
                )
                _state.value = error
                resultChannel.trySend(error)
            }.addOnCanceledListener {
                val error = OneTapResult.Fail(
                    error = GoogleAuthError(false, false, "Google Ui is cancel", true)
                )
                _state.value = error
                resultChannel.trySend(error)
            }
    }

}
