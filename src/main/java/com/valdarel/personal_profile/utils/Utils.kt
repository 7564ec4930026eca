/*
 * Top-level helpers for the profile screens: toasts, Glide avatar loading with or without an
 * authorization header, text formatting for days, months, ages and handles, status-bar padding, a
 * settings prompt and the app version string. It also holds process-wide state that any caller can
 * reach: a stored email and several function-typed slots. One screen assigns a slot and another
 * invokes it, and each slot does nothing until it is assigned.
 */
package com.valdarel.personal_profile.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.transition.Slide
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.valdarel.personal_profile.R
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

fun Fragment.myToast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}

fun Fragment.myToast(stringResource: Int) {
    Toast.makeText(requireContext(), requireContext().resources.getString(stringResource), Toast.LENGTH_LONG).show()
}

/**
 * A null url loads the placeholder directly. A non-null url that fails to load falls back to the
 * same placeholder through error(). Both paths crop to a circle.
 */
fun loadUsersAvatar(holder: ImageView, url: String?) {
    if (url != null) {
        Glide
            .with(holder)
            .load(url)
            .error(R.drawable.place_holder_round_man)
            .circleCrop()
            .into(holder)
    } else {
        Glide
            .with(holder)
            .load(R.drawable.place_holder_round_man)
            .circleCrop()
            .into(holder)
    }
}

/**
 * Both null and whitespace-only names get the localized unknown-name string.
 */
fun Fragment.ifUnknownName(name: String?): String {
    return if (name.isNullOrBlank()) getString(R.string.unknown_name) else name
}

/**
 * Pads one-digit days: 5 gives "05", and 10 gives "10".
 */
fun addZeroToDay(day: Int): String {
    val fromUseForZeroAdding = "%s%s"
    return if (day < 10) String.format(fromUseForZeroAdding, 0, day)
    else day.toString()
}

/**
 * Expects a zero-based month, as the +1 shows: 0 gives "01" and 11 gives "12". The 0L prints as
 * "0" through %s.
 */
fun checkMonthLength(month: Int): String {
    val forZeroAdding = 0L
    val fromUseForZeroAdding = "%s%s"
    val oneMonthInRealUnit = month + 1
    return if (oneMonthInRealUnit < 10) String.format(fromUseForZeroAdding, forZeroAdding, oneMonthInRealUnit)
    else oneMonthInRealUnit.toString()
}

/**
 * Returns an unrounded Float. The added 0.5 makes a later toInt() round to the nearest pixel: 10
 * at density 2.75 gives 27.5 + 0.5 = 28.0.
 */
fun Int.getDp() = (this * Resources.getSystem().displayMetrics.density + 0.5f)

/**
 * Only computes the neighbouring value; the flow is not changed, so the caller must assign the
 * result back to value.
 */
fun MutableStateFlow<Int>.changeUserCountByOne(plus: Boolean): Int {
    return if (plus) value + 1 else value - 1
}

/**
 * With withToken, the image is fetched from BASE_AVATAR_URL plus avatarUrl, with the token sent in
 * an Authorization header. A blank url or token cancels any pending Glide request first, so a late
 * result cannot overwrite the placeholder. Without withToken, avatarUrl is loaded as given, with
 * no header.
 */
fun loadAvatarWithToken(avatarUrl: String?, view: ImageView, token: String?, withToken: Boolean = true) {
    view.context.run {
        val holder = R.drawable.square_avatar_holder
        withToken.also {
            if (it) {
                if (!avatarUrl.isNullOrBlank() && !token.isNullOrBlank()) {
                    val url = GlideUrl(String.format("%s%s", BASE_AVATAR_URL, avatarUrl), LazyHeaders.Builder().addHeader(HEADER, token).build())

                    Glide.with(this).load(url).error(holder).into(view)
                } else {
                    Glide.with(this).clear(view)
                    view.setImageResource(holder)
                }
            } else {
                Glide.with(this).load(avatarUrl).error(holder).into(view)
            }
        }
    }
}

/**
 * Sets top padding to the status-bar inset plus the view's initial top padding. Starting from the
 * initial value each time keeps repeated inset passes from stacking. The insets are handed back
 * unchanged.
 */
fun addTopMarginInFragment(binding: ViewBinding) = binding.root.doOnApplyWindowInsets { view, windowInsets, initialPadding ->
    val statusBarHeight = windowInsets.getTopInset() + initialPadding.top
    view.setPadding(
        view.paddingLeft,
        statusBarHeight,
        view.paddingRight,
        view.paddingBottom)
    windowInsets
}


