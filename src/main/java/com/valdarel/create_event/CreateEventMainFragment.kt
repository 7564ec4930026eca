/*
 * Drives the event create and edit form. onViewCreated wires every section and calls startForm,
 * which clears stale state, requests the event being edited, or seeds empty photo slots and
 * default times. The view model's firstScreenState then reports edit loading, tag loading and
 * errors to handleState. Times are kept as zone-less strings in SERVER_TIME_PATTERN and go through
 * readTime for display, pickers and checks. nextStep validates the form, builds either an update
 * body from diffs against the loaded event or a create body, stores it in the view model and moves
 * on. Leaving through back or the arrow asks first and then clears everything.
 */
package com.valdarel.create_event

import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.valdarel.create_event.adapter_tags.SelectedTagsAdapter
import com.valdarel.create_event.adapter_tags.TagsEntity
import com.valdarel.create_event.adapter_tags.TagsForSelectAdapter
import com.valdarel.create_event.data.dto.CreateEventBodyDto
import com.valdarel.create_event.data.dto.EditEventDto
import com.valdarel.create_event.data.dto.EventAddress
import com.valdarel.create_event.data.dto.UpdateEventDto
import com.valdarel.create_event.databinding.DialogDatePickerBinding
import com.valdarel.create_event.databinding.FragmentButtonBackBinding
import com.valdarel.create_event.databinding.FragmentMainCreateEventBinding
import com.valdarel.create_event.view_pager.ViewPagerAdapter
import com.valdarel.tribe.core.cachedValue
import com.valdarel.tribe.core.callBackForInvitedGuests
import com.valdarel.tribe.core.data.entities.Member
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The create and edit form. Everything that must outlive the view (images, tags, times, address,
 * the edited event) lives in the activity-scoped CreateEventViewModel; invited guests live in core
 * cachedValue, where the add-member screen puts them. Text fields and switches keep their state
 * through the fragment's saved view state.
 */
class CreateEventMainFragment : Fragment() {

    private var _binding: FragmentMainCreateEventBinding? = null
    /**
     * Throws if accessed before onCreateView has inflated the binding.
     */
    private val binding: FragmentMainCreateEventBinding
        get() = _binding ?: throw IllegalStateException(
            "FragmentMainCreateEventBinding == null "
        )
    /**
     * Scoped to the activity, so it outlives this fragment and is shared with the other screens of
     * the flow; startForm and showExitDialog must clear it explicitly.
     */
    private val createEventViewModel: CreateEventViewModel by activityViewModel()

    /**
     * Created on first use and held by the fragment, so a view rebuilt after returning from
     * another screen reattaches the same adapters.
     */
    private val viewPagerAdapter by lazy { ViewPagerAdapter() }
    private val tagsForSelectAdapter by lazy { TagsForSelectAdapter() }
    private val selectedTagsAdapter by lazy { SelectedTagsAdapter() }

    /**
     * Null when the form creates an event; set when it edits one.
     */
    private val editEventId: Long?
        get() = arguments?.takeIf { it.containsKey(EDIT_EVENT_ID_KEY) }?.getLong(EDIT_EVENT_ID_KEY)

    /**
     * The image written into every empty photo slot, both new slots and slots reset by the delete
     * button.
     */
    private val defaultImageUri: Uri
        get() = Uri.parse(getString(R.string.base_image_uri))

    /**
     * Locale.US keeps the digits ASCII on any device. The pattern has no zone, so values are
     * parsed and formatted in the device's default time zone, whose id nextStep sends along with
     * them.
     */
    private val serverTimeFormat = SimpleDateFormat(SERVER_TIME_PATTERN, Locale.US)

    /**
     * The photo slot that the picker result goes to.
     */
    private var selectedImagePosition = 0

    /**
     * False until this fragment instance shows its first view; the instance stays the same while
     * the map, guest and contact screens are on top of it.
     */
    private var formStarted = false

