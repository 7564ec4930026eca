/*
 * Gathers small UI helpers: hiding the keyboard from a fragment, turning search and text-input
 * changes into plain string callbacks, and item decorations that add space at a list's visible
 * ends. The file also holds top-level mutable callbacks and a cached member list that live for the
 * whole process. Screens communicate through these by one side assigning a lambda and the other
 * side invoking it, so whichever assignment happens last wins.
 */
package com.valdarel.tribe.core

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.tribe.core.data.entities.Member
import com.google.android.material.textfield.TextInputEditText

private const val BOTTOM_BAR_HEIGHT = 56f

/**
 * Uses the window's decor view token, so the keyboard closes whichever view has focus;
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.hideKeyboard() {
    val imm = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
}


fun SearchView.customTextWatcher(result: (String)-> Unit){
    // The listener object implements both the framework and AppCompat interfaces, though only the
    // AppCompat one is registered here.
    setOnQueryTextListener(object :android.widget.SearchView.OnQueryTextListener,
        SearchView.OnQueryTextListener {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null query is reported as an empty string, so result always receives a non-null
            // value.
            result.invoke(newText.orEmpty())
            return true
        }

    })
}

fun TextInputEditText.customTextListener(result: (String)-> Unit){
    addTextChangedListener(object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)=Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string.
            result.invoke((s ?: "").toString())
        }
    })
}

/**
 * Adds heightInDp below the last item, so the end of the list can scroll clear of the bottom bar.
 */
class BottomSpaceItemDecoration(private val heightInDp: Float = BOTTOM_BAR_HEIGHT) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            // Converts dp to pixels with the screen density; the default of 56f on a 3.0-density
            // screen gives 168 px.
            outRect.bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, heightInDp, view.resources.displayMetrics
            ).toInt()
        }
    }
}

/**
 * Adds spacing (in pixels) above the item shown at the top: the last one in a reversed layout.
 */
class TopSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A layout manager that is not a LinearLayoutManager is treated as not reversed, so
        // spacing goes to position 0.
        val reversed = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true
        val topPosition = if (reversed) state.itemCount - 1 else 0
        if (parent.getChildAdapterPosition(view) == topPosition) outRect.top = spacing
    }
}

fun DialogFragment.setBackgroundTransparent(){
    this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/**
 * Holds the list last passed to the default callBackForInvitedGuests; it starts empty.
 */
var cachedValue: List<Member> = listOf()
/**
 * Each of these callbacks defaults to a no-op until a screen assigns it, so invoking one before
 * any assignment does nothing.
 */
var calBackFavoriteFromDetailInfoToAllFragment: ((Pair<Long,Boolean>)->Unit)={ }

var calBackFavoriteFromDetailInfoToFeedFragment: ((Pair<Long,Boolean>)->Unit)={ }

/**
 * The default body only caches the list; assigning another lambda stops that caching unless the
 * new lambda also does it.
 */
var callBackForInvitedGuests: ((List<Member>)->Unit)={
    cachedValue = it
}

var invalidateMyEventsWhenDeleteEvent: (()->Unit)={}
