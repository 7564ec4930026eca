/*
 * Informational dialog with a transparent background whose only wired action is a cancel button
 * that dismisses it. The view binding exists only between onCreateView and onDestroyView and is
 * cleared when the view is destroyed.
 */
package com.valdarel.crud_participant.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.crud_participant.databinding.UserExistDialogBinding
import com.valdarel.tribe.core.setBackgroundTransparent

class UserExistDialog : DialogFragment() {

    private var _binding: UserExistDialogBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding: UserExistDialogBinding
        get() = _binding ?: error("UserExistDialogBinding == null")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UserExistDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not hold the destroyed views.
        _binding = null
    }
}
