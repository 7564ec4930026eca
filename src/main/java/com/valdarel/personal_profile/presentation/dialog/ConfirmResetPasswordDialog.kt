/*
 * Asks the user to confirm a password reset. It reuses the delete-account layout and replaces only
 * its title text. Confirm opens the code-entry screen and then closes the dialog, while cancel
 * only closes it.
 */
package com.valdarel.personal_profile.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.DeleteAccountDialogBinding
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.core.setBackgroundTransparent

class ConfirmResetPasswordDialog : DialogFragment() {

    private var _binding: DeleteAccountDialogBinding? = null
    private val binding
        get() = _binding ?: throw RuntimeException("DeleteAccount/ResetPasswordDialogBinding = null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DeleteAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogTitle.text = getString(R.string.want_to_reset_password)
        setBackgroundTransparent()
        confirmButton()
        cancelButton()
    }

    private fun confirmButton() {
        // The layout's delete button serves as the confirm action here. Navigation is requested
        // before dismiss so the next screen is queued while this dialog still exists.
        binding.btDelete.setOnClickListener {
            navigator().goToFragmentConfirmPasswordChange()
            dismiss()
        }
    }

    private fun cancelButton() {
        binding.btCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so nothing reads the destroyed views through the getter.
        _binding = null
    }

}
