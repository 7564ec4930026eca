package com.valdarel.authorization

import com.example.feed.presentation.FeedFragment
import com.google.android.material.textfield.TextInputLayout
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.receiveFirebaseToken
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.koin.core.context.GlobalContext

/** Starts the app past onboarding (interests stored) and waits for the feed, as an anonymous user. */
fun startOnFeed(): MainActivity {
    receiveFirebaseToken()
    GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(2, "Спорт", true)))
    return launchMainActivity().also { activity -> waitFor { activity.shown() is FeedFragment } }
}

/** Opens the log-in screen from the feed, as the guard sheet's "Войти" does. */
fun openLogin(): MainActivity = startOnFeed().also { activity ->
    activity.goToAuthorization()
    waitFor { activity.findViewById<android.view.View>(R.id.btn_enter)?.isShown == true }
}

/** Types [text] into a text field as the keyboard would. */
fun TextInputLayout.type(text: String) = editText!!.setText(text)

val token: ApplicationToken get() = GlobalContext.get().get()
