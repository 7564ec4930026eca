package com.valdarel.personal_profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.receiveFirebaseToken
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor

/** Signs [userId] in and starts the app at the screen [open] goes to through the activity's Navigator. */
fun startAt(userId: Int = 1, open: MainActivity.() -> Unit): MainActivity {
    signIn(userId)
    return launchMainActivity().also { waitFor { it.supportFragmentManager.fragments.isNotEmpty() }; it.open() }
}

/** The item views a list shows, once it shows at least [count]. */
fun RecyclerView.items(count: Int = 1): List<View> {
    try {
        waitFor { (0 until childCount).count { getChildViewHolder(getChildAt(it)).itemViewType >= 0 } >= count }
    } catch (e: IllegalStateException) {
        throw AssertionError("list shows $childCount of ${adapter?.itemCount} items, ${width}x$height, shown=$isShown", e)
    }
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts of every TextView under [view]. */
fun texts(view: View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Opens the profile settings of [userId] and waits until they show the user. */
fun openSettings(userId: Int = 1): MainActivity {
    receiveFirebaseToken()
    val activity = startAt(userId) { goToProfileSettings() }
    waitFor { activity.shown() is com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment }
    waitFor { activity.findViewById<View>(R.id.root_layout_settings)?.visibility == View.VISIBLE }
    return activity
}

/** Types [text] into the EditText [id] of the shown screen. */
fun MainActivity.type(id: Int, text: String) {
    supportFragmentManager.findFragmentById(com.valdarel.tribe.R.id.nav_host_fragment_activity_main)!!
        .requireView().findViewById<android.widget.EditText>(id).setText(text)
}

/** Clicks the view [id] of the shown screen. */
fun MainActivity.click(id: Int) {
    supportFragmentManager.findFragmentById(com.valdarel.tribe.R.id.nav_host_fragment_activity_main)!!
        .requireView().findViewById<View>(id).performClick()
}

/** Types a 4-digit [code] into the PIN fields of the code screen. */
fun MainActivity.typePin(code: String) =
    listOf(R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4).zip(code.toList()).forEach { (id, c) -> type(id, c.toString()) }
