/*
 * Runs the last step of creating or editing an event. The user enters contact details and confirms
 * in a dialog. The fragment then uploads newly picked images and sends a create or update request
 * through the activity-scoped CreateEventViewModel. Control runs from the confirm button to
 * ConfirmDialogFragment, back through onDialogButtonClick to startCreatingEvent, which sets
 * Loading and starts the upload; the resulting AvatarLoaded state makes handleState call nextStep,
 * which builds the request body. Contacts, image lists and request bodies live in the shared
 * ViewModel, so they persist across the creation screens, and results come back as
 * SecondScreenState values.
 */
package com.valdarel.create_event

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.create_event.data.dto.ContactInfo
import com.valdarel.create_event.data.dto.CreateEventBodyDto
import com.valdarel.create_event.data.dto.UpdateEventDto
import com.valdarel.create_event.databinding.FragmentConfirmBinding
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.core.callBackForInvitedGuests
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConfirmFragment : Fragment(), ConfirmDialogFragment.OnDialogButtonClickListener {
    /**
     * Set in onCreateView; reading binding before that throws IllegalStateException.
     */
    private var _binding: FragmentConfirmBinding? = null
    private val binding: FragmentConfirmBinding
        get() = _binding ?: throw IllegalStateException(
            "FragmentConfirmBinding == null "
        )
    /**
     * Scoped to the activity, so the drafted event, contacts and images are shared with the other
     * creation screens.
     */
    private val createEventViewModel: CreateEventViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupData fills the contact fields before the Telegram filter is attached, so restored
        // text is set without passing through the watcher.
        initView()
        setButtonName()
        setupData()
        checkState()
        onBackArrowPresses()
        createEvent()
        addTextFilterToTelegramNickName()
        retryButton()
    }

    private fun setButtonName() {
        // Only edit mode changes the label; otherwise the layout's own text stays.
        if (createEventViewModel.ifEdit)
            binding.btnCreateEventConfirm.text = getString(R.string.update)
    }

    private fun createEvent() {
        // Tapping sends nothing yet; it only opens the confirm dialog, whose positive answer
        // arrives in onDialogButtonClick.
        binding.btnCreateEventConfirm.setOnClickListener {
            confirm()
        }
    }

    private fun initView() {
        // Top padding becomes rect.top plus the top system inset; the other sides keep the view's
        // current padding.
        binding.root.doOnApplyWindowInsets { view, windowInsetsCompat, rect ->
            val topPadding = rect.top + windowInsetsCompat.getTopInset()
            view.setPadding(
                view.paddingLeft,
                topPadding,
                view.paddingRight,
                view.paddingBottom
            )
            windowInsetsCompat
        }
    }

    private fun onBackArrowPresses() {
        binding.backArrowConfirm.setOnClickListener {
            // Contacts typed so far are stored in the ViewModel before leaving, so setupData can
            // restore them when this screen is shown again.
            createEventViewModel.contactInfo = getContacts()
            navigator().popBackStack()
        }
    }

    private fun checkState() {
        // Null states are skipped; each non-null state goes to handleState.
        createEventViewModel.secondScreenState.observeWithLifecycleLatestResume(
            viewLifecycleOwner
        ) { state ->
            state?.let { handleState(it) }
        }
    }

    private fun retryButton() {
        // Replaces the retry handler held by ErrorBottomSheet. Network, server and unknown errors
        // restart the whole upload-and-send flow. A duplicate event name goes back the same way as
        // the back arrow, saving contacts first. Other error types do nothing.
        ErrorBottomSheet.checkErrorState = {
            when (it) {
                ErrorType.INTERNET_ERROR -> startCreatingEvent()
                ErrorType.SERVER_ERROR -> startCreatingEvent()
                ErrorType.UNKNOWN_ERROR -> startCreatingEvent()
                ErrorType.EVENT_NAME_ALREADY_EXISTS -> {
                    binding.backArrowConfirm.callOnClick()
                }

                else -> {}
            }
        }
    }


    private fun handleState(secondScreenState: SecondScreenState) {
        when (secondScreenState) {
            is SecondScreenState.Loading -> binding.progressBarConfirm.visibility = View.VISIBLE
            is SecondScreenState.AvatarLoaded -> {
                // AvatarLoaded is replaced by Loading at once, so a later re-delivery of the
                // current state does not run nextStep and send the request a second time.
                createEventViewModel.setSecondScreenState(SecondScreenState.Loading)
                nextStep()
            }

            is SecondScreenState.UpdatedEvent, is SecondScreenState.EventResponse -> {
                // On success the draft is cleared, invited guests are reset to an empty list, the
                // stack is popped up to and including the main create-event screen, and the feed
                // opens.
                createEventViewModel.clearModel()
                callBackForInvitedGuests(listOf())
                CreateEventMainFragment::class.simpleName?.let {
                    navigator().popBackStack(it, true)
                }
                navigator().goToFeed()
            }

            is SecondScreenState.ApiError -> {
                binding.progressBarConfirm.visibility = View.GONE
                // Branch order matters: any code of 500 or above is a server error, 409 is a
                // duplicate name, 413 a photo that is too large, and anything else, such as 400 or
                // 404, is shown as unknown.
                when {
                    secondScreenState.code >= 500 -> {
                        ErrorBottomSheet.showServerError(childFragmentManager)
                    }

                    secondScreenState.code == 409 -> {
                        ErrorBottomSheet.eventNameAlreadyExists(childFragmentManager)
                    }

                    secondScreenState.code == 413 -> {
                        ErrorBottomSheet.toBigPhoto(childFragmentManager)
                    }

                    else -> {
                        ErrorBottomSheet.showUnknownError(childFragmentManager)
                    }
                }
            }

            is SecondScreenState.NetworkError -> {
                binding.progressBarConfirm.visibility = View.GONE
                ErrorBottomSheet.showInternetError(childFragmentManager)
            }

            is SecondScreenState.UnknownError -> {
                binding.progressBarConfirm.visibility = View.GONE
                ErrorBottomSheet.showUnknownError(childFragmentManager)
            }
        }
    }

    override fun onDialogButtonClick() {
        startCreatingEvent()
    }

    private fun confirm() {
        val dialog = ConfirmDialogFragment()
        // The fragment itself receives the dialog's button callback; the dialog lives in the child
        // fragment manager.
        dialog.dialogCallback = this@ConfirmFragment
        dialog.show(childFragmentManager, "ConfirmDialogFragment")
    }

    /**
     * Builds contacts in a fixed order (URL, PHONE, TELEGRAM, WHATSAPP) and skips blank fields.
     * Text is kept as typed, so " 123 " is added with its spaces. If every field is blank, the
     * list is empty.
     */
    private fun getContacts(): List<ContactInfo> {
        val contactList: MutableList<ContactInfo> = mutableListOf()
        binding.url.text.toString().takeIf { it.isNotBlank() }?.let {
            contactList.add(ContactInfo(it, "URL"))
        }
        binding.phone.text.toString().takeIf { it.isNotBlank() }?.let {
            contactList.add(ContactInfo(it, "PHONE"))
        }
        binding.telegram.text.toString().takeIf { it.isNotBlank() }?.let {
            contactList.add(ContactInfo(it, "TELEGRAM"))
        }
        binding.watsapp.text.toString().takeIf { it.isNotBlank() }?.let {
            contactList.add(ContactInfo(it, "WHATSAPP"))
        }
        return contactList
    }

    private fun setupData() {
        // Types other than the four known ones are ignored; if a type appears twice, the later
        // value wins.
        createEventViewModel.contactInfo.forEach {
            when (it.contactType) {
                "WHATSAPP" -> binding.watsapp.setText(it.contact)
                "TELEGRAM" -> binding.telegram.setText(it.contact)
                "URL" -> binding.url.setText(it.contact)
                "PHONE" -> binding.phone.setText(it.contact)
            }
        }
    }

    /**
     * Edit mode copies updateEventBodyDto with the uploaded avatars, the ids to delete and the
     * contacts, then calls updateEvent. Create mode copies createEventBodyDto without a delete
     * list. If the stored body is null, nothing is sent and the state stays Loading.
     */
    private fun nextStep() {
        val contactList = getContacts()
        if (createEventViewModel.ifEdit) {
            val updateEvent = createEventViewModel.updateEventBodyDto?.copy(
                avatarsForAdding = createEventViewModel.avatarListToCreate,
                avatarsForDeleting = createEventViewModel.editEventImageListToDelete,
                contactInfo = contactList
            )
            updateEvent?.let { updateEventBodyDto ->
                createEventViewModel.updateEvent(updateEventBodyDto)
            }
        } else {
            val event = createEventViewModel.createEventBodyDto?.copy(
                avatarsForAdding = createEventViewModel.avatarListToCreate,
                contactInfo = contactList
            )
            event?.let { createEventBodyDto ->
                createEventViewModel.createEvent(createEventBodyDto)
            }
        }
    }

    private fun startCreatingEvent() {
        // Loading shows the progress bar before any upload starts.
        createEventViewModel.setSecondScreenState(SecondScreenState.Loading)
        if (createEventViewModel.ifEdit) {
            val listWithAllImages =
                createEventViewModel.eventImageList.value?.map { it.toString() } ?: emptyList()
            // A first entry ending in "jpeg" is taken to mean the list holds already uploaded
            // URLs. In either case the upload in getEventAvatarUrl sends only newly picked
            // images, sets AvatarLoaded, and handleState then calls nextStep.
            if (listWithAllImages.firstOrNull()?.endsWith("jpeg") == true) {
                getEditEventAvatarsForDelete()
                getEventAvatarUrl()
            } else {
                getEditEventAvatarsForDelete()
                getEventAvatarUrl()
            }
        } else {
            getEventAvatarUrl()
        }
    }

    /**
     * Compares the current images with defaultAvatarList. If the first entry ends in "jpeg", every
     * default id no longer present is marked for deletion: defaults [a1.jpeg, b2.jpeg] with
     * current [.../avatars/a1.jpeg] gives [b2.jpeg]. Otherwise every default id is marked. An
     * empty current list leaves the previous value unchanged.
     */
    private fun getEditEventAvatarsForDelete() {
        val listWithAllImages =
            createEventViewModel.eventImageList.value?.map { it.toString() } ?: emptyList()

        val defaultAvatarList = createEventViewModel.defaultAvatarList

        if (listWithAllImages.isNotEmpty()) {
            if (listWithAllImages[0].endsWith("jpeg")) {
                // For example, ".../avatars/a1.jpeg" gives "a1.jpeg"; an entry without "avatars/"
                // stays whole.
                val listWithIds = listWithAllImages.map { it.substringAfter("avatars/") }

                createEventViewModel.editEventImageListToDelete =
                    defaultAvatarList.filter { !listWithIds.contains(it) }
            } else
                createEventViewModel.editEventImageListToDelete =
                    createEventViewModel.defaultAvatarList
        }
    }

    private fun getEventAvatarUrl() {
        // Only picked images are uploaded: the default image and images already on the server are not.
        val listWithAddedImages: List<Uri> = (createEventViewModel.eventImageList.value ?: emptyList())
            .filter { it.toString() != getString(R.string.base_image_uri) && !it.toString().startsWith(getString(R.string.https_dev_tribual_ru)) }
        // Runs in the fragment's lifecycleScope; the results are stored in the ViewModel rather
        // than in the fragment.
        lifecycleScope.launch {
            // The uploaded list is assigned before AvatarLoaded is set, so nextStep, reached
            // through the observer, reads the new list.
            createEventViewModel.avatarListToCreate =
                createEventViewModel.getEventAvatarUrls(listWithAddedImages)
            createEventViewModel.setSecondScreenState(SecondScreenState.AvatarLoaded)
        }
    }

    private fun addTextFilterToTelegramNickName() {
        binding.telegram.addTextChangedListener(textWatcherForTelegramNickName())
    }

    // Keeps only letters, digits and underscores in the Telegram nickname
    private fun textWatcherForTelegramNickName() = object : TextWatcher {
        // The cursor is moved to the end. For example, "my-nick!" becomes "mynick". The setText
        // call fires this method again, but the second pass finds nothing to remove and stops
        // there.
        override fun afterTextChanged(p0: Editable?) {
            p0?.let { editable ->
                val filteredText = editable.toString().filter { it.isLetterOrDigit() || it == '_' }
                if (filteredText != editable.toString()) {
                    binding.telegram.setText(filteredText)
                    binding.telegram.setSelection(filteredText.length)
                }
            }
        }

        // This callback and onTextChanged are left empty; TextWatcher requires them.
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
