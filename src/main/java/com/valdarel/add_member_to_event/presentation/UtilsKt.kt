/*
 * Holds shared helpers for the add-member screen. The first shows a snackbar with its own
 * background, text colour and margins. Two global callback slots default to no-op lambdas. A Flow
 * extension collects only while the owner is resumed and logs any failure. combineFLows merges
 * each page stream with the invited list, so members whose id appears in that list come out with
 * their pick flag flipped.
 */
package com.valdarel.add_member_to_event.presentation

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.paging.map
import com.valdarel.add_member_to_event.R
import com.valdarel.tribe.core.data.entities.Member
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

private const val TOP_MARGIN = 0
private const val BOTTOM_MARGIN = 165
private const val SIDE_MARGIN = 10

fun showSnackBar(view: View, message: String) {
    val snackbar = Snackbar.make(
        view,
        message,
        Snackbar.LENGTH_LONG
    )

    val snackView: View = snackbar.view
    snackView.setBackgroundResource(R.drawable.snack_bar_background)

    // The cast assumes Material's snackbar_text view is a TextView. Any other type throws
    // ClassCastException.
    val snackbarText = snackView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
    snackbarText.setTextColor(ContextCompat.getColor(view.context, R.color.snack_bar_text_color))

    // Margins are in pixels: 10 on each side, 0 at the top and 165 at the bottom. The params must
    // be assigned back for the change to take effect.
    val params = snackView.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(SIDE_MARGIN, TOP_MARGIN,SIDE_MARGIN, BOTTOM_MARGIN)
    snackView.layoutParams = params
    snackbar.show()
}

/**
 * These are mutable top-level callbacks that start as empty lambdas, so calling one before it is
 * assigned does nothing.
 */
var callBackUser : () -> Unit = {}
var callBackFriend : () -> Unit = {}

private const val TAG = "CoroutineExceptionHandler"
/**
 * The handler only logs. A throwable with a null localized message is swallowed without any log
 * line.
 */
private val exceptionHandler: CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        throwable.localizedMessage?.let {
            Log.d(TAG, it)
        }
    }

fun <T> Flow<T>.observeWithLifecycleLatestResume(
    owner: LifecycleOwner,
    lambda: (T) -> Unit
) {
    owner.lifecycleScope.launch (exceptionHandler) {
        // repeatOnLifecycle cancels collection when the owner leaves RESUMED. It collects the flow
        // anew each time the owner resumes.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED){
            collectLatest { value -> lambda(value) }
        }
    }
}



/**
 * combine emits only once both flows have a value, and then again whenever either one changes.
 * Each emission re-maps the latest page data against the latest invited list.
 */
fun combineFLows(
    usersFlow: Flow<PagingData<Member>>,
    invitedFlow: StateFlow<List<Member>>
):
        Flow<PagingData<Member>> =
    combine(
        usersFlow,
        invitedFlow
    ) { friends, favorites ->
        friends.merge(favorites)
    }

// Toggles the pick flag of every user whose id is in the given list.
private fun PagingData<Member>.merge(favorites: List<Member>): PagingData<Member> =
    map { friend ->
        if (favorites.any { favorite ->
                favorite.id == friend.id
            }) {
            // copy keeps every other field. A matched member with pick false comes out true, and
            // one already true comes out false.
            friend.copy(pick = !friend.pick)
        } else { friend }
    }
