/*
 * Screen for entering a new participant's first name, last name, Telegram username and phone; it
 * forwards each edit to the view model and renders whatever state the model emits. Text watchers
 * and the phone listener push input into the model, which exposes a state stream that drives the
 * save button, the field error labels and the progress bar. A separate error stream decides
 * whether to close the screen or show a dialog. The view binding exists only between onCreateView
 * and onDestroyView, so all listeners and observers are registered in onViewCreated against the
 * view lifecycle.
 */
package com.valdarel.crud_participant.presentation.add_participant

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valdarel.crud_participant.databinding.FragmentAddParticipantBinding
import com.valdarel.crud_participant.domain.ErrorType
import com.valdarel.crud_participant.presentation.AddParticipantsFragmentState
import com.valdarel.crud_participant.presentation.UserExistDialog
import com.valdarel.crud_participant.presentation.addCustomPhoneListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.addTopMarginInFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment

class AddParticipantFragment : Fragment() {

    private val model: AddParticipantsViewModel by viewModel()

    private var _binding: FragmentAddParticipantBinding? = null
    /**
     * Throws an IllegalStateException if the views are touched outside the onCreateView to
     * onDestroyView window, rather than silently returning null.
     */
    private val binding get() = _binding ?: error("FragmentAddParticipantBinding == null")

    companion object {
        // The eventId goes into the arguments under the same key the view model reads from its
        // SavedStateHandle; if that key is missing, the view model's constructor throws.
        fun newInstance(eventId: Long): AddParticipantFragment {
            val fragment = AddParticipantFragment()
            val args = Bundle()
            args.putLong("event_id_key", eventId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAddParticipantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        configure()
        goBack()
        errorState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // itself stays on the back stack.
        _binding = null
    }

    private fun configure() {
        with(binding) {

            // The click carries no data, because the model already holds the field values it has
            // collected from the watchers.
            buttonSave.setOnClickListener { model.submitButtonClick() }

            firstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Only the final text matters, so the before and on callbacks are empty.
                    // Leading and trailing spaces are cut, so "  Ann " reaches the model as "Ann".
                    model.firstNameChange(p0.toString().trim())
                }
            })

            lastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    model.lastNameChange(p0.toString().trim())
                }
            })

            telegram.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Trimmed the same way as the name fields, so "nick " is sent as "nick".
                    model.telegramChange(p0.toString().trim())
                }
            })
            // The phone value comes from the custom listener as it is and is passed on without
            // trimming.
            phone.addCustomPhoneListener {
                model.phoneChange(it)
            }

            // Passing viewLifecycleOwner ties collection to the lifetime of the view rather than
            // to the fragment's lifetime.
            model.state.observeWithLifecycle(viewLifecycleOwner, ::bindState)
        }
    }

    private fun bindState(state: AddParticipantsFragmentState) {
        with(binding) {
            buttonSave.isEnabled = state.submitButtonEnable
            // A null error gives null text, which clears the label, so each emission both shows
            // new errors and removes ones that are no longer present.
            labelPhone.text = state.phoneError?.asString(requireContext())
            labelFirstName.text = state.nameError?.asString(requireContext())
            labelLastName.text = state.lastNameError?.asString(requireContext())
            progressBar.root.isVisible = state.isLoading
        }
    }

    private fun errorState() {
        // Only SUCCESS leaves the screen. Edit and delete outcomes are ignored here, and
        // BAD_REQUEST is shown the same way as UNKNOWN.
        model.errorState.observeWithLifecycle(viewLifecycleOwner) {
            when (it) {
                ErrorType.SUCCESS -> { navigator().popBackStack() }
                ErrorType.SUCCESS_DELETE, ErrorType.SUCCESS_EDIT -> Unit
                ErrorType.BAD_REQUEST -> ErrorBottomSheet.showUnknownError(childFragmentManager)
                // The dialog is shown with an empty tag, so it cannot be found later by a distinct
                // tag.
                ErrorType.USER_EXIST -> UserExistDialog().show(childFragmentManager, "")
                ErrorType.INTERNET -> {
                    ErrorBottomSheet.internetErrorWithoutAction(childFragmentManager)
                }
                ErrorType.UNKNOWN -> ErrorBottomSheet.showUnknownError(childFragmentManager)
                ErrorType.SERVER -> ErrorBottomSheet.showServerError(childFragmentManager)
            }
        }
    }

    private fun goBack() {
        // The back arrow pops the same back stack as a successful save, but without saving.
        binding.arrowLeft.setOnClickListener {
            navigator().popBackStack()
        }
    }
}
