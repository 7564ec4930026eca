/*
 * Shows the details of one event, whose Long id comes from the fragment arguments, and turns user
 * taps into calls on DetailInformationViewModel or on the navigator. onViewCreated subscribes to
 * three view model streams (eventInfo, loadingState and errorState), tied to viewLifecycleOwner.
 * Each eventInfo emission goes through updateUi, which rewrites the texts, images and visibility
 * flags and re-attaches the click listeners that depend on the entity. Listeners that need no
 * entity data are attached once per view, in buttons and deleteOwnEvent. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.valdarel.detail_information.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valdarel.detail_information.R
import com.valdarel.detail_information.data.dto.ContactInfo
import com.valdarel.detail_information.databinding.DetailInformationFragmentBinding
import com.valdarel.detail_information.domain.entity.ContactType
import com.valdarel.detail_information.domain.entity.EventInfoEntity
import com.valdarel.detail_information.presentation.dialog.MembersBottomSheetDialog
import com.valdarel.detail_information.presentation.state.ErrorType
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailInformationFragment : Fragment() {

    private var _binding: DetailInformationFragmentBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = checkNotNull(_binding) { "DetailInformationFragmentBinding = null " }

    private val applicationToken by inject<ApplicationToken>()

    private val detailInfoViewModel: DetailInformationViewModel by viewModel()

    /**
     * Read on every access rather than cached. checkNotNull fails only when the fragment has no
     * arguments at all; if the bundle exists but lacks the key, getLong returns 0.
     */
    private val eventId get() = arguments?.getLong(EVENT_ID_KEY).let { id ->
        checkNotNull(id) { "Unknown eventId in DetailInformationFragment" }
    }

    /**
     * Created once per fragment instance, so it outlives a destroyed view and is attached to each
     * new ViewPager in initViewPagerAdapter.
     */
    private val eventImagesAdapter by lazy {
        ViewPagerEventAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DetailInformationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        loadingState()
        initViewPagerAdapter()
        errorState()
        buttons()
        deleteOwnEvent()
    }

    private fun initViewPagerAdapter() = with(binding) {
        viewPager.adapter = eventImagesAdapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The indicator is bound again in updateUi after the page list is replaced, so its dot
        // count follows the new list.
        imageIndicator.setViewPager(viewPager)
    }

    /**
     * Shows one icon for each contact type present and gives it a click that runs through
     * invokeIfAuthorized. Icons are only ever switched on here, never hidden. If two contacts
     * share a type, setOnClickListener replaces the first listener, so the later contact in the
     * list wins.
     */
    private fun openMessengers(contactInfoList: List<ContactInfo>) {
        if (contactInfoList.isEmpty()) return

        contactInfoList.forEach { contactInfo ->
            when (contactInfo.contactType) {
                ContactType.TELEGRAM -> {
                    binding.ivTelegram.isVisible = true
                    binding.ivTelegram.setOnClickListener {
                        invokeIfAuthorized(applicationToken) {
                            openTelegramWithNumber(contactInfo.contact)
                        }
                    }
                }

                ContactType.URL -> {
                    binding.ivHttp.isVisible = true
                    binding.ivHttp.setOnClickListener {
                        invokeIfAuthorized(applicationToken) {
                            navigator().goToWebFragment(contactInfo.contact)
                        }
                    }
                }

                ContactType.PHONE -> {
                    binding.ivMobilePhone.isVisible = true
                    binding.ivMobilePhone.setOnClickListener {
                        invokeIfAuthorized(applicationToken) {
                            openPhoneDialer(contactInfo.contact)
                        }
                    }
                }

                ContactType.WHATSAPP -> {
                    binding.ivWhatsapp.isVisible = true
                    binding.ivWhatsapp.setOnClickListener {
                        invokeIfAuthorized(applicationToken) {
                            openWhatsAppWithNumber(contactInfo.contact)
                        }
                    }
                }

            }
        }


    }

    private fun observe() = with(binding) {
        detailInfoViewModel.eventInfo.observeWithLifecycle(viewLifecycleOwner) { data ->
            updateUi(data)
        }
    }

    private fun loadingState() = with(binding) {
        detailInfoViewModel.loadingState.observeWithLifecycle(viewLifecycleOwner) {
            progressBarDetailInfo.isVisible = it
        }
    }

    /**
     * BAD_REQUEST and UNKNOWN both open the unknown-error sheet, and SUCCESS shows nothing.
     */
    private fun errorState() {
        detailInfoViewModel.errorState.observeWithLifecycle(viewLifecycleOwner) {
            when (it) {
                ErrorType.SUCCESS -> {}
                ErrorType.SERVER -> ErrorBottomSheet.showServerError(childFragmentManager)
                ErrorType.BAD_REQUEST -> ErrorBottomSheet.showUnknownError(childFragmentManager)
                ErrorType.INTERNET -> ErrorBottomSheet.showInternetError(childFragmentManager)
                ErrorType.UNKNOWN -> ErrorBottomSheet.showUnknownError(childFragmentManager)
            }
        }
    }

    /**
     * Derives every state-dependent visibility from the entity's flags. Some rules check
     * isOwnEvent and others check isOwnEventState, and the two are separate fields.
     */
    private fun observeState(info: EventInfoEntity) = with(binding) {
        if (info.isFinished == true) {
            // isFinished is nullable, and null counts as not finished. Alpha is only lowered here
            // and never set back to 1 by a later emission.
            container.alpha = 0.5f
        }
        // The user counts as authorized when the token store holds a userId.
        val isAuthorized = applicationToken.userId != null

        // Example: a signed-in user viewing someone else's event sees the favourite icon. A guest
        // sees it only if the entity marks them as promoter or cashier.
        ivFavourite.isVisible =
            (isAuthorized && !info.isOwnEventState) || info.isPromoter || info.isCashier
        tvIsFinished.isVisible = info.isFinished == true
        btChangeMind.isVisible = info.isParticipant && !info.isOwnEvent
        // Example: a public event the user has not joined, was not invited to and does not own
        // shows the "will go" button. A private event shows btApplyToPrivate instead, unless a
        // request is already pending (isWantToGo).
        btWillGoBig.isVisible = !info.isParticipant
                && !info.isPrivate
                && !info.isInvited
                && !info.isOwnEventState
        btApplyToPrivate.isVisible =
            !info.isParticipant && info.isPrivate && !info.isWantToGo
        // For a private event the time, date, duration and full location are hidden, and only the
        // city is shown, in tvLocationPrivate.
        tvTime.isVisible = !info.isPrivate
        tvDate.isVisible = !info.isPrivate
        tvDuration.isVisible = !info.isPrivate
        tvLocation.isVisible = !info.isPrivate
        ivLocationRed.isVisible = !info.isPrivate
        buttonCancelPrivateRequest.isVisible =
            info.isWantToGo && !info.isOwnEvent
        // For a private event exactly one of the three lock labels is visible: tvPrivate when
        // there is no request, tvLockOn while a request is pending, and tvLockOf once the user is
        // a participant. Public events show none of them.
        tvPrivate.isVisible = info.isPrivate && !info.isParticipant && !info.isWantToGo
        tvLocationPrivate.isVisible = info.isPrivate
        tvLockOn.isVisible = info.isPrivate && !info.isParticipant && info.isWantToGo
        tvLockOf.isVisible = info.isPrivate && info.isParticipant
        // Pops the back stack but does not return, so the remaining bindings still run on the
        // current view.
        if (info.isDeleted) navigator().popBackStack()
        inviteGuestsButton.isVisible = info.isOwnEventState || info.isPromoter
        ivPen.isVisible = info.isOwnEventState
        buttonDeleteEvent.isVisible = info.isOwnEventState
        btIDontGo.isVisible = info.isInvited
        btIGo.isVisible = info.isInvited
        tvRefuseFromEvent.isVisible = info.isRefusedFromInvitation
        // Only the text changes here; visibility still follows isRefusedFromInvitation, and the
        // text is not restored when isParticipant is false.
        if (info.isParticipant) tvRefuseFromEvent.text = getString(R.string.you_are_member)
        // INVISIBLE rather than GONE, so the button keeps its layout space.
        qrScanButton.visibility = if (info.isCashier) View.VISIBLE else View.INVISIBLE
        addGuests(info)
    }

    /**
     * Runs on every emission. Each listener set here captures this emission's entity, so a tap
     * always acts on the latest state.
     */
    private fun updateUi(infoEntity: EventInfoEntity) = with(binding) {
        openMessengers(contactInfoList = infoEntity.contactInfo)
        favorite(infoEntity)
        buttonAddOrRemoveFavorite(infoEntity.favoriteEvent)
        observeState(infoEntity)
        goToProfileAnotherUser(infoEntity.organizerId)

        val photos = infoEntity.eventPhoto
        eventImagesAdapter.uriList = (
            if (photos.isNullOrEmpty()) {
                // With no photos, the pager gets a one-item list holding eventTypeName, so it
                // still has one page.
                listOf(infoEntity.eventTypeName)
            } else {
                photos
            }
        )
        imageIndicator.setViewPager(viewPager)

        membersAvatar(infoEntity)
        tvEventName.text = infoEntity.eventName
        tvNickName.text = infoEntity.organizerUsername
        tvLocation.text = infoEntity.eventAddress?.city
        tvLocationPrivate.text = infoEntity.eventAddress?.city
        tvDescription.text = infoEntity.description
        tvTime.text = infoEntity.startTime
        tvDate.text = infoEntity.date
        tvDuration.text = infoEntity.duration
        loadCirclePhoto(image = infoEntity.organizerPhoto, loadInto = ivAvatar)
        ivLocationRed.setOnClickListener {
            openMap(infoEntity)
        }
    }

    /**
     * Returns without starting anything if the latitude or longitude is missing. Example: 55.75,
     * 37.61 and the name "Jazz night" give "geo:0,0?q=55.75,37.61(Jazz%20night)".
     */
    private fun openMap(infoEntity: EventInfoEntity?) {
        val eventNameForMap = Uri.encode(infoEntity?.eventName.orEmpty())
        val eventLatitude = infoEntity?.eventAddress?.eventLatitude ?: return
        val eventLongitude = infoEntity?.eventAddress?.eventLongitude ?: return
        val geoIntentUri = "geo:0,0?q=$eventLatitude,$eventLongitude($eventNameForMap)"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoIntentUri)))
    }

    /**
     * Promoters and cashiers skip the whole block, so the avatar views keep their layout defaults.
     */
    private fun membersAvatar(info: EventInfoEntity) = with(binding) {
        if (info.isPromoter) return@with
        if (info.isCashier) return@with
        val listMembers = info.usersWhoParticipantsOfEvent.orEmpty()
        // Thresholds: 1 member shows the first avatar, 2 members add the second avatar, and 3 or
        // more add the count. Example: with 5 members, the first and last members' avatars are
        // shown with the text "5". With 1 member, first and last are the same person and the
        // second view stays hidden.
        ivMemberAvatar.visibility = if (listMembers.size >= 1) View.VISIBLE else View.INVISIBLE
        ivMemberAvatarSecond.isVisible = listMembers.size >= 2
        tvMembersCount.isVisible = listMembers.size >= 3

        if (listMembers.isEmpty()) return@with
        val usersAvatars = listMembers.map { it.participantAvatarUrl }

        val firstAvatar = usersAvatars.firstOrNull()
        loadCirclePhoto(firstAvatar, ivMemberAvatar)

        val lastAvatar = usersAvatars.lastOrNull()
        loadCirclePhoto(lastAvatar, ivMemberAvatarSecond)
        tvMembersCount.text = listMembers.size.toString()

        // Attached only when the list is non-empty, because of the early return above.
        groupMembers.setOnClickListener {
            val membersList = MembersBottomSheetDialog()
            membersList.show(childFragmentManager, "")
        }
    }

    /**
     * Appends the image value to the fixed avatar base URL and falls back to the placeholder if
     * the load fails. The organizer photo uses this path too.
     */
    private fun loadCirclePhoto(
        image: String?,
        loadInto: ImageView,
    ) {
        if (image != null) {
            val photo = String.format(
                "%s%s",
                "https://api.example/api/v1/user/avatar/",
                image
            )
            Glide.with(requireContext())
                .load(photo)
                .error(R.drawable.placeholder_photo)
                .circleCrop()
                .into(loadInto)
        } else {
            // Clears any pending Glide request on the view so that a late load cannot overwrite
            // the placeholder.
            Glide.with(requireContext()).clear(loadInto)
            loadInto.setImageResource(R.drawable.placeholder_photo)
        }
    }

    /**
     * inviteGuestsButton is visible only for the owner or a promoter. A promoter is stopped by an
     * error sheet once the view model reports the event as started; the owner goes straight to the
     * invite screen.
     */
    private fun addGuests(info: EventInfoEntity) = with(binding) {
        inviteGuestsButton.setOnClickListener {
            if (info.isPromoter) {
                if (detailInfoViewModel.isEventStarted()) {
                    ErrorBottomSheet.eventAlreadyStarted(childFragmentManager)
                } else {
                    navigator().goToSearchParticipantsFragment(eventId, 1)
                }
            } else {
                navigator().goToAddMemberInviteGuests(eventId)
            }
        }
    }

    /**
     * Only "will go" and "apply to private" pass through invokeIfAuthorized; the other buttons
     * call the view model or navigator directly.
     */
    private fun buttons() = with(binding) {
        btChangeMind.setOnClickListener {
            detailInfoViewModel.refuseFromParticipantEvent()
        }
        qrScanButton.setOnClickListener {
            navigator().goToScanInvitationFragment(eventId)
        }
        btWillGoBig.setOnClickListener {
            invokeIfAuthorized(applicationToken) {
                detailInfoViewModel.visitOpenEvent()
            }
        }

        btApplyToPrivate.setOnClickListener {
            invokeIfAuthorized(applicationToken) {
                buttonApplyToPrivateEvent()
            }
        }
        buttonCancelPrivateRequest.setOnClickListener {
            buttonRefuseFromPrivateEvent()
        }
        btIDontGo.setOnClickListener {
            detailInfoViewModel.refuseFromInvitedEvent()
        }
        btIGo.setOnClickListener {
            detailInfoViewModel.visitInvitedEvent()
        }
        ivPen.setOnClickListener {
            navigator().goToEditEvent(eventId)
        }
        btGoBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    /**
     * Shows a confirmation dialog whose delete lambda calls refuseFromPrivateEvent on the view
     * model.
     */
    private fun buttonRefuseFromPrivateEvent() {
        DialogDelete().apply {
            show(this@DetailInformationFragment.childFragmentManager, "refuse from private event")
            delete = { detailInfoViewModel.refuseFromPrivateEvent() }
        }
    }

    private fun buttonApplyToPrivateEvent() {
        detailInfoViewModel.requestVisitPrivateEvent()
    }

    /**
     * isFavorite is captured at bind time, and because updateUi rebinds on each emission the tap
     * uses the latest state. Adding also calls reportAddToFavorite, while removing has no matching
     * report call.
     */
    private fun buttonAddOrRemoveFavorite(isFavorite: Boolean) = with(binding) {
        ivFavourite.setOnClickListener {
            if (isFavorite) {
                stateRemoveFromFavorite()
            } else {
                stateAddToFavorite()
            }
        }
    }

    private fun stateAddToFavorite() {
        detailInfoViewModel.addToFavorite()
        detailInfoViewModel.reportAddToFavorite()
    }

    private fun stateRemoveFromFavorite() {
        detailInfoViewModel.removeFromFavorite()
    }

    private fun favorite(eventInfoEntity: EventInfoEntity) = with(binding) {
        ivFavourite.setImageResource(
            if (eventInfoEntity.favoriteEvent) R.drawable.new_love_on else R.drawable.new_love_off
        )
    }

    /**
     * The organizer id is captured per emission, and opening the profile goes through
     * invokeIfAuthorized.
     */
    private fun goToProfileAnotherUser(anotherUserId: Int) = with(binding) {
        ivAvatar.setOnClickListener {
            invokeIfAuthorized(applicationToken) {
                navigator().goToProfileAnotherUser(anotherUserId)
            }
        }
    }

    /**
     * The listener is attached once; the button itself is shown only for the event's owner, in
     * observeState.
     */
    private fun deleteOwnEvent() = with(binding) {
        buttonDeleteEvent.setOnClickListener {
            DialogDelete().apply {
                show(this@DetailInformationFragment.childFragmentManager, "delete own event")
                delete = { detailInfoViewModel.deleteMyEvent() }
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy, and any later read of
        // binding fails through checkNotNull.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Only EVENT_ID_KEY is read in this fragment; the other three keys are public and are
         * written by newInstance.
         */
        private const val EVENT_ID_KEY = "event_id_key"
        const val IS_PROMOTER_KEY = "isPromoter"
        const val IS_CASHIER_KEY = "isCashier"
        const val IS_OWN_EVENT_STATE = "isOwnEventKey"

        /**
         * Puts the id and the three role flags into the arguments bundle that eventId reads.
         */
        fun newInstance(
            eventId: Long,
            isOwnEvent: Boolean,
            isPromoter: Boolean,
            isCashier: Boolean,
        ): DetailInformationFragment = DetailInformationFragment().apply {
            arguments = bundleOf(
                EVENT_ID_KEY to eventId,
                IS_OWN_EVENT_STATE to isOwnEvent,
                IS_PROMOTER_KEY to isPromoter,
                IS_CASHIER_KEY to isCashier,
            )
        }
    }
}
