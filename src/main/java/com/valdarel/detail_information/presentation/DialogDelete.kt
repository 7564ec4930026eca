/*
 * Confirmation dialog whose host sets the delete callback. The Delete button runs that callback
 * and then closes the dialog, while Cancel only closes it. When the dialog is shown with the
 * refuse-from-private tag, the title and button texts are replaced with the cancel-application,
 * yes and no strings; any other tag keeps the layout's own texts. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.valdarel.detail_information.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.detail_information.R
import com.valdarel.detail_information.databinding.DeleteEventDialogBinding
import com.valdarel.tribe.core.setBackgroundTransparent
import org.koin.core.context.GlobalContext

class DialogDelete : DialogFragment() {
    companion object { private const val TAG_REFUSE_FROM_PRIVATE = "refuse from private event" }

    private var _binding: DeleteEventDialogBinding? = null
    /**
     * Throws IllegalStateException if touched before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding ?: error("DialogDelete = null ")
    /**
     * Set by the host before the user taps Delete; if it stays null, Delete only dismisses.
     */
    var delete: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DeleteEventDialogBinding.inflate(inflater, container, false)
        .also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()
        cancelButton()
        deleteButton()
        // Runs after the binding is inflated, so the tag check can overwrite the default texts.
        changeState()
    }

    private fun changeState() {
        if (this.tag == TAG_REFUSE_FROM_PRIVATE) {
            // Strings are read from the Context held by Koin's global container, not from the
            // fragment's own context.
            binding.tvDialogTitle.text = GlobalContext.get().get<Context>().getString(R.string.cancel_application)
            binding.btDelete.text = GlobalContext.get().get<Context>().getString(R.string.yes)
            binding.btCancel.text = GlobalContext.get().get<Context>().getString(R.string.no)
        }
    }

    private fun cancelButton() = binding.btCancel.setOnClickListener { dismiss() }

    private fun deleteButton() = binding.btDelete.setOnClickListener {
        // The callback runs before dismiss, while the fragment is still attached.
        delete?.invoke()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not kept alive by this fragment.
        _binding = null
    }
}
