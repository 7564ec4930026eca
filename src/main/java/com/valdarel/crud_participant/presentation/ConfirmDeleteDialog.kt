/*
 * Confirmation dialog with a transparent background: cancel only dismisses it, while apply
 * dismisses it and then runs the host-supplied delete callback. The message is the delete_person
 * string formatted with the fragment tag, so the tag passed when showing the dialog becomes its
 * argument.
 */
package com.valdarel.crud_participant.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.crud_participant.R
import com.valdarel.crud_participant.databinding.ConfirmDeleteDialogBinding
import com.valdarel.tribe.core.setBackgroundTransparent

class ConfirmDeleteDialog : DialogFragment() {

    private var _binding: ConfirmDeleteDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    private val binding: ConfirmDeleteDialogBinding
        get() = _binding ?: error("ConfirmDeleteDialogBinding == null")

    /**
     * Set by the host before apply is pressed; it defaults to a no-op, so an unset dialog only
     * closes.
     */
    var delete: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ConfirmDeleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()

        binding.tvDialogInfo.text = resources.getString(R.string.delete_person, tag)

        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonApply.setOnClickListener {
            dismiss()
            delete()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
    }
}
