/*
 * Shows a form for entering a new email twice, sends each edit to the view model after trimming
 * it, and renders the validation result it returns. The view model's state sets the error text on
 * both fields and decides whether the change button is enabled. Pressing that button navigates to
 * the confirmation screen with the confirm field's text, and the back icon pops the stack. The
 * binding exists only between onCreateView and onDestroyView, and all listeners and the observer
 * are set up in onViewCreated.
 */
package com.valdarel.personal_profile.presentation.change_email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valdarel.personal_profile.databinding.ChangeEmailLayoutBinding
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.animationEnterTransitionSlide
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ChangeEmailFragment : Fragment() {

    private var _binding: ChangeEmailLayoutBinding? = null
    /**
     * Throws instead of returning null when read outside the view's lifetime, so any access after
     * onDestroyView fails at once.
     */
    private val binding
        get() = _binding ?: throw IllegalStateException("ChangeEmailLayoutBinding = null ")

    private val changeEmailViewModel: ChangeEmailViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ChangeEmailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTopMarginInFragment(binding)
        animationEnterTransitionSlide(this)

        observe()
        enterNewEmail()
        enterNewRepeatEmail()
        changeEmail()
        goBack()
    }

    private fun observe() {
        // Each state replaces both error texts, and a null error clears that field's error. The
        // button stays enabled only while the view model marks all fields as valid.
        changeEmailViewModel.emailState.observeWithLifecycle(viewLifecycleOwner) {
            binding.tilNewEmail.error = it.newEmailError
            binding.tilConfirmNewEmail.error = it.newEmailRepeatError
            binding.btChangeEmail.isEnabled = it.allFieldsValid
        }
    }

    private fun enterNewEmail() {
        binding.etNewEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the whole trimmed text, so the view model always holds the
                // latest full value rather than a change.
                changeEmailViewModel.enterNewEmail(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    private fun enterNewRepeatEmail() {
        binding.etConfirmNewEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeEmailViewModel.enterNewRepeatEmail(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    private fun changeEmail() {
        binding.btChangeEmail.setOnClickListener {
            // The confirm field is trimmed here, matching the text that validation saw.
            val newEmail = binding.etConfirmNewEmail.text.toString().trim()
            // Only the confirm field is passed on, which is safe to use because the button is
            // enabled only while both fields pass validation.
            navigator().goToFragmentConfirmEmailChanges(newEmail)

        }
    }

    private fun goBack() {
        binding.ivStepBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the view hierarchy can be released, and any later use of binding
        // throws.
        _binding = null
        super.onDestroyView()
    }

}
