/*
 * Activity extensions that adapt the window to whichever fragment is shown. updateUi picks a
 * branch by the fragment's runtime type, then sets bottom bar and FAB visibility through
 * showBottomBar and the status bar style through setStatusBarColorTransparent. Only the feed,
 * favorites, chat and personal profile fragments show the bar and FAB; every other type, including
 * unlisted ones, hides both. Branches that skip the status bar call leave it as the previous
 * screen set it, so the result depends on the order in which fragments are shown.
 */
package com.valdarel.tribe

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.valdarel.add_member_to_event.presentation.AddMemberToEventFragment
import com.valdarel.chat.presentation.fragments.ChatFragment
import com.valdarel.crud_participant.presentation.add_participant.AddParticipantFragment
import com.valdarel.crud_participant.presentation.edit_participant.EditParticipantFragment
import com.valdarel.personal_profile.presentation.add_to_private_event.AddToPrivateEventFragment
import com.valdarel.personal_profile.presentation.events_for_promotion.EventsForPromotionFragment
import com.valdarel.personal_profile.presentation.profile_my.PersonalProfileFragment
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment
import com.valdarel.scan_invitation.presentation.PresentParticipantsFragment
import com.valdarel.scan_invitation.presentation.ScanInvitationFragment
import com.valdarel.search_participants.presentation.SearchParticipantsFragment
import com.valdarel.send_invitation.presentation.SendInvitationFragment
import com.example.favorites.FavoritesFragment
import com.example.feed.presentation.FeedFragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Swaps the two window flags so only one is set at a time. A translucent status bar lets content
 * draw under it. Drawing system bar backgrounds with translucency cleared is what makes
 * statusBarColor take effect, here with profile_bg.
 */
fun AppCompatActivity.setStatusBarColorTransparent(transparent: Boolean) {
    if (transparent) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.profile_bg)
    }
}

fun AppCompatActivity.updateUi(
    fragment: Fragment,
    bar: BottomAppBar,
    fab: FloatingActionButton
) {
    // Branches are matched with `is`, so a subclass of a listed fragment takes its parent's
    // branch, and the first matching branch wins.
    when (fragment) {
        is FeedFragment -> {
            showBottomBar(bar, fab)
            setStatusBarColorTransparent(true)
        }

        is FavoritesFragment -> {
            // There is no status bar call here, so favorites keeps the translucent or colored
            // style left by the previous screen.
            showBottomBar(bar, fab)
        }

        is ChatFragment -> {
            showBottomBar(bar, fab)
            setStatusBarColorTransparent(true)
        }

        is PersonalProfileFragment -> {
            showBottomBar(bar, fab)
            setStatusBarColorTransparent(true)
        }

        is PersonalProfileSettingsFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is AddParticipantFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is EditParticipantFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is SendInvitationFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is AddToPrivateEventFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is ScanInvitationFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is SearchParticipantsFragment -> {
            showBottomBar(bar, fab, false)
        }

        is EventsForPromotionFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        is AddMemberToEventFragment -> {
            showBottomBar(bar, fab, false)
        }

        is PresentParticipantsFragment -> {
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(false)
        }

        else -> {
            // Unlisted fragments hide the bar and FAB but still get a translucent status bar. Most
            // listed fragments that hide the bar get the solid profile_bg color instead.
            showBottomBar(bar, fab, false)
            setStatusBarColorTransparent(true)
        }
    }
}

/**
 * Applies one visibility to both the bottom bar and the FAB so they never diverge; visibility
 * defaults to shown.
 */
private fun showBottomBar(
    bar: BottomAppBar,
    fab: FloatingActionButton,
    visible: Boolean = true
) {
    bar.isVisible = visible
    fab.isVisible = visible
}
