/*
 * Drives a registration screen: each input layout forwards its text to a matching
 * RegistrationViewModel method, and the screen is redrawn from the view model's state flow through
 * bindState. The binding is created in onViewCreated and cleared in onDestroyView, so configure
 * and bindState depend on a live view. Errors from the view model are reduced to their first
 * message and shown as a long Toast. Navigation is handed to the activity's fragment manager. The
 * name and email inputs also call check methods on the view model through setStateChanged.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.registration_country.R
import com.valdarel.tribe.registration_country.databinding.FragmentRegistrationBinding
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationFragment : Fragment(R.layout.fragment_registration) {

    /**
     * Throws IllegalStateException instead of returning null when read while no view is bound.
     */
    private val binding: FragmentRegistrationBinding
        get() = _binding ?: error("FragmentRegistrationBinding is null")

    /**
     * Nullable backing field, so the views are not kept referenced after onDestroyView.
     */
    private var _binding: FragmentRegistrationBinding? = null

    /**
     * These getters read binding on each use, so they must not be touched before onViewCreated sets
     * _binding.
     */
    private val nameInput
        get() = binding.nameInputLayout

    private val emailInput
        get() = binding.emailInputLayout

    private val passwordInput
        get() = binding.passInputLayout

    private val passwordConfirmInput
        get() = binding.passCheckLayout

    private val registrationViewModel by viewModel<RegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from fragment_registration by the constructor argument,
        // and must run before configure because every input getter reads binding.
        _binding = FragmentRegistrationBinding.bind(view)
        configure()
    }

    private fun configure() {
        binding.submitButton.setOnClickListener { registrationViewModel.submitButtonClick() }
        binding.loginLink.setOnClickListener { registrationViewModel.loginLinkClick() }

        nameInput.setTextChanger(registrationViewModel::usernameChange)
        emailInput.setTextChanger(registrationViewModel::emailChange)
        passwordInput.setTextChanger(registrationViewModel::passwordChange)
        passwordConfirmInput.setTextChanger(registrationViewModel::confirmPasswordChange)

        // State updates go to bindState with viewLifecycleOwner as the owner, the same span in
        // which _binding is set.
        registrationViewModel.state.observeWithLifecycle(viewLifecycleOwner, ::bindState)
        registrationViewModel.observeNavigation(requireActivity().supportFragmentManager)
        // Null error values are dropped, and only the first of messages is shown. An empty
        // messages list would make first() throw NoSuchElementException.
        registrationViewModel.getErrors().filterNotNull().map { it.messages.first() }
            .observeWithLifecycle(viewLifecycleOwner, ::showMessage)

        nameInput.setStateChanged(registrationViewModel::checkUsername)
        emailInput.setStateChanged(registrationViewModel::checkEmail)

        // Top padding is rect.top plus the top inset, so 16 and 24 give 40. The insets are
        // returned unchanged.
        binding.root.doOnApplyWindowInsets { view, insets, rect ->
            view.updatePadding(
                top = rect.top + insets.getTopInset()
            )

            insets
        }
    }

    internal fun bindState(state: RegistrationFragmentState) {
        // A null error yields null through ?., which clears that field's error text.
        with(requireContext()) {
            binding.submitButton.isEnabled = state.submitButtonEnable

            nameInput.error = state.nameError?.asString(this)
            emailInput.error = state.emailError?.asString(this)
            passwordInput.error = state.passError?.asString(this)
            passwordConfirmInput.error = state.confirmPassError?.asString(this)

            when (state.nameLabel) {
                UsernameStatus.FREE -> {
                    nameInput.labelColor = getColor(R.color.label_free_name)
                    nameInput.labelText = getString(R.string.label_free)
                }

                UsernameStatus.OCCUPIED -> {
                    nameInput.labelColor = getColor(R.color.label_error_name)
                    nameInput.labelText = getString(R.string.label_occupied)
                }

                // NONE only blanks the label text; labelColor keeps its last value.
                UsernameStatus.NONE -> {
                    nameInput.labelText = ""
                }
            }

            // The email label reuses the UsernameStatus enum but shows email-specific strings.
            when (state.emailLabel) {
                UsernameStatus.FREE -> {
                    emailInput.labelColor = getColor(R.color.label_free_name)
                    emailInput.labelText = getString(R.string.label_free_email)
                }

                UsernameStatus.OCCUPIED -> {
                    emailInput.labelColor = getColor(R.color.label_error_name)
                    emailInput.labelText = getString(R.string.label_occupied_email)
                }

                UsernameStatus.NONE -> {
                    emailInput.labelText = ""
                }
            }
        }
    }

    internal fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onViewCreated, reading binding throws.
        _binding = null
    }
}
