/*
 * Reusable yes/no dialog for three event actions that borrows the account-delete layout and
 * changes only its title. The fragment tag passed to show selects the title, and any other tag
 * throws as soon as the view is created. Callers assign the `delete` lambda before the user
 * presses delete; the delete button runs it and then closes the dialog.
 */
package com.valdarel.personal_profile.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.DeleteAccountDialogBinding
import com.valdarel.tribe.core.setBackgroundTransparent

class DialogDeleteEvent : DialogFragment() {
    private var _binding: DeleteAccountDialogBinding? = null
    private val binding
        get() = _binding ?: throw RuntimeException("DialogDeleteEventBinding = null ")
    /**
     * Defaults to a no-op. It is a plain field, so a dialog the framework recreates after a
     * configuration change has lost the caller's action.
     */
    var delete: () -> Unit = {}

    /**
     * These constants are private, so callers must pass the identical literal strings as the tag
     * for setTitleText to match.
     */
    companion object {
        private const val TAG_DELETE_EVENT = "delete event"
        private const val TAG_REFUSE_THE_INVITATION = "refuse the invitation"
        private const val TAG_REFUSE_PARTICIPATE = "refuse the participate"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DeleteAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()
        setTitleText()
        cancelButton()
        deleteButton()
    }

    // The dialog title depends on the tag the dialog was shown with
    private fun setTitleText() {
        // Example: show(fm, "refuse the invitation") sets the refuse_invitation text. A null or
        // misspelled tag reaches the else branch and crashes during onViewCreated.
        binding.tvDialogTitle.text = when (tag) {
            TAG_DELETE_EVENT -> getString(R.string.confirm_delete_own_event)
            TAG_REFUSE_THE_INVITATION -> getString(R.string.refuse_invitation)
            TAG_REFUSE_PARTICIPATE -> getString(R.string.refuse_participate)
            else -> throw Exception("Unknown tag in DialogDeleteEvent")
        }
    }

    private fun cancelButton() {
        binding.btCancel.setOnClickListener { dismiss() }
    }

    private fun deleteButton() {
        binding.btDelete.setOnClickListener {
            // The action runs before dismiss, while the dialog is still attached.
            delete()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
