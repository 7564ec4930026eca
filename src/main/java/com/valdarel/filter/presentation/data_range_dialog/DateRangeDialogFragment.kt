/*
 * Shows a dialog with two text fields for a date range. While the user types, slashes are added
 * and the text is capped in length. On OK, a two-digit year is expanded, the pair is validated,
 * and the result is published to the parent fragment's view model. The dialog also collects that
 * view model's range state. It mirrors Success values and hints back into the fields, shows Error
 * messages, and hides errors for any other state. Focus changes publish ClearError, so errors
 * disappear as soon as the user returns to a field.
 */
package com.valdarel.filter.presentation.data_range_dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valdarel.filter.R
import com.valdarel.filter.databinding.DateRangeDialogFragmentBinding
import com.valdarel.filter.presentation.data_range_dialog.validator.ValidatorDataRange
import com.valdarel.filter.presentation.main.FilterFragmentViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import kotlinx.coroutines.launch

class DateRangeDialogFragment : DialogFragment() {

    private var _binding: DateRangeDialogFragmentBinding? = null

    /**
     * Throws if it is read before onCreateView sets the binding, or after the binding has been set
     * to null.
     */
    private val binding: DateRangeDialogFragmentBinding
        get() = _binding
            ?: throw RuntimeException("FilterFragmentBinding = null ")

    /**
     * Scoped to the parent fragment, so this dialog and its host share one view model;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val filterViewModel: FilterFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DateRangeDialogFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvOk.setOnClickListener {
            formatDateRange()
        }
        addSlash(
            binding.etCalendarDialogFrom,
            binding.etCalendarDialogFromEditText,
            resources.getString(R.string.begin)
        )
        addSlash(
            binding.etCalendarDialogTill,
            binding.etCalendarDialogTillEditText,
            resources.getString(R.string.till)
        )

        observeFilterFragmentViewModel()
    }

    private fun observeFilterFragmentViewModel(){
        lifecycleScope.launch {
            // Collection runs only while the dialog is resumed and restarts on each resume, so the
            // fields are refilled from the current state every time.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                filterViewModel.valuesRangeDate.collect {
                    // A Success value overwrites both fields and chooses each hint: the date
                    // format hint when a value is present, otherwise the default begin or till
                    // label.
                    when (it) {
                        is DataRangeState.Success -> {
                            binding.etCalendarDialogFromEditText.setText(it.data.first)
                            if (it.data.first.isNullOrEmpty()) {
                                binding.etCalendarDialogFrom.hint =
                                    resources.getString(R.string.begin)
                            } else {
                                binding.etCalendarDialogFrom.hint =
                                    resources.getString(R.string.date_formate)
                            }

                            binding.etCalendarDialogTillEditText.setText(it.data.second)
                            if (it.data.second.isBlank()) {
                                binding.etCalendarDialogTill.hint = resources.getString(R.string.till)
                            } else {
                                binding.etCalendarDialogTill.hint =
                                    resources.getString(R.string.date_formate)
                            }
                        }
                        is DataRangeState.Error -> {
                            binding.etCalendarDialogFrom.error = it.error.first
                            binding.etCalendarDialogTill.error = it.error.second
                        }
                        else -> {
                            binding.etCalendarDialogFrom.isErrorEnabled = false
                            binding.etCalendarDialogTill.isErrorEnabled = false
                        }
                    }
                }
            }
        }
    }


    /**
     * The year is expanded before validation, so the validator sees the full form. On success,
     * ClearError is published first, then the result, and then the dialog closes; on failure, only
     * the failing result is published, so the collector shows the errors.
     */
    private fun formatDateRange() {
        formatFullDate(binding.etCalendarDialogFromEditText)
        formatFullDate(binding.etCalendarDialogTillEditText)

        val validEditText = ValidatorDataRange(
            binding.etCalendarDialogFromEditText,
            binding.etCalendarDialogTillEditText
        )
        val result = validEditText.validate()

        if (result is DataRangeState.Success) {
            filterViewModel.setStateRangeDate(DataRangeState.ClearError)
            filterViewModel.setStateRangeDate(result)
            dismiss()
        } else {
            filterViewModel.setStateRangeDate(result)
        }
    }

    private fun addSlash(
        viewEditText: TextInputLayout,
        view: TextInputEditText,
        defaultHint: String
    ) {
        if (view.text.isNullOrBlank()) {
            viewEditText.hint = defaultHint
        } else {
            viewEditText.hint = resources.getString(R.string.date_formate)
        }

        // Every focus change, whether gained or lost, publishes ClearError. When the field loses
        // focus, the default hint comes back only if the field is empty.
        view.setOnFocusChangeListener { _, isFocused ->
            filterViewModel.setStateRangeDate(DataRangeState.ClearError)
            if (isFocused) {
                viewEditText.hint = resources.getString(R.string.date_formate)
            } else {
                if (view.text.isNullOrBlank()) viewEditText.hint = defaultHint
            }
        }
        view.addTextChangedListener(object : TextWatcher {
            private var isDeleting = false
            // Deletion is detected when more characters are replaced than inserted; for example, a
            // backspace gives i1 = 1 and i2 = 0.
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                isDeleting = i1 > i2
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null && !isDeleting) {
                    // Typing "12" reaches length 2 and becomes "12/"; "12/05" reaches length 5 and
                    // becomes "12/05/". setText fires the watcher again, but the new lengths of 3
                    // and 6 do not match, so it does not loop. The selection is moved to the end
                    // because setText replaces the text.
                    if (charSequence.length == SLASH_POSITION_1 || charSequence.length == SLASH_POSITION_2) {
                        view.setText(charSequence.toString() + "/")
                        view.text?.let { view.setSelection(it.length) }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // Text past ten characters is removed, for example "12/05/20245" becomes
                // "12/05/2024".
                if (editable != null && editable.length > MAX_LENGTH) editable?.delete(
                    MAX_LENGTH,
                    editable.length
                )
            }
        })
    }


    // Expands a two-digit year to four digits by inserting the current century.
    private fun formatFullDate(view: TextInputEditText) {
        // Only an eight-character entry is changed: "12/05/24" gets the current century (two
        // digits from %tC) inserted at index 6, so it becomes "12/05/2024" in this century.
        if (view.text != null && view.text!!.length == SHORT_DATE_FORMAT_LENGTH)
            view.text?.insert(
                SLASH_POSITION_2 + 1,
                String.format("%tC", Date())
            )
    }

    companion object {
        /**
         * Eight is the length with a two-digit year and ten is the length with a four-digit year.
         * The slash positions are the text lengths at which a slash is appended.
         */
        private const val SHORT_DATE_FORMAT_LENGTH = 8
        private const val MAX_LENGTH = 10
        private const val SLASH_POSITION_1 = 2
        private const val SLASH_POSITION_2 = 5
    }
}
