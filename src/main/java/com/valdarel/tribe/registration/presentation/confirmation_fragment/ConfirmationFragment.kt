/*
 * Confirmation screen with four code fields that shows the email from the navigation arguments.
 * Once the view exists, it binds views, wires retry and the code fields, and toasts view-model
 * messages. A completed entry goes to the view model together with registrationId.
 */
package com.valdarel.tribe.registration.presentation.confirmation_fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.registration.data.ConfirmationFragmentArgs
import com.valdarel.tribe.registration.data.args
import com.valdarel.tribe.registration_country.R
import com.valdarel.tribe.registration_country.databinding.FragmentConfirmationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmationFragment : Fragment(R.layout.fragment_confirmation) {

    private var _binding: FragmentConfirmationBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so every use must fall within
     * the view's lifetime.
     */
    private val binding get() = _binding ?: error("FragmentConfirmationBinding? = null")

    private val confirmationViewModel: ConfirmationViewModel by viewModel()

    /**
     * Built on each use from the current binding, so it always holds the live view's fields.
     */
    private val pinList
        get() = listOf(binding.code1, binding.code2, binding.code3, binding.code4)

    private val navArgs: ConfirmationFragmentArgs by args()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before every binding read below, since binding throws while _binding is null.
        _binding = FragmentConfirmationBinding.bind(view)

        binding.targetEmail.setText(navArgs.email)

        binding.retryCode.setOnClickListener {
            confirmationViewModel.retryRequest()
        }

        configurePin()

        // Uses viewLifecycleOwner, which matches the period in which the binding exists.
        confirmationViewModel.messages.observeWithLifecycle(viewLifecycleOwner, ::showMessage)

    }

    private fun configurePin() {
        pinList.setFocus({it.isNotBlank()}, {it.isBlank()}, 0)
        pinList.onCompleteInputPin()  {
            // The completed entry is turned into one Int and passed on as the full code.
            onPinComplete(it.toInt())
        }
    }

    private fun onPinComplete(digit: Int) {
        confirmationViewModel.confirmEmail(navArgs.registrationId, digit)
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment doesn't hold the destroyed view.
        _binding = null
    }


}
