/*
 * Confirmation dialog for deleting the user's account. Cancel just closes it; delete asks the
 * settings view model, which is shared with the parent fragment, to delete the account and waits
 * for the boolean it reports back. On true it navigates to onboarding and closes. On false it
 * shows an error toast and stays open so the user can retry or cancel. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.valdarel.personal_profile.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdarel.personal_profile.databinding.DeleteAccountDialogBinding
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsViewModel
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.tribe.core.R
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.core.setBackgroundTransparent
import org.koin.androidx.viewmodel.ext.android.viewModel

class DialogAccountDelete : DialogFragment() {
    private var _binding: DeleteAccountDialogBinding? = null
    /**
     * Throws if the views are touched before onCreateView or after onDestroyView, for example from
     * a callback that arrives late.
     */
    private val binding
        get() = _binding ?: throw RuntimeException("DeleteAccountDialogBinding = null ")
    /**
     * Scoped to the parent fragment, so this dialog gets the same view model instance as the
     * screen that opened it; requireParentFragment throws unless the dialog was shown through a
     * fragment's child fragment manager.
     */
    private val personalProfileSettingsViewModel: PersonalProfileSettingsViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DeleteAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundTransparent()
        cancelButton()
        deleteButton()
    }

    private fun cancelButton() {
        binding.btCancel.setOnClickListener { dismiss() }
    }

    private fun deleteButton() {
        binding.btDelete.setOnClickListener {
           // The result comes back through a callback rather than a return value; this dialog
           // never reads the view model's state directly.
           personalProfileSettingsViewModel.deleteAccount { isDeleted ->
               if (isDeleted) {
                   navigator().goToOnboarding()
                   dismiss()
               } else {
                   // The error text comes from the core module's resources, not this module's.
                   val string = getString(R.string.error)
                   myToast(string)
               }
           }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