    /**
     * Result of the system content picker; a cancelled pick delivers null and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // Copies the current list, replaces one slot and publishes the copy, so observers receive
        // a new list object.
        val list = createEventViewModel.eventImageList.value.orEmpty().toMutableList()
        // Ignores a slot index that no longer exists, for example when the list was emptied while
        // the picker was open.
        if (selectedImagePosition in list.indices) {
            list[selectedImagePosition] = uri
            createEventViewModel.changeUri(list)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainCreateEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // startForm runs before the setup calls, so showDates in setupDates and the first
        // observers already see seeded times and cleared state; a null savedInstanceState marks a
        // view that is not being restored.
        startForm(savedInstanceState == null)
        setupImages()
        setupTags()
        setupDates()
        setupLocation()
        setupGuests()
        checkState()
        onBackArrowPressed()
        retryButton()
        binding.btnCreateEvent.setOnClickListener { nextStep() }
    }

    private fun initView() {
        // The top padding becomes rect.top plus the top window inset, and the other sides keep
        // their current padding.
        binding.root.doOnApplyWindowInsets { view, windowInsetsCompat, rect ->
            val topPadding = rect.top + windowInsetsCompat.getTopInset()
            view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
            // The insets are returned rather than consumed, so child views still receive them.
            windowInsetsCompat
        }
        binding.tvTitle.text =
            getString(if (editEventId != null) R.string.update_event else R.string.create_event)
        // An edit form has no type name argument; its label is filled from the loaded event in
        // fillEditEvent.
        arguments?.getString(TYPE_NAME_KEY)?.let { binding.typeEventName.text = it }
    }

    /**
     * A new form first drops what an earlier, unfinished form left in the view model. Then the
     * first start runs once: an edit loads the event (the view model clears firstStart when it
     * arrives), a new event gets three empty photo slots and default times. Later starts, such as
     * coming back from the map, keep what the view model holds.
     */
    private fun startForm(isNewView: Boolean) {
        // Clears only for a fresh instance without saved state: returning from the map keeps
        // formStarted true, and a restored instance brings savedInstanceState, so both keep what
        // the view model holds.
        if (!formStarted && isNewView) {
            createEventViewModel.clearModel()
            // Guests live in the core cache, not in the view model, so they are emptied
            // separately.
            callBackForInvitedGuests(listOf())
        }
        formStarted = true
        val eventId = editEventId
        // ifEdit is set on every start, so it always matches the kind of form being shown.
        createEventViewModel.ifEdit = eventId != null
        if (eventId != null) {
            // Makes no request once the event is loaded or firstStart is cleared, for example when
            // returning from the guest screen.
            if (createEventViewModel.firstStart && createEventViewModel.editEvent.value == null) {
                createEventViewModel.getEventToEdit(eventId, createEventViewModel.userId)
            }
        } else {
            if (createEventViewModel.firstStart) {
                createEventViewModel.addEmptyImages(defaultImageUri)
                // The default start is the next whole hour and the end one hour later: at 14:37
                // the start is 15:00:00 and the end 16:00:00; at 23:37 Calendar rolls over to
                // 00:00 on the next day.
                val start = Calendar.getInstance().apply {
                    add(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
                createEventViewModel.eventStartTime = serverTimeFormat.format(start.time)
                start.add(Calendar.HOUR_OF_DAY, 1)
                createEventViewModel.eventEndTime = serverTimeFormat.format(start.time)
                // Cleared only after the slots and times are set, so later starts keep the user's
                // changes.
                createEventViewModel.setFirstStart(false)
            }
            // A new event requests its tags on every start; an edit waits for EditEventLoaded.
            createEventViewModel.getEventTags(typeId())
        }
    }

    /**
     * The loaded event's type wins, then the type_id argument; getInt gives 0 for a missing key,
     * so an edit form reads 0 until its event arrives.
     */
    private fun typeId(): Int = createEventViewModel.editEvent.value?.eventTypeInfoDto?.id
        ?: arguments?.getInt(TYPE_ID_KEY) ?: 0

    private fun checkState() {
        // A null state, such as before any request, is skipped.
        createEventViewModel.firstScreenState.observeWithLifecycleLatestResume(viewLifecycleOwner) { state ->
            state?.let { handleState(it) }
        }
    }

    private fun handleState(state: FirstScreenState) {
        // The tag spinner also covers loading of the edited event.
        binding.progressBarTags.isVisible =
            state is FirstScreenState.LoadingTags || state is FirstScreenState.EditEventLoading
        when (state) {
            is FirstScreenState.EditEventLoaded -> {
                // Filled once: the tag request below moves the state on to LoadingTags.
                createEventViewModel.editEvent.value?.let { fillEditEvent(it) }
                createEventViewModel.getEventTags(typeId())
            }

            is FirstScreenState.TagsNetworkError, is FirstScreenState.TagsApiError,
            is FirstScreenState.TagsUnknownError -> {
                // Each error kind shows a sheet whose retry comes back through the checkErrorState
                // handler set in retryButton.
                ErrorBottomSheet.unableToLoadTags(childFragmentManager)
            }

            is FirstScreenState.NetworkErrorLoadEditEvent, is FirstScreenState.ApiErrorLoadEditEvent,
            is FirstScreenState.UnknownErrorLoadEditEvent -> {
                ErrorBottomSheet.unableToLoadEditEvent(childFragmentManager)
            }

            else -> {}
        }
    }

    private fun retryButton() {
        // checkErrorState is one static slot on ErrorBottomSheet, so assigning it replaces any
        // earlier handler, and this lambda keeps a reference to this fragment.
        ErrorBottomSheet.checkErrorState = {
            when (it) {
                ErrorType.UNABLE_TO_LOAD_TAGS -> createEventViewModel.getEventTags(typeId())
                // Retrying an edit load needs the id from the arguments; a create form has none,
                // so the retry does nothing.
                ErrorType.UNABLE_TO_LOAD_EDIT_EVENT -> editEventId?.let { eventId ->
                    createEventViewModel.getEventToEdit(eventId, createEventViewModel.userId)
                }

                else -> {}
            }
        }
    }

    private fun fillEditEvent(event: EditEventDto) = with(binding) {
        // Runs only for EditEventLoaded and overwrites whatever the fields held.
        typeEventName.text = event.eventTypeInfoDto.typeName
        nameEvent.setText(event.name)
        eventDescription.setText(event.description)
        switch18Plus.isChecked = event.isEighteenYearLimit
        switchPrivateParty.isChecked = event.isPrivate
        switchSendByInterest.isChecked = event.isSendByInterests
        switchInSearch.isChecked = event.isShowInSearch
        hasAlcohol.isChecked = event.hasAlcohol
        switchIsFree.isChecked = event.isFree
        // Server strings are normalised through readTime: parse reads the leading match, so a
        // value ending in milliseconds after the seconds still parses, and an unreadable value
        // becomes the current time.
        createEventViewModel.eventStartTime = serverTimeFormat.format(readTime(event.eventStartDateTime).time)
        createEventViewModel.eventEndTime = serverTimeFormat.format(readTime(event.eventEndDateTime).time)
        showDates()
        // Contacts are stored as loaded and are not shown on this screen.
        createEventViewModel.contactInfo = event.eventContacts
        // Images already on the server are kept as their URLs; ConfirmFragment skips uploading them.
        // Empty slots after them hold the default image, as in a new form.
        val images = event.avatarUrls.map {
            // Each stored avatar name becomes the base URL resource, then AVATARS_PATH, then the
            // name.
            Uri.parse(getString(R.string.https_dev_tribual_ru) + AVATARS_PATH + it)
        }
        // Pads the list to IMAGE_SLOTS with the default image: one server image gives 1 URL and 2
        // defaults; four images give four URLs and no padding, because coerceAtLeast stops a
        // negative count.
        createEventViewModel.changeUri(images + List((IMAGE_SLOTS - images.size).coerceAtLeast(0)) { defaultImageUri })
        // Guests are copied into the core cache only while the flag is set, so later
        // EditEventLoaded states do not overwrite guests changed on the add-member screen.
        if (createEventViewModel.addGuestFirstTime) {
            createEventViewModel.addGuestFirstTime = false
            callBackForInvitedGuests(event.invitations.map {
                Member(it.userId, it.userAvatar, it.username, it.lastName, it.firstName, true, isInvited = true)
            })
            // showGuests reads cachedValue, so it must run after the cache is filled.
            showGuests()
        }
    }

    private fun setupImages() = with(binding) {
        viewPager2.adapter = viewPagerAdapter
        // The indicator follows the pager, and the registered observer redraws its dots when the
        // adapter's data changes.
        imageIndicator.setViewPager(viewPager2)
        viewPagerAdapter.registerAdapterDataObserver(imageIndicator.adapterDataObserver)
        // Stores the tapped slot before launching the picker; pickImage writes its result into
        // that slot.
        viewPagerAdapter.onClickListener = { _, position ->
            selectedImagePosition = position
            pickImage.launch(IMAGE_MIME_TYPE)
        }
        // Resets the current slot to the default image instead of removing it, so the number of
        // slots stays the same.
        deleteButton.setOnClickListener {
            val list = createEventViewModel.eventImageList.value.orEmpty().toMutableList()
            val position = viewPager2.currentItem
            if (position in list.indices) {
                list[position] = defaultImageUri
                createEventViewModel.changeUri(list)
            }
        }
        // Each published list replaces the pager's content, and null is shown as an empty list.
        createEventViewModel.eventImageList.observeWithLifecycleLatestResume(viewLifecycleOwner) {
            viewPagerAdapter.updateUriList(it.orEmpty())
        }
    }

    private fun setupTags() = with(binding) {
        // Flexbox rows let the tag chips wrap onto new lines.
        RVTags.layoutManager = FlexboxLayoutManager(context).apply { flexDirection = FlexDirection.ROW }
        RVTags.adapter = tagsForSelectAdapter
        RVChosenTags.layoutManager =
            FlexboxLayoutManager(context).apply { flexDirection = FlexDirection.ROW }
        RVChosenTags.adapter = selectedTagsAdapter
        // A tap in either list goes through chooseInterest, and both lists are redrawn from the
        // one tag list observed below.
        tagsForSelectAdapter.onClickListener = { createEventViewModel.chooseInterest(it) }
        selectedTagsAdapter.onClickListener = { createEventViewModel.chooseInterest(it) }
        // Every keystroke is passed to searchTags in the view model.
        tagsSearch.doAfterTextChanged { createEventViewModel.searchTags(it.toString()) }
        addTag.setOnClickListener {
            val name = tagsSearch.text.toString().trim()
            // Blank names are ignored, others are trimmed, so "  jazz " is added as "jazz", and
            // the field is emptied afterwards.
            if (name.isNotBlank()) {
                createEventViewModel.addNewTag(TagsEntity(name, true, null, true))
                tagsSearch.setText("")
            }
        }
        hideButton.setOnClickListener { RVTags.isVisible = !RVTags.isVisible }
        createEventViewModel.tag.observeWithLifecycleLatestResume(viewLifecycleOwner) { tags ->
            tagsForSelectAdapter.submitList(tags.orEmpty().filter { it.highlighted })
            selectedTagsAdapter.submitList(tags.orEmpty().filter { it.checked })
        }
    }

    private fun setupDates() = with(binding) {
        // Draws whatever times the view model already holds, whether from startForm, fillEditEvent
        // or an earlier visit.
        showDates()
        cardStartEvent.setOnClickListener { showDatePicker(true) }
        cardEndEvent.setOnClickListener { showDatePicker(false) }
        cardStartTimeEvent.setOnClickListener { showTimePicker(true) }
        cardEndTimeEvent.setOnClickListener { showTimePicker(false) }
    }

    private fun showDates() = with(binding) {
        showTime(createEventViewModel.eventStartTime, tvDateStartEvent, tvMonthStartEvent, tvYearStartEvent, tvHourStartEvent)
        showTime(createEventViewModel.eventEndTime, tvDateEndEvent, tvMonthEndEvent, tvYearEndEvent, tvHourEndEvent)
    }

    private fun showTime(value: String, day: TextView, month: TextView, year: TextView, hour: TextView) {
        // A blank value leaves the four views untouched.
        if (value.isBlank()) return
        val calendar = readTime(value)
        day.text = String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, so index 0 of my_month_array is the first month; the array
        // needs at least 12 entries.
        month.text = resources.getStringArray(R.array.my_month_array)[calendar.get(Calendar.MONTH)]
        year.text = calendar.get(Calendar.YEAR).toString()
        // A 24-hour clock with a leading zero, such as 09:05.
        hour.text = SimpleDateFormat(HOUR_PATTERN, Locale.US).format(calendar.time)
    }

    /**
     * A blank or unreadable value gives the current time.
     */
    private fun readTime(value: String): Calendar = Calendar.getInstance().apply {
        // A ParseException leaves the current time in place, so callers never see a parse failure.
        try {
            // parse gives null or throws for text it cannot read; the Calendar already holds now,
            // which stays as the fallback.
            serverTimeFormat.parse(value)?.let { time = it }
        } catch (e: ParseException) {
        }
    }

    private fun saveTime(isStart: Boolean, calendar: Calendar) {
        // Writes one end of the range and then redraws both ends, so the views always match the
        // stored strings.
        val value = serverTimeFormat.format(calendar.time)
        if (isStart) createEventViewModel.eventStartTime = value
        else createEventViewModel.eventEndTime = value
        showDates()
    }

    private fun showDatePicker(isStart: Boolean) {
        // The picker starts from the stored value, so the time of day survives a change of date.
        val calendar = readTime(
            if (isStart) createEventViewModel.eventStartTime else createEventViewModel.eventEndTime
        )
        val months = resources.getStringArray(R.array.my_month_array)
        val dialogBinding = DialogDatePickerBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        with(dialogBinding) {
            tvStartEndEvent.text = getString(if (isStart) R.string.event_start else R.string.event_end)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            yearPicker.minValue = currentYear
            // Years run from the current year to YEARS_AHEAD years later.
            yearPicker.maxValue = currentYear + YEARS_AHEAD
            yearPicker.value = calendar.get(Calendar.YEAR)
            monthPicker.minValue = 0
            monthPicker.maxValue = months.size - 1
            monthPicker.displayedValues = months
            monthPicker.value = calendar.get(Calendar.MONTH)
            dayPicker.minValue = 1

            // The last day follows the chosen month and year, e.g. 29 for February 2028.
            fun updateDays() {
                // The day argument is 1, so every month and year combination is valid while its
                // length is measured.
                dayPicker.maxValue = Calendar.getInstance().apply {
                    set(yearPicker.value, monthPicker.value, 1)
                }.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Lowering maxValue clamps the day picker, so day 31 becomes 30 when April is
                // chosen and the header shows the clamped day.
                tvTopNumberDate.text = dayPicker.value.toString()
                tvTopTextMonth.text = months[monthPicker.value]
                tvTopNumberYear.text = yearPicker.value.toString()
            }
            // Runs before and after the day is set: first to raise maxValue to the month's length,
            // because NumberPicker clamps values above maxValue, and then to refresh the header
            // with the real day.
            updateDays()
            dayPicker.value = calendar.get(Calendar.DAY_OF_MONTH)
            updateDays()
            dayPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
            monthPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
            yearPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
            okButton.setOnClickListener {
                // Sets only year, month and day, so the stored hour and minute are kept.
                calendar.set(yearPicker.value, monthPicker.value, dayPicker.value)
                saveTime(isStart, calendar)
                dialog.dismiss()
            }
            cancelButton.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    private fun showTimePicker(isStart: Boolean) {
        // The stored value is read when the time is confirmed, so a date picked in the meantime is
        // kept, and seconds are zeroed for the string.
        TimePickerFragment(requireContext(), TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val calendar = readTime(
                if (isStart) createEventViewModel.eventStartTime else createEventViewModel.eventEndTime
            )
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            saveTime(isStart, calendar)
        }).show(childFragmentManager, "TimePickerFragment")
    }

    private fun setupLocation() {
        binding.locationMapButton.setOnClickListener {
            // The map screen puts the chosen address into the view model, and the observer below
            // shows it on return.
            navigator().goToMapChoiceLocationEventFragment()
        }
        createEventViewModel.address.observeWithLifecycleLatestResume(viewLifecycleOwner) { address ->
            address?.let { binding.nameLocation.text = addressName(it) }
        }
    }

    private fun addressName(address: EventAddress): String =
        listOf(address.city, address.street.orEmpty()).filter { it.isNotBlank() }.joinToString(", ")

    private fun setupGuests() = with(binding) {
        // Both buttons open the same add-member screen, which writes its result into cachedValue.
        inviteMembers.setOnClickListener { navigator().goToAddMemberToEventFragment() }
        addMember.setOnClickListener { navigator().goToAddMemberToEventFragment() }
        showGuests()
    }

    /**
     * Shows how many guests are invited and the avatars of the first three.
     */
    private fun showGuests() = with(binding) {
        // Guests come from the core cache rather than the view model.
        val guests = cachedValue
        countOfMembers.text = guests.size.toString()
        listOf(likeImage1, likeImage2, likeImage3).forEachIndexed { index, image ->
            val guest = guests.getOrNull(index)
            // Image views beyond the number of guests are hidden, so two guests show two avatars.
            image.isVisible = guest != null
            guest?.let {
                Glide.with(image).load(it.avatar).placeholder(R.drawable.like_image).into(image)
            }
        }
        // Guests beyond three are counted: 5 guests show three avatars and "+2", and 3 or fewer
        // show an empty label.
        likeTextView.text = if (guests.size > MAX_SHOWN_GUESTS) "+${guests.size - MAX_SHOWN_GUESTS}" else ""
    }

    /**
     * The first failed check shows its sheet and stops the step.
     */
    private fun isFormValid(): Boolean {
        val images = createEventViewModel.eventImageList.value.orEmpty()
        val name = binding.nameEvent.text.toString().trim()
        val description = binding.eventDescription.text.toString().trim()
        val start = readTime(createEventViewModel.eventStartTime)
        val end = readTime(createEventViewModel.eventEndTime)
        when {
            // Only an empty image list fails this check.
            images.isEmpty() ->
                ErrorBottomSheet.lessThenFourImages(childFragmentManager)

            // Both lengths are measured after trimming: names need 3 to 100 characters, so "ab"
            // fails, and descriptions need 10 to 3000.
            name.length !in EVENT_NAME_LENGTH -> ErrorBottomSheet.invalidEventNameLength(childFragmentManager)
            description.length !in EVENT_DESCRIPTION_LENGTH ->
                ErrorBottomSheet.invalidEventDescriptionLength(childFragmentManager)

            createEventViewModel.address.value == null -> ErrorBottomSheet.addEventAddress(childFragmentManager)
            // Compared with the current moment, so a start one minute in the past fails.
            start.before(Calendar.getInstance()) -> ErrorBottomSheet.eventStartsInPast(childFragmentManager)
            start.after(end) -> ErrorBottomSheet.eventStartsAfterEnd(childFragmentManager)
            // Equal times fail separately, so 15:00 to 15:00 fails while an end one minute later
            // passes.
            start.timeInMillis == end.timeInMillis ->
                ErrorBottomSheet.equalsStartAndEndEventTime(childFragmentManager)
            else -> return true
        }
        // Reached only after one sheet has been shown.
        return false
    }

    /**
     * Checks the form, keeps the request body in the view model and opens the contacts screen,
     * which adds images and contacts and sends it.
     */
    private fun nextStep() {
        if (!isFormValid()) return
        // isFormValid already required an address, so this elvis only narrows the type.
        val address = createEventViewModel.address.value ?: return
        val guestIds = cachedValue.map { it.id }
        val tagIds = createEventViewModel.getTagIdSet()
        with(binding) {
            val editEvent = createEventViewModel.editEvent.value
            val eventId = editEventId
            // The update body needs both the id and the loaded event; otherwise the create body is
            // built.
            if (eventId != null && editEvent != null) {
                // Diffs are taken against the event as loaded: loaded tags {1,2} and chosen tags
                // {2,3} give add [3] and delete [1], and guests are diffed the same way.
                createEventViewModel.editEventTagListToAdd =
                    tagIds.filter { it !in createEventViewModel.editEventTagList }
                createEventViewModel.editEventTagListToDelete =
                    createEventViewModel.editEventTagList.filter { it !in tagIds }
                createEventViewModel.editEventGuestListToAdd =
                    guestIds.filter { it !in createEventViewModel.editEventGuestList }
                createEventViewModel.editEventGuestListToDelete =
                    createEventViewModel.editEventGuestList.filter { it !in guestIds }
                createEventViewModel.updateEventBodyDto = UpdateEventDto(
                    addressDto = address,
                    avatarsForAdding = emptyList(),
                    avatarsForDeleting = emptyList(),
                    description = eventDescription.text.toString().trim(),
                    contactInfo = createEventViewModel.contactInfo,
                    eventEndDateTime = createEventViewModel.eventEndTime,
                    eventId = eventId,
                    eventStartDateTime = createEventViewModel.eventStartTime,
                    eventTypeId = editEvent.eventTypeInfoDto.id,
                    hasAlcohol = hasAlcohol.isChecked,
                    isEighteenYearLimit = switch18Plus.isChecked,
                    isPrivate = switchPrivateParty.isChecked,
                    isSendByInterests = switchSendByInterest.isChecked,
                    isShowInSearch = switchInSearch.isChecked,
                    name = nameEvent.text.toString().trim(),
                    newTags = createEventViewModel.newTagNamesSet.toList(),
                    organizerId = createEventViewModel.userId,
                    participantIdsForAdding = createEventViewModel.editEventGuestListToAdd,
                    participantIdsForDeleting = createEventViewModel.editEventGuestListToDelete,
                    tagIdsForAdding = createEventViewModel.editEventTagListToAdd,
                    tagIdsForDeleting = createEventViewModel.editEventTagListToDelete,
                    timezone = TimeZone.getDefault().id,
                    isFree = switchIsFree.isChecked
                )
            } else {
                createEventViewModel.createEventBodyDto = CreateEventBodyDto(
                    avatarsForAdding = emptyList(),
                    avatarsForDeleting = emptyList(),
                    contactInfo = createEventViewModel.contactInfo,
                    description = eventDescription.text.toString().trim(),
                    endTime = createEventViewModel.eventEndTime,
                    eventAddress = address,
                    eventName = nameEvent.text.toString().trim(),
                    eventTagIds = tagIds,
                    eventTypeId = typeId().toLong(),
                    hasAlcohol = hasAlcohol.isChecked,
                    invitedUserIds = guestIds.toSet(),
                    isEighteenYearLimit = switch18Plus.isChecked,
                    isPrivate = switchPrivateParty.isChecked,
                    newEventTagsNames = createEventViewModel.newTagNamesSet.toSet(),
                    organizerId = createEventViewModel.userId.toLong(),
                    sendToAllUsersByInterests = switchSendByInterest.isChecked,
                    showEventInSearch = switchInSearch.isChecked,
                    startTime = createEventViewModel.eventStartTime,
                    isFree = switchIsFree.isChecked,
                    timeZone = TimeZone.getDefault().id
                )
            }
        }
        // The next screen reads the body from the view model, so the body must be stored before
        // navigating.
        navigator().goToConfirmFragment()
    }

    private fun onBackArrowPressed() {
        binding.backArrow.setOnClickListener { showExitDialog() }
        // Registered against the view lifecycle, so it is removed with the view, and while the
        // view exists system back always opens the dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = showExitDialog()
            }
        )
    }

    /**
     * Leaving drops everything the form holds, so the next create or edit starts empty.
     */
    private fun showExitDialog() {
        val dialogBinding = FragmentButtonBackBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.tvDialogTitle.text = getString(R.string.want_to_exit)
        dialogBinding.btNo.setOnClickListener { dialog.dismiss() }
        dialogBinding.btYes.setOnClickListener {
            // Dismissing first keeps the dialog from outliving the fragment that is popped below.
            dialog.dismiss()
            // Clearing happens before the pop, so the next create or edit starts from an empty
            // view model.
            createEventViewModel.clearModel()
            callBackForInvitedGuests(listOf())
            navigator().popBackStack()
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TYPE_ID_KEY = "type_id_key"
        private const val TYPE_NAME_KEY = "type_name_key"
        private const val EDIT_EVENT_ID_KEY = "edit_event_id_key"
        /**
         * Year-month-day, a literal T, then 24-hour time with seconds, with no zone or
         * milliseconds.
         */
        private const val SERVER_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        private const val HOUR_PATTERN = "HH:mm"
        /**
         * Appended to the base URL resource in front of each stored avatar name.
         */
        private const val AVATARS_PATH = "api/v1/events/avatars/"
        private const val IMAGE_MIME_TYPE = "image/*"
        private const val YEARS_AHEAD = 5
        private const val MAX_SHOWN_GUESTS = 3
        /**
         * Number of photo slots that fillEditEvent pads an edited event's images up to.
         */
        private const val IMAGE_SLOTS = 3
        /**
         * Inclusive ranges, checked against trimmed text in isFormValid.
         */
        private val EVENT_NAME_LENGTH = 3..100
        private val EVENT_DESCRIPTION_LENGTH = 10..3000

        /**
         * Builds a create form: the type id selects the tags, and the name fills the type label.
         */
        fun newInstance(tagID: Int, tagName: String) = CreateEventMainFragment().apply {
            arguments = bundleOf(TYPE_ID_KEY to tagID, TYPE_NAME_KEY to tagName)
        }

        /**
         * Builds an edit form; its presence in the arguments is what switches the title, the
         * loading and nextStep to edit mode.
         */
        fun newInstanceForEdit(eventId: Long) = CreateEventMainFragment().apply {
            arguments = bundleOf(EDIT_EVENT_ID_KEY to eventId)
        }
    }
}
