package com.valdarel.create_event

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.create_event.databinding.FragmentConfirmDialogBinding

/**
 * Asks once more before the event is sent. Only the yes button acts; tapping outside dismisses.
 */
class ConfirmDialogFragment : DialogFragment() {

    private var _binding: FragmentConfirmDialogBinding? = null
    private val binding: FragmentConfirmDialogBinding
        get() = _binding ?: throw IllegalStateException("FragmentConfirmDialogBinding == null ")

    /**
     * Kept only in this field, not in arguments. A dialog rebuilt by the system has no callback,
     * so yes then only dismisses.
     */
    var dialogCallback: OnDialogButtonClickListener? = null

    interface OnDialogButtonClickListener {
        fun onDialogButtonClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btYes.setOnClickListener {
            dialogCallback?.onDialogButtonClick()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
