/*
 * Shows a dialog with a transparent background that offers two actions, both sent to the view
 * model shared with the parent fragment. Cancel closes the dialog and sends the ticket through
 * sendTicketWithUserConfirm. Apply closes it and asks to navigate to editing the participant.
 */
package com.valdarel.send_invitation.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.valdarel.send_invitation.databinding.UserNamerRequestDialogBinding
import com.valdarel.send_invitation.domain.NavigationType
import com.valdarel.tribe.core.setBackgroundTransparent

class UserNameRequestDialog : DialogFragment() {

    private var _binding: UserNamerRequestDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws.
     */
    private val binding get() = _binding ?: error("ConfirmDeleteDialogBinding == null")
    /**
     * The parent fragment owns this view model, so the dialog gets the same instance as its host;
     * requireParentFragment throws when there is no parent.
     */
    private val sendInvitationViewModel by viewModels<SendInvitationViewModel>(
        ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = UserNamerRequestDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()
        binding.buttonCancel.setOnClickListener {
            dismiss()
            sendInvitationViewModel.sendTicketWithUserConfirm()
        }
        binding.buttonApply.setOnClickListener {
            dismiss()
            sendInvitationViewModel.navigation(NavigationType.EDIT_PARTICIPANT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
