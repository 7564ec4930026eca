/*
 * Shows the participants of an event in a bottom sheet and opens a tapped participant's profile
 * through invokeIfAuthorized. The participant list comes from the parent fragment's
 * DetailInformationViewModel. The view binding exists only between onCreateView and onDestroyView.
 * The adapter is created in onViewCreated and filled by a collector that runs only while the
 * dialog is resumed.
 */
package com.valdarel.detail_information.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valdarel.detail_information.databinding.ListMembersDialogBinding
import com.valdarel.detail_information.presentation.DetailInformationViewModel
import com.valdarel.detail_information.presentation.invokeIfAuthorized
import com.valdarel.detail_information.presentation.dialog.adapter.MembersAdapter
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.navigation.navigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

internal class MembersBottomSheetDialog : BottomSheetDialogFragment(), KoinComponent {

    private var _binding: ListMembersDialogBinding? = null
    private val binding: ListMembersDialogBinding
        get() {
            // Throws if read before onCreateView has run or after onDestroyView has cleared the
            // backing field.
            return _binding
                ?: throw IllegalStateException("ListMembersDialogBinding? = null")
        }

    // Shares the view model of the parent fragment
    private val detailInfoViewModel: DetailInformationViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Injected through Koin and passed to invokeIfAuthorized, which decides whether a participant
     * click navigates.
     */
    private val applicationToken: ApplicationToken by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ListMembersDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handler navigates using only the participant's participantId.
        val adapter = MembersAdapter { participant ->
            invokeIfAuthorized(applicationToken) {
                navigator().goToProfileAnotherUser(
                    anotherUserId = participant.participantId
                )
            }
        }
        binding.mapItemsRecycler.adapter = adapter

        lifecycleScope.launch {
            // Collection starts each time the fragment is resumed and is cancelled when it pauses,
            // so list updates are not applied while it is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                detailInfoViewModel.eventInfo.collect { eventInfo ->

                    if (!eventInfo.usersWhoParticipantsOfEvent.isNullOrEmpty()) {
                        // A null or empty participant list is skipped, so the adapter keeps the
                        // last non-empty list instead of clearing.
                        adapter.submitList(eventInfo.usersWhoParticipantsOfEvent)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Releases the view hierarchy; any later access to binding throws.
        _binding = null
        super.onDestroyView()
    }
}
