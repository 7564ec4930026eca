/*
 * Lets the user pick a date of birth with three NumberPickers for day, month and year, and shows
 * the picked date in a header. Every picker change runs updateDateTextView, which first limits the
 * day picker to the length of the chosen month and then refreshes the header texts. OK passes the
 * day, the zero-based month and the year to the listener and closes the dialog; cancel just closes
 * it.
 */
package com.valdarel.personal_profile.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.NumberPicker
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.DialogDatePickerBirthDateBinding
import java.text.DateFormatSymbols
import java.util.Calendar

class CustomDatePickerDialog(
    context: Context,
    private val listener: OnDateSetListener
) : Dialog(context) {

    /**
     * Inflated when the dialog is constructed, using the dialog's own inflater, so the views exist
     * before onCreate sets them as content.
     */
    private val binding = DialogDatePickerBirthDateBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupPickers()
        setupButtons()
        // Run once at start so the header and the day limit are correct before the user changes
        // anything.
        updateDateTextView()
    }

    private fun setupPickers() {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentMonth = calendar.get(Calendar.MONTH)

        with(binding.dayPicker) {
            // The top of the range follows the chosen month and year in updateDateTextView.
            configurePicker(this, 1, 31, currentDay)
        }
        with(binding.monthPicker) {
            // Values 0 to 11 match Calendar.MONTH and are displayed as the locale's month names.
            configurePicker(this, 0, 11, currentMonth, DateFormatSymbols().months)
        }
        with(binding.yearPicker) {
            // The year starts at 1995 within 1900 to 2022, while the day and month start at
            // today's values.
            configurePicker(this, CustomDatePickerDialog.MIN_YEAR, CustomDatePickerDialog.MAX_YEAR, CustomDatePickerDialog.DEFAULT_YEAR)
        }
    }

    private fun configurePicker(
        picker: NumberPicker,
        min: Int,
        max: Int,
        value: Int,
        displayedValues: Array<String>? = null
    ) {
        picker.minValue = min
        picker.maxValue = max
        picker.value = value
        // Null here, used for the day and year pickers, makes them show plain numbers.
        picker.displayedValues = displayedValues
        picker.setOnValueChangedListener { _, _, _ ->
            updateDateTextView()
        }
    }

    private fun setupButtons() {
        binding.okButton.setOnClickListener {
            // The month is zero-based, so March arrives as 2.
            listener.onDateSetStartEvent(
                binding.dayPicker.value,
                binding.monthPicker.value,
                binding.yearPicker.value
            )
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    private fun updateDateTextView() {
        // Example: year 2000 with month 1 sets the calendar to February 1, 2000, whose actual
        // maximum is 29. A selected day of 31 is then clamped down to 29.
        binding.dayPicker.maxValue = Calendar.getInstance().apply {
            set(binding.yearPicker.value, binding.monthPicker.value, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = binding.dayPicker.value
        val month = binding.monthPicker.value
        val year = binding.yearPicker.value
        binding.tvStartEndEvent.text = context.getString(R.string.date_of_birth)
        binding.tvTopNumberDate.text = day.toString()
        // A trailing comma separates the month name from the year.
        binding.tvTopTextMonth.text = "${DateFormatSymbols().months[month]},"
        binding.tvTopNumberYear.text = year.toString()
    }

    interface OnDateSetListener {
        fun onDateSetStartEvent(day: Int, month: Int, year: Int)
    }

    companion object {
        private const val MIN_YEAR = 1900
        private const val MAX_YEAR = 2022
        private const val DEFAULT_YEAR = 1995
    }
}
