package com.valdarel.create_event

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.feed.presentation.FeedFragment
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import kotlin.random.Random

/** The feed of a signed-in [userId] (who follows the sport type), as the jobs here start from it. */
fun feedOf(userId: Int): MainActivity {
    GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(2, "Спорт", true)))
    val activity = launchMainActivity()
    waitFor { activity.shown() is FeedFragment }
    signIn(userId)
    return activity
}

fun <T : View> MainActivity.view(id: Int): T = findViewById(id)

fun MainActivity.type(id: Int, text: String) = view<EditText>(id).setText(text)

fun MainActivity.click(id: Int) = view<View>(id).performClick()

/** The ViewHolder at [position] of a RecyclerView (or ViewPager2's inner one), once laid out. */
fun RecyclerView.itemAt(position: Int): View? = findViewHolderForAdapterPosition(position)?.itemView

fun ViewPager2.pageAt(position: Int): View? = (getChildAt(0) as RecyclerView).itemAt(position)

/** Any TextView under [root] showing exactly [text]. */
fun hasText(root: View, text: String): Boolean = when {
    root is TextView && root.text.toString() == text -> true
    root is ViewGroup -> (0 until root.childCount).any { hasText(root.getChildAt(it), text) }
    else -> false
}

/** A picture file as the gallery gives it: a plain colour, or noise (which compresses badly) if [noisy]. */
fun pictureFile(activity: Activity, size: Int, noisy: Boolean = false): Uri {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    if (noisy) {
        val random = Random(7)
        bitmap.setPixels(IntArray(size * size) { random.nextInt() or Color.BLACK }, 0, size, 0, 0, size, size)
    } else bitmap.eraseColor(Color.rgb(40, 140, 90))
    val file = File(activity.cacheDir, "picked-$size-$noisy.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Taps photo slot [slot] and answers the picker with [uri]. */
fun MainActivity.pickPhoto(slot: Int, uri: Uri) {
    val pager = view<ViewPager2>(R.id.viewPager2)
    pager.currentItem = slot
    waitFor { pager.pageAt(slot) != null }
    pager.pageAt(slot)!!.performClick()
    val started = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    waitFor { form().let { it is CreateEventMainFragment } }
}

fun MainActivity.form(): Fragment? = shown()

/** Sets a date on the form's date dialog opened by [card]. */
fun MainActivity.pickDate(card: Int, year: Int, month: Int, day: Int) {
    click(card)
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<NumberPicker>(R.id.year_picker).value = year
    dialog.findViewById<NumberPicker>(R.id.month_picker).value = month
    dialog.findViewById<NumberPicker>(R.id.day_picker).value = day
    dialog.findViewById<Button>(R.id.ok_button).performClick()
    waitFor { !dialog.isShowing }
}

/** Sets a time on the time dialog opened by [card]. */
fun MainActivity.pickTime(card: Int, hour: Int, minute: Int) {
    click(card)
    waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
    val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
    dialog.updateTime(hour, minute)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitFor { !dialog.isShowing }
}

/** On the map screen: searches [query], takes the first result, confirms. */
fun MainActivity.chooseLocation(query: String) {
    click(R.id.location_map_button)
    waitFor { shown() is MapChoiceLocationEventFragment }
    type(R.id.searchEditText, query)
    val results = view<MapRecyclerView>(R.id.mapRecyclerView)
    waitFor { results.isShown && results.itemAt(0) != null }
    results.itemAt(0)!!.performClick()
    click(R.id.iv_btn_confirm)
    waitFor { shown() is CreateEventMainFragment }
}

/** The error sheet [fragment] shows now: its message. Closes it. */
fun sheetMessage(fragment: Fragment): String {
    waitFor { fragment.childFragmentManager.fragments.any { it is ErrorBottomSheet && it.view != null } }
    val sheet = fragment.childFragmentManager.fragments.filterIsInstance<ErrorBottomSheet>().last()
    val text = sheet.requireView().findViewById<TextView>(com.valdarel.tribe.core.R.id.tv_error_description).text.toString()
    sheet.dismissNow()
    return text
}

/** A form that passes every check: one picked photo, name, description, a place, next year's dates. */
fun MainActivity.fillForm(name: String, photo: Uri) {
    pickPhoto(0, photo)
    type(R.id.nameEvent, name)
    type(R.id.eventDescription, "Пробежка по набережной, 10 км")
    chooseLocation("Тверская 7")
    val year = Calendar.getInstance().get(Calendar.YEAR) + 1
    pickDate(R.id.card_start_event, year, 5, 10)
    pickTime(R.id.card_start_time_event, 10, 0)
    pickDate(R.id.card_end_event, year, 5, 10)
    pickTime(R.id.card_end_time_event, 12, 30)
}

/** From the contacts screen: the submit button, then yes on the confirm dialog. */
fun MainActivity.submit() {
    click(R.id.btn_create_event_confirm)
    val confirm = shown()!!
    waitFor { (confirm.childFragmentManager.findFragmentByTag("ConfirmDialogFragment") as? DialogFragment)?.view != null }
    val dialog = confirm.childFragmentManager.findFragmentByTag("ConfirmDialogFragment") as DialogFragment
    dialog.requireView().findViewById<View>(R.id.bt_yes).performClick()
}