/**
 * Resolves a Context from Koin's global container, so Koin must be started with a Context bound.
 * Null gives the unknown string; an empty string gives a bare "@".
 */
fun stringWithAt(s: String?) =
    if (s == null) (GlobalContext.get().get<Context>().getString(R.string.unknown))
    else String.format("%s%s", AT_SING, s)

fun Fragment.stringWithAt(s: String?) =
    if (s == null) getString(R.string.unknown)
    else String.format("%s%s", AT_SING, s)

fun Fragment.askUserForOpeningAppSettings() {
    // Open the app settings screen in android
    val appSettingsIntent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", requireContext().packageName, null)
    )

    // verify that the intent will resolve to an activity
    if (requireContext().packageManager.resolveActivity(appSettingsIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
        // The dialog has only a positive button. If no activity resolves, nothing is shown, which
        // avoids starting an intent that cannot launch.
        AlertDialog.Builder(requireContext())
            .setTitle("Permission denied")
            .setMessage("Permission denied forever, open settings?")
            .setPositiveButton("Open") { dialog, which ->
                startActivity(appSettingsIntent)
            }
            .create()
            .show()
    }
}

fun animationEnterTransitionSlide(fm: Fragment) {
    val slide = Slide(Gravity.END).apply {
        duration = DURATION
    }
    // Only takes effect if set before the fragment transaction that shows the fragment runs.
    fm.enterTransition = slide
}

fun Fragment.correctAge(age: Int?): String {
    val forLastDigitEqual1 = 1
    val forLastDigitEqual2 = 2
    val forLastDigitEqual3 = 3
    val forLastDigitEqual4 = 4
    // The Russian word for "years" is chosen by the last digit: 21 gives "21 год", 23 gives "23
    // года", 25 gives "25 лет". Any other last digit, and 11 to 14, falls through to "лет".
    val wordsDependingOnLastDigit = if (age != null && age % 100 !in 11..14) age % 10 else null
    val year =
        if (wordsDependingOnLastDigit != null && wordsDependingOnLastDigit == forLastDigitEqual1)
            "год"
        else if (wordsDependingOnLastDigit != null && wordsDependingOnLastDigit == forLastDigitEqual2 ||
            wordsDependingOnLastDigit != null && wordsDependingOnLastDigit == forLastDigitEqual3 ||
            wordsDependingOnLastDigit != null && wordsDependingOnLastDigit == forLastDigitEqual4
        ) "года"
        else "лет"
    // A null age skips the word entirely and returns the localized unknown-age string.
    return if (age != null) String.format("%s %s", age, year)
    else getString(R.string.unknown_age)
}

/**
 * Process-wide and empty until putEmail runs; read through email.
 */
private var _email = ""

fun putEmail(email: String) {
    _email = email
}

val email get() = _email

fun getAppVersion(context: Context): String {
    val packageManager = context.packageManager
    val packageName = context.packageName
    return try {
        // API 33 and later need the PackageInfoFlags overload; older versions take int flags.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        context.getString(R.string.app_version, "release", packageInfo.versionName)
    } catch (e: PackageManager.NameNotFoundException) {
        // Thrown when the package name is not found; the lookup then falls back to the localized
        // unknown-version text.
        context.getString(R.string.unknown_version)
    }
}

private const val HEADER = "Authorization"
private const val ONE_USER = 1
private const val DURATION = 300L
private const val AT_SING = "@"
private const val EMPTY_VALUE = 0L
private const val BASE_AVATAR_URL = "https://avatars.example/api/v1/user/avatar/"

/**
 * Each slot holds one listener. Assigning replaces the previous one, and invoking before any
 * assignment is a no-op.
 */
var calBackResetPassword: ((Int) -> Unit) = {}
var informSubscribersFragmentAboutSubscription: ((Pair<Int, Boolean>) -> Unit) = {}
var informFollowingsFragmentAboutSubscription: ((Pair<Int, Boolean>) -> Unit) = {}

var updateUserInfoAfterChanges: (() -> Unit) = {}
var updateInvitedEventsCount: (() -> Unit) = {}
var updateApplicationsToPrivateEventEventsCount: (() -> Unit) = {}

var changeCountApplicationsToPrivateEventsInTabLayout: (() -> Unit) = {}
