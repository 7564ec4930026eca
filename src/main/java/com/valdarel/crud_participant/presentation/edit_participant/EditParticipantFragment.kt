/*
 * Edits an existing participant by reusing the add-participant layout and switching it into edit
 * mode with a delete button, a warning message and edit labels. Name and Telegram inputs send
 * trimmed text to the view model on each change, and phone input goes through the shared phone
 * listener. The model's state stream sets the save button, field error labels and progress bar.
 * Its error stream chooses the outcome: navigate after a successful delete or edit, or show a
 * dialog or error sheet. The fragment expects its arguments from newInstance.
 */
package com.valdarel.crud_participant.presentation.edit_participant

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valdarel.crud_participant.databinding.FragmentAddParticipantBinding
import com.valdarel.crud_participant.domain.ErrorType
import com.valdarel.crud_participant.presentation.AddParticipantsFragmentState
import com.valdarel.crud_participant.presentation.ConfirmDeleteDialog
import com.valdarel.crud_participant.presentation.UserExistDialog
import com.valdarel.crud_participant.presentation.addCustomPhoneListener
import com.valdarel.tribe.core.Arguments
import com.valdarel.tribe.core.R
import com.valdarel.tribe.core.data.entities.Participant
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.addTopMarginInFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditParticipantFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws instead of touching a dead view.
     */
    private var _binding: FragmentAddParticipantBinding? = null
    private val binding get() = _binding
        ?: throw IllegalStateException("FragmentAddParticipantBinding == null")

    /**
     * Read from the arguments under the same key that newInstance writes.
     */
    private val participant: Participant by Arguments("participant_key", Participant::class.java)
    /**
     * Read from the arguments on every access; if the key is absent, Bundle returns 0.
     */
    private val eventId: Long
        get() = requireArguments().getLong("event_id_key")
    private val model: EditParticipantsViewModel by viewModel()

    /**
     * First and last name joined by one space, e.g. "Ann Lee", used as the delete dialog's tag.
     */
    private val fullName: String
        get() = String.format(
            "%s %s",
            participant.firstName,
            participant.lastName
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddParticipantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * configure must run before the other steps because it attaches the listeners and fills the
     * fields that the model relies on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        configure()
        goBack()
        addOrEditState()
        errorState()
    }

    private fun configure() {
        binding.buttonSave.setOnClickListener {
            model.editButtonClick()
        }

        // Deletion never happens directly: the model's delete call is handed to the confirmation
        // dialog as its delete callback.
        binding.buttonDeleted.setOnClickListener {
            val dialog = ConfirmDeleteDialog()
            dialog.show(parentFragmentManager, fullName)
            dialog.delete = { model.deleteButtonClick() }
        }
        binding.firstName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // no need
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trimming means trailing or leading spaces never reach the model's
                    // validation.
                    model.firstNameChange(s.toString().trim())
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no need
                }
            }
        )

        binding.lastName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // no need
                }

                override fun afterTextChanged(s: Editable?) {
                    model.lastNameChange(s.toString().trim())
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no need
                }
            }
        )
        binding.telegram.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // no need
                }

                override fun afterTextChanged(s: Editable?) {
                    model.telegramChange(s.toString().trim())
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no need
                }
            }
        )

        // The phone value goes to the model exactly as the custom listener reports it, without
        // trimming.
        binding.phone.addCustomPhoneListener { res -> model.phoneChange(res) }
        // Observation is tied to the view lifecycle, so bindState never runs after onDestroyView
        // clears the binding.
        model.state.observeWithLifecycle(viewLifecycleOwner, ::bindState)

        // The fields are filled after the listeners are attached, so each setText reaches the
        // model as a change and its state starts from the participant's stored values.
        binding.firstName.setText(participant.firstName)
        binding.lastName.setText(participant.lastName)
        binding.phone.setText(participant.phoneNumber)
        binding.telegram.setText(participant.telegramUsername)
    }

    private fun bindState(state: AddParticipantsFragmentState) {
        binding.buttonSave.isEnabled = state.submitButtonEnable
        // A null error sets the label text to null, which clears any earlier message.
        binding.labelPhone.text = state.phoneError?.asString(requireContext())
        binding.labelFirstName.text = state.nameError?.asString(requireContext())
        binding.labelLastName.text = state.lastNameError?.asString(requireContext())
        binding.progressBar.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The shared layout starts in add mode, so edit mode has to reveal the warning and delete
     * button and relabel the title and save button.
     */
    private fun addOrEditState() {
        binding.warningMessage.visibility = View.VISIBLE
        binding.buttonDeleted.visibility = View.VISIBLE
        binding.buttonSave.text = resources.getString(R.string.apply)
        binding.titleFragment.text =
            resources.getString(com.valdarel.crud_participant.R.string.edit_participant)
    }

    private fun errorState() {
        model.errorState.observeWithLifecycle(viewLifecycleOwner) { errorType ->
            when (errorType) {
                // Plain success needs no reaction on this screen.
                ErrorType.SUCCESS -> Unit
                ErrorType.SUCCESS_DELETE -> backToSearchParticipantFragment()
                ErrorType.SUCCESS_EDIT -> goBackAfterEditUser()
                // Shown with an empty tag in the child manager, so it stays attached to this
                // fragment.
                ErrorType.USER_EXIST -> UserExistDialog().show(childFragmentManager, "")
                ErrorType.SERVER -> ErrorBottomSheet.showServerError(childFragmentManager)
                ErrorType.BAD_REQUEST -> ErrorBottomSheet.showUnknownError(childFragmentManager)
                ErrorType.INTERNET -> ErrorBottomSheet
                    .internetErrorWithoutAction(childFragmentManager)

                ErrorType.UNKNOWN ->
                    ErrorBottomSheet.showUnknownError(childFragmentManager)
            }
        }
    }

    private fun backToSearchParticipantFragment() {
        // Pops every entry above the one named SearchParticipantsFragment and keeps that entry
        // itself.
        navigator().popBackStack("SearchParticipantsFragment", popBackStackInclusive = false)
    }

    private fun goBackAfterEditUser() {
        // The pop happens first, so the invitation screen is pushed on top of the search screen
        // and going back from it skips this edit screen.
        backToSearchParticipantFragment()
        // The copy trims the names and Telegram value the same way the model received them.
        navigator().goToSendInvitationFragment(
            eventId,
            participant.copy(
                firstName = binding.firstName.text.toString().trim(),
                lastName = binding.lastName.text.toString().trim(),
                phoneNumber = binding.phone.text.toString(),
                telegramUsername = binding.telegram.text.toString().trim()
            )
        )
    }

    private fun goBack() {
        binding.arrowLeft.setOnClickListener {
            // Leaves with a single pop and does not save pending edits.
            navigator().popBackStack()
        }
    }

    companion object {

        /**
         * The keys written here must match the ones read by the participant and eventId
         * properties.
         */
        fun newInstance(eventId: Long, participant: Participant): EditParticipantFragment {
            return EditParticipantFragment().apply {
                arguments = Bundle().apply {
                    putLong("event_id_key", eventId)
                    putParcelable("participant_key", participant)
                }
            }
        }
    }
}
