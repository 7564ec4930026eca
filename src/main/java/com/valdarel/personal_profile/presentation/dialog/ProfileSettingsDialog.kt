/*
 * Two-step phone verification dialog. It opens in the phone-entry state: a phone title and icon, a
 * formatted phone field, and only the request-pin button. A valid number switches it to the pin
 * state, where the number is locked and the pin field, send and cancel appear. Send closes the
 * dialog only for a pin of exactly four characters. There is no way back from the pin state to
 * phone entry.
 */
package com.valdarel.personal_profile.presentation.dialog

import android.text.InputType
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.ProfileSettingsDialogBinding
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.tribe.core.setBackgroundTransparent

class ProfileSettingsDialog : DialogFragment() {
    private var _binding: ProfileSettingsDialogBinding? = null
    /**
     * Public, so other code can reach the views, but it throws outside the view lifecycle.
     */
    val binding
        get() = _binding ?: throw RuntimeException("ProfileSettingsDialogBinding = null ")

    companion object {
        const val PHONE_TAG = "phone_tag"
        // The check is strictly greater, so at least ten characters are needed. Those characters
        // include the spaces or dashes inserted by the formatting watcher, so "123456789" is
        // rejected while ten typed characters pass.
        private const val PHONE_NUMBERS_COUNT = 9
        private const val PIN_COUNT = 4

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileSettingsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneType()
        setBackgroundTransparent()
        // Cancel's listener is attached immediately, but the button stays hidden until the pin
        // state makes it visible.
        btCancel()
    }

    private fun phoneType() {
        phoneState()
        with(binding) {
            btRequestPin.setOnClickListener {
                // Both rules must hold; otherwise the same toast is shown and the dialog stays in
                // phone-entry state.
                if (etInputNumber.text.toString().isNotBlank() &&
                    etInputNumber.length() > PHONE_NUMBERS_COUNT
                ) {
                    pinState()
                } else {
                    myToast(R.string.enter_correct)
                }
            }
            btSend.setOnClickListener {
                // Any length other than PIN_COUNT, such as 3 or 5, is rejected with the toast, and
                // the pin state is kept.
                if (inputPin.length() == PIN_COUNT) {
                    dismiss()
                } else {
                    myToast(R.string.enter_correct)
                }
            }
        }
    }

    private fun phoneState() {
        with(binding) {
            ivDialogTitle.setImageResource(R.drawable.phone)
            // The safe calls leave the title null if the fragment has no context.
            tvDialogTitle.text = context?.resources?.getString(R.string.add_phone)
            phoneContainer.visibility = View.VISIBLE
            with(etInputNumber) {
                hint = this.context.resources.getString(R.string.write_phone_number)
                inputType = InputType.TYPE_CLASS_PHONE
                // The watcher is added once per view creation because phoneState runs only from
                // onViewCreated.
                addTextChangedListener(PhoneNumberFormattingTextWatcher())
            }
            btSend.visibility = View.GONE
            btCancel.visibility = View.GONE
            btRequestPin.visibility = View.VISIBLE
        }
    }

    private fun pinState() {
        with(binding) {
            // Full phone number (country code + entered number); the result is not used
            countryCodeInput.selectedCountryCode + etInputNumber.text.toString()
            tvDialogTitle.text = context?.resources?.getString(R.string.enter_pin)
            // Disabling the field keeps the number fixed while the pin is being entered.
            etInputNumber.isEnabled = false
            inputPin.visibility = View.VISIBLE
            btSend.visibility = View.VISIBLE
            btCancel.visibility = View.VISIBLE
            btRequestPin.visibility = View.GONE
        }
    }

    private fun btCancel() {
        binding.btCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
