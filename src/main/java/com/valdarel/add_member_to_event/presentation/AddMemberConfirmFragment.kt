/*
 * Shows a yes/no confirmation dialog with a transparent window background. The yes button calls
 * the callback registered through setupCallback and then dismisses the dialog, while no only
 * dismisses it. setupCallback has to be called before the user taps yes, or yes just closes the
 * dialog like no.
 */
package com.valdarel.add_member_to_event.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.add_member_to_event.databinding.FragmentAddMemberConfirmBinding

class AddMemberConfirmFragment : DialogFragment() {

    private var _binding: FragmentAddMemberConfirmBinding? = null
    /**
     * Only valid while the inflated view exists; reading it before onCreateView or after onDestroy
     * throws.
     */
    private val binding: FragmentAddMemberConfirmBinding
        get() = _binding ?: throw IllegalStateException("FragmentAddMemberConfirmBinding")

    /**
     * Stays null until setupCallback is called; the safe call on yes then does nothing beyond
     * dismissing.
     */
    private var dialogCallback: ConfirmButtonClick? = null

    interface ConfirmButtonClick {
        fun onClickYes()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddMemberConfirmBinding.inflate(
            inflater, container, false
        )
        // Clears the window's default dialog background so only the layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonNo.setOnClickListener {
            dismiss()
        }
        binding.buttonYes.setOnClickListener {
            // The host is notified before dismiss, while the dialog is still attached.
            dialogCallback?.onClickYes()
            dismiss()
        }
    }

    fun setupCallback(callBack: ConfirmButtonClick) {
        dialogCallback = callBack
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
