/*
 * Hosts a password-change form: edits in the three fields are trimmed and passed to
 * ChangePasswordViewModel, and the validated state it emits sets field errors, hides the
 * old-password controls in reset mode and enables or disables the change button. onCreateView
 * inflates the binding, onViewCreated attaches the observer and every listener, and onDestroyView
 * clears the binding, so binding access outside that window throws. The reset link opens a
 * confirmation dialog. The change button sends the request and answers with a toast, leaving the
 * screen only when it succeeds.
 */
package com.valdarel.personal_profile.presentation.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.ChangePasswordLayoutBinding
import com.valdarel.personal_profile.presentation.dialog.ConfirmResetPasswordDialog
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.animationEnterTransitionSlide
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: ChangePasswordLayoutBinding? = null
    private val binding: ChangePasswordLayoutBinding
        get() = _binding ?: throw IllegalStateException("ChangePasswordLayoutBinding = null ")

    /**
     * Obtained through Koin and scoped to this fragment, so it survives view recreation while the
     * binding does not.
     */
    private val changePasswordViewModel by viewModel<ChangePasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ChangePasswordLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationEnterTransitionSlide(fm = this)
        addTopMarginInFragment(binding)
        observe()
        // Attached once; the field hides itself in reset mode.
        enterOldPassword()
        enterNewPassword()
        enterNewRepeatPassword()
        changePassword()
        resetPassword()
        goBack()
    }

    private fun observe() {
        // Tied to viewLifecycleOwner rather than the fragment, because onViewCreated runs again
        // for each new view and each view needs its own observer.
        changePasswordViewModel.passwordState.observeWithLifecycle(viewLifecycleOwner) {
            binding.tilOldPassword.error = it.oldPasswordError
            // In reset mode the old-password field, the forgot and reset links and the title are
            // hidden; the old-password error is still assigned but cannot be seen.
            binding.tilOldPassword.isVisible = !it.resetPasswordState
            binding.tvForgotPassword.isVisible = !it.resetPasswordState
            binding.tvReset.isVisible = !it.resetPasswordState
            binding.tvChangePassword.isVisible = !it.resetPasswordState

            binding.tilNewPassword.error = it.newPasswordError
            binding.tilConfirmNewPassword.error = it.newPasswordRepeatError

            // This follows the combined flag from the view model, so in reset mode an invalid old
            // password does not block the button.
            binding.btChangePassword.isEnabled = it.allFieldsValid
        }
    }

    private fun enterOldPassword() {
        // Trimming keeps leading and trailing spaces out of validation, so a field holding only
        // spaces reaches the view model as an empty string.
        binding.etOldPassword.doAfterTextChanged {
            changePasswordViewModel.enterOldPassword(
                it.toString().trim()
            )
        }
    }

    private fun enterNewPassword() {
        binding.etNewPassword.doAfterTextChanged {
            changePasswordViewModel.enterNewPassword(
                it.toString().trim()
            )
        }
    }

    private fun enterNewRepeatPassword() {
        binding.etConfirmNewPassword.doAfterTextChanged {
            changePasswordViewModel.enterNewRepeatPassword(
                it.toString().trim()
            )
        }
    }

    private fun changePassword() {
        binding.btChangePassword.setOnClickListener {
            // status is true when the use case reports success and false on error; only success
            // pops the screen, so after a failure the user stays on the form and can try again.
            changePasswordViewModel.changePassword(success = { status ->
                if (status) {
                    myToast(R.string.successful)
                    navigator().popBackStack()
                } else {
                    myToast(R.string.something_wrong)
                }
            })
        }
    }

    private fun resetPassword() {
        binding.tvReset.setOnClickListener {
            // Shown through childFragmentManager, so the dialog belongs to this fragment rather
            // than to the activity.
            ConfirmResetPasswordDialog().show(childFragmentManager, "")
        }
    }

    private fun goBack() {
        binding.ivStepBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }
}
