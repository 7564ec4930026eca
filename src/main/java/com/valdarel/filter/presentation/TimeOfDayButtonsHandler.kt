/*
 * Renders four time-of-day toggle buttons from a list of filter entries and builds a filter string
 * from the entries that are checked. After setBinding supplies the fragment binding,
 * updateTimeOfDayButtons picks a text color, margin and drawables for the current theme. It then
 * calls updateBackground once per entry and rebuilds the string read through valueTimeOfDay.
 * textColor and marginLayout are shared state that updateTimeOfDayButtons sets before
 * updateBackground reads them. If updateBackground runs first, it falls back to a zero margin and
 * red text.
 */
package com.valdarel.filter.presentation

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updateLayoutParams
import com.valdarel.filter.R
import com.valdarel.filter.databinding.FilterFragmentBinding
import com.valdarel.filter.presentation.data_range_dialog.DayFilterEntity
import com.valdarel.filter.presentation.data_range_dialog.TimeOfDay
import com.google.android.material.color.MaterialColors

interface TimeOfDayButtonsHandler {
    fun setBinding(binding: FilterFragmentBinding)
    fun updateTimeOfDayButtons(nameList: List<DayFilterEntity>)
    fun updateBackground(
        button: LinearLayoutCompat?,
        checkedDrawable: Int,
        uncheckedDrawable: Int,
        checkIcon: ImageView?,
        chechTextView: TextView?,
        checked: Boolean
    )
    /**
     * Null when exactly four entries are unchecked, otherwise the joined string of checked times;
     * it stays null until updateTimeOfDayButtons runs.
     */
    val valueTimeOfDay: String?

    fun Resources.isDarkTheme(): Boolean {
        // Masks uiMode down to its night bits, so other mode flags don't affect the result;
        // NIGHT_NO and NIGHT_UNDEFINED both count as light.
        return this.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    class Base : TimeOfDayButtonsHandler {

        /**
         * While null, every view lookup below yields null and the updates do nothing.
         */
        private var binding: FilterFragmentBinding? = null

        override fun setBinding(binding: FilterFragmentBinding) {
            this.binding = binding
        }

        /**
         * Resolved on each updateTimeOfDayButtons call from the current theme and read by
         * updateBackground; null until then.
         */
        private var textColor: Int? = null
        private var marginLayout: Int? = null
        private var valueFilter: String? = null

        override val valueTimeOfDay: String?
            get() = valueFilter

        @SuppressLint("SetTextI18n")
        override fun updateTimeOfDayButtons(nameList: List<DayFilterEntity>) {

            // Counts unchecked entries so the end of the method can detect the case where nothing
            // is selected.
            var value = 0

            //set colors
            val isDarkTheme =
                binding?.root?.resources?.isDarkTheme() ?: false

            // Dark theme uses the on-secondary-container attribute and light theme the on-surface
            // one; without a binding it falls back to black or white respectively.
            textColor = when (isDarkTheme) {
                true -> binding?.let {
                    MaterialColors.getColor(it.root, com.google.android.material.R.attr.colorOnSecondaryContainer)
                } ?: Color.BLACK
                false -> binding?.let {
                    MaterialColors.getColor(it.root, com.google.android.material.R.attr.colorOnSurface)
                } ?: Color.WHITE
            }

            // Applied as the top and bottom margin of checked buttons only; 0 without a binding.
            marginLayout = binding?.root
                ?.resources
                ?.getDimensionPixelSize(R.dimen.margin_time_of_btn) ?: 0

            val includes = binding?.ivChooseTimeOfDay
            // Each entry styles the button for its own time, so list order doesn't matter, and a
            // repeated time restyles the same button with the later entry winning. Morning and
            // night use the left and right edge drawables, while afternoon and evening share the
            // middle ones.
            for (item in nameList) {
                when (item.time) {
                    TimeOfDay.MORNING -> {
                        updateBackground(
                            includes?.chooseMorning,
                            if (isDarkTheme) R.drawable.bg_left_checked_nt else R.drawable.bg_left_checked,
                            if (isDarkTheme) R.drawable.bg_left_nt else R.drawable.bg_left,
                            includes?.ivCheckMorning,
                            includes?.textCheckMorning,
                            item.checked
                        )
                    }
                    TimeOfDay.AFTERNOON -> {
                        updateBackground(
                            includes?.chooseDay,
                            if (isDarkTheme) R.drawable.bg_with_cunt_checked_nt else R.drawable.bg_with_cunt_checked,
                            if (isDarkTheme) R.drawable.bg_with_cunt_nt else R.drawable.bg_with_cunt,
                            includes?.ivCheckDay,
                            includes?.textCheckDay,
                            item.checked
                        )
                    }
                    TimeOfDay.EVENING -> {
                        updateBackground(
                            includes?.chooseEvening,
                            if (isDarkTheme) R.drawable.bg_with_cunt_checked_nt else R.drawable.bg_with_cunt_checked,
                            if (isDarkTheme) R.drawable.bg_with_cunt_nt else R.drawable.bg_with_cunt,
                            includes?.ivCheckEvening,
                            includes?.textCheckEvening,
                            item.checked
                        )
                    }
                    TimeOfDay.NIGHT -> {
                        updateBackground(
                            includes?.chooseNight,
                            if (isDarkTheme) R.drawable.bg_right_checked_nt else R.drawable.bg_right_checked,
                            if (isDarkTheme) R.drawable.bg_right_nt else R.drawable.bg_right,
                            includes?.ivCheckNight,
                            includes?.textCheckNight,
                            item.checked
                        )

                    }
                }
            }

            // Built from each checked time's string form followed by ", ", so two checked entries
            // yield "A, B, " with the separator kept at the end.
            var valueSet = ""

            for (item in nameList) {
                if (item.checked){
                    valueSet += "${item.time}, "
                } else
                    ++value
            }
            // Four unchecked entries give null; with two of four checked, value is 2 and the
            // string is kept. The count is of entries, not of distinct times.
            valueFilter = when(value){
                4 -> null
                else -> valueSet
            }
        }

        /**
         * Applies checked or unchecked state to one button: its background, icon visibility,
         * vertical margins and label color.
         */
        override fun updateBackground(
            button: LinearLayoutCompat?,
            checkedDrawable: Int,
            uncheckedDrawable: Int,
            checkIcon: ImageView?,
            chechTextView: TextView?,
            checked: Boolean
        ) {

            button?.setBackgroundResource(
                when (checked) {
                    true -> checkedDrawable
                    false -> uncheckedDrawable
                }
            )

            // INVISIBLE keeps the icon's space in the layout, so the label doesn't shift when the
            // button is toggled.
            checkIcon?.visibility = when (checked) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }

            // updateLayoutParams casts the button's layout params to
            // LinearLayoutCompat.LayoutParams and reapplies them, so the button's parent must
            // supply that type.
            if (checked)button?.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                topMargin = marginLayout ?: 0
                bottomMargin = marginLayout ?: 0
            } else button?.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                topMargin = 0
                bottomMargin = 0
            }

            // Checked and unchecked labels share one color; red appears only if textColor hasn't
            // been set yet.
            chechTextView?.setTextColor(
                textColor ?: Color.RED
            )
        }
    }
}
