/*
 * A confirmation dialog that offers to send the ticket again. Cancel only closes it. Apply closes
 * it and then calls sendTicketWithUserConfirm on the SendInvitationViewModel it shares with its
 * parent fragment. Its view binding exists only between onCreateView and onDestroyView.
 */
package com.valdarel.send_invitation.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.valdarel.send_invitation.databinding.ResendRequestDialogBinding
import com.valdarel.tribe.core.setBackgroundTransparent

class ResendRequestDialog : DialogFragment() {

    private var _binding: ResendRequestDialogBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding ?: error("ConfirmDeleteDialogBinding == null")

    /**
     * Scoped to the parent fragment, so this dialog gets the same ViewModel instance as its
     * parent. requireParentFragment throws if the dialog has no parent fragment.
     */
    private val sendInvitationViewModel by viewModels<SendInvitationViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ResendRequestDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonApply.setOnClickListener {
            dismiss()
            sendInvitationViewModel.sendTicketWithUserConfirm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
