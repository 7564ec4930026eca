/*
 * Switches between the bottom navigation sections by swapping the fragment in one container, and
 * blocks chat, favorites and profile for anonymous users. Each selection is first checked against
 * the last accepted item. A guarded section shows a bottom sheet and returns false, so the bar
 * keeps its old item. An accepted section replaces the fragment and records the new id.
 */
package com.valdarel.tribe.data

import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valdarel.chat.presentation.fragments.ChatFragment
import com.valdarel.personal_profile.presentation.profile_my.PersonalProfileFragment
import com.valdarel.tribe.R
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.ui.dialogs.GuardBottomSheetDialog
import com.example.favorites.FavoritesFragment
import com.example.feed.presentation.FeedFragment
import com.google.android.material.navigation.NavigationBarView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BottomMenuItemSelectedListener(
    private val containerViewId: Int,
    private val fragmentManager: FragmentManager,
    private val context: Context
) : NavigationBarView.OnItemSelectedListener, KoinComponent {

    private val user: ApplicationToken by inject()
    /**
     * Starts at feed, so selecting feed first is ignored until another section has been chosen.
     */
    private var currentSelectedItemId = R.id.feed_section
    /**
     * One dialog instance is reused for all three guarded sections.
     */
    private val guardBottomSheetDialog : GuardBottomSheetDialog = GuardBottomSheetDialog()

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (currentSelectedItemId != item.itemId) {
            when (item.itemId) {
                R.id.chat_section -> {
                    if (user.userLoginType == AuthorizeType.ANONYMOUS) {
                        guardBottomSheetDialog.show(context.getString(R.string.guard_chat_title), fragmentManager)
                        // Returning false rejects the selection and leaves currentSelectedItemId
                        // unchanged.
                        return false
                    } else {
                        selectFragment(ChatFragment())
                    }
                }
                R.id.favorites_section -> {
                    if (user.userLoginType == AuthorizeType.ANONYMOUS) {
                        guardBottomSheetDialog.show(context.getString(R.string.guard_favorite_title), fragmentManager)
                        return false
                    } else {
                        selectFragment(FavoritesFragment())
                    }
                }
                R.id.feed_section -> selectFragment(FeedFragment())
                R.id.personal_section -> {
                    if (user.userLoginType == AuthorizeType.ANONYMOUS) {
                        guardBottomSheetDialog.show(context.getString(R.string.guard_profite_title), fragmentManager)
                        return false
                    }
                    selectFragment(PersonalProfileFragment())
                }
                else -> {}
            }
            // Reached for any unguarded item, including ids with no branch. Such ids become
            // current without a fragment change.
            currentSelectedItemId = item.itemId
        }
        return true
    }

    private fun selectFragment(fragment: Fragment) {
        // Pops the top back stack entry first, so a screen pushed over the current section is not
        // left on the stack.
        fragmentManager.popBackStack()
        fragmentManager
            .beginTransaction()
            .replace(containerViewId, fragment)
            .commit()
    }
}
