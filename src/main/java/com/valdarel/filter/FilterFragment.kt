/*
 * Shows an event filter screen and keeps a local ValuesFilterEntity in step with its controls.
 * Each switch, slider, address, date range and time-of-day change mutates that entity and goes
 * through updateValuesFilter, which sends its map and category id to FilterFragmentViewModel.
 * State coming back from the view model is collected by job objects that receive this fragment.
 * The address comes from AddressStorageFilter and is read again on resume, and dates arrive
 * through the public dateRange. The show button saves the entity and opens the feed unless the
 * date range state is an error.
 */
package com.valdarel.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valdarel.filter.category_adapter.CategoryAdapter
import com.valdarel.filter.databinding.FilterFragmentBinding
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import com.valdarel.filter.presentation.SwitchHandler
import com.valdarel.filter.presentation.TimeOfDayButtonsHandler
import com.valdarel.filter.presentation.data_range_dialog.DataRangeState
import com.valdarel.filter.presentation.data_range_dialog.DateRangeDialogFragment
import com.valdarel.filter.presentation.data_range_dialog.DayFilterEntity
import com.valdarel.filter.presentation.data_range_dialog.TimeOfDay
import com.valdarel.filter.presentation.main.FilterFragmentViewModel
import com.valdarel.filter.presentation.main.NumberEventsState
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * State that must outlive a view lives in fields: the view model, adapter, address storage,
 * time-of-day handler and working entity. Everything that touches views is redone in
 * onViewCreated.
 */
class FilterFragment : Fragment() {

    private var _binding: FilterFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding, so listeners and
     * collectors must only run while the view exists.
     */
    internal val binding: FilterFragmentBinding
        get() = _binding ?: throw RuntimeException("FilterFragmentBinding = null ")

    /**
     * Resolved by Koin's viewModel delegate, so it survives configuration changes along with the
     * fragment's ViewModelStore.
     */
    internal val filterViewModel: FilterFragmentViewModel by viewModel()

    /**
     * Lazy and scoped to the fragment, so initCategoryAdapter attaches the same adapter instance
     * to each new RecyclerView.
     */
    internal val categoryAdapter by lazy { CategoryAdapter() }

    /**
     * Needs requireContext, so it must first be read while the fragment is attached; the first
     * read happens from onViewCreated.
     */
    private val addressStorage: AddressStorageFilter.Base by lazy {
        AddressStorageFilter.Base(requireContext())
    }

    /**
     * The working filter. Listeners change it in place, while reset and the values collector
     * replace it outright. Lambdas such as the switch handlers' setupValues read this property
     * each time they run, so they write to whichever instance is current.
     */
    internal var valuesFilterEntity = ValuesFilterEntity()

    /**
     * Created once per fragment but bound to each new binding in initTimeOfDaysButtons;
     * updateValuesFilter reads its valueTimeOfDay on every push.
     */
    private val timeOfDayButtonsHandler = TimeOfDayButtonsHandler.Base()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the FragmentManager adds the returned root to the
        // container itself.
        _binding = FilterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The lifecycle is still below STARTED here, so the repeatOnLifecycle collectors started in
     * observeViewModel begin only after every listener below is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initLoadFilterDefault()
        initCategoryAdapter()
        showDialogTimeRange()
        initTimeOfDaysButtons()
        pressTimeOfDaysButtons()
        observeViewModel()
        setupNavigation()
        setupSearchLocation()
        setupSwitchAlcohol()
        setupSwitchFreeOfPay()
        setupSwitchOld()
        setupSwitchFinished()
        setupBtnShowEvents()
        setupBtnFilterReset()
        setupBtnBack()
        sliderCountOfMembers()
        setupBtnCategory()
    }

    private fun initView() {
        // The top padding becomes rect.top plus the window's top inset, and the insets are
        // returned as received.
        binding.root.doOnApplyWindowInsets { view, windowInsets, rect ->
            val topInset = rect.top + windowInsets.getTopInset()
            view.updatePadding(top = topInset)
            windowInsets
        }
    }

    private fun initTimeOfDaysButtons() {
        timeOfDayButtonsHandler.setBinding(binding)
    }


    private fun setupBtnBack() {
        binding.pressBack.setOnClickListener {
            navigator().popBackStack()
            setupBtnShowEvents()
        }
    }

    private fun setupBtnCategory() {
        // The label and showHideCategory both toggle the same category state in the view model.
        binding.tvCategory.setOnClickListener {
            filterViewModel.changeStateCategory()
        }
        binding.showHideCategory.setOnClickListener {
            filterViewModel.changeStateCategory()
        }
    }


    private fun setupBtnFilterReset() {
        binding.btnResetFilter.setOnClickListener {
            // A fresh entity is saved first, so the stored filter is cleared before the view model
            // state and the views are reset.
            valuesFilterEntity = ValuesFilterEntity()
            filterViewModel.saveFilter(valuesFilterEntity)

            filterViewModel.resetCategoriesFilter()
            filterViewModel.resetTimeOfDay()
            addressStorage.clear()
            binding.locationSearch.setText(EMPTY_STRING)
            binding.timeRangeText.setText(EMPTY_STRING)
            // Setting isChecked from code does not fire the click listeners added in the
            // setupSwitch methods, so their handlers see none of these changes.
            binding.checkBoxAlcohol.isChecked = false
            binding.checkBoxFreeOfPay.isChecked = false
            binding.checkBoxSwitchAge.isChecked = false
            // If switchFinished was checked, this fires its checked-change listener, which sets
            // isFinished to false and pushes once more before the final push below.
            binding.switchFinished.isChecked = false
            binding.textSwitchAlcohol.setStateEnable(false)
            binding.textSwitchAge.setStateEnable(false)
            binding.textSwitchFreeOfPay.setStateEnable(false)

            // Only isEnabled changes on these three switches, which does not fire their
            // checked-change listeners.
            binding.switchAlcohol.isEnabled = false
            binding.switchFreeOfPay.isEnabled = false
            binding.switchAge.isEnabled = false
            updateValuesFilter()

        }
    }

    private fun initLoadFilterDefault() {
        filterViewModel.loadFilterDefault()
    }

    private fun setupBtnShowEvents() {
        binding.btShowEvents.setOnClickListener {
            // Reads the current range state synchronously. An Error blocks saving and navigation
            // and posts a NumberEventsState.Error with a date message instead.
            if (filterViewModel.valuesRangeDate.value is DataRangeState.Error) {
                filterViewModel.setStateNumberOfEvents(NumberEventsState.Error("Некорректная дата"))
            } else {
                filterViewModel.saveFilter(valuesFilterEntity)
                navigator().goToFeed()
            }
        }
    }


    private fun setupSwitchOld() {
        // Clicks on the checkbox and on the label both go through changeState, while the switch's
        // own checked changes go through switchOnClick. onChanged pushes the filter and
        // setupValues writes the age flag into the current entity.
        val handler = SwitchHandler.Base(binding.checkBoxSwitchAge,
            binding.textSwitchAge,
            binding.switchAge,
            onChanged = { updateValuesFilter() },
            setupValues = {
                valuesFilterEntity.setupEighteenYearLimit(it)
            })
        binding.checkBoxSwitchAge.setOnClickListener {
            handler.changeState()
        }
        binding.textSwitchAge.setOnClickListener {
            handler.changeState()
        }
        binding.switchAge.setOnCheckedChangeListener { _, isChecked ->
            handler.switchOnClick(isChecked)
        }
    }

    private fun setupSwitchFreeOfPay() {
        // Wired the same way as setupSwitchOld, but writes the isFree flag.
        val handler = SwitchHandler.Base(binding.checkBoxFreeOfPay,
            binding.textSwitchFreeOfPay,
            binding.switchFreeOfPay,
            onChanged = { updateValuesFilter() },
            setupValues = {
                valuesFilterEntity.setupIsFree(it)
            })
        binding.checkBoxFreeOfPay.setOnClickListener {
            handler.changeState()
        }
        binding.textSwitchFreeOfPay.setOnClickListener {
            handler.changeState()
        }
        binding.switchFreeOfPay.setOnCheckedChangeListener { _, isChecked ->
            handler.switchOnClick(isChecked)
        }
    }

    private fun setupSwitchAlcohol() {
        // Wired the same way as setupSwitchOld, but writes the alcohol flag.
        val handler = SwitchHandler.Base(binding.checkBoxAlcohol,
            binding.textSwitchAlcohol,
            binding.switchAlcohol,
            onChanged = { updateValuesFilter() },
            setupValues = {
                valuesFilterEntity.setupIsPresenceOfAlcohol(it)
            })
        binding.checkBoxAlcohol.setOnClickListener {
            handler.changeState()
        }
        binding.textSwitchAlcohol.setOnClickListener {
            handler.changeState()
        }
        binding.switchAlcohol.setOnCheckedChangeListener { _, isChecked ->
            handler.switchOnClick(isChecked)
        }
    }

    private fun setupSwitchFinished() {
        // Unlike the other three switches this one has no SwitchHandler: a checked change writes
        // isFinished and pushes directly.
        binding.switchFinished.setOnCheckedChangeListener { _, isChecked ->
            valuesFilterEntity.setupIsFinished(isChecked)
            updateValuesFilter()
        }
    }

    /**
     * Every control ends here. It refreshes the parts of day from the time-of-day handler, builds
     * the map once, and sends the same map and type id first to updateFilter and then to
     * reportFilterChanged.
     */
    internal fun updateValuesFilter() {
        valuesFilterEntity.setupPartsOfDay(timeOfDayButtonsHandler.valueTimeOfDay)
        val valuesMap = valuesFilterEntity.toMap()
        // When the entity has no type id, the view model's current checked-category value is sent
        // instead.
        val typeId = valuesFilterEntity.typeId() ?: filterViewModel.checkedCategoryList.value
        filterViewModel.updateFilter(valuesMap, typeId)
        filterViewModel.reportFilterChanged(valuesMap, typeId)
    }

    private fun setupNavigation() {
        // The address section starts enabled, and each click flips it.
        binding.tvWhereFind.setStateEnable(true)
        binding.tvWhereFind.setOnClickListener {
            binding.tvWhereFind.changeStateEnable()
            // The enabled state of timeRangeContainer follows the address toggle.
            binding.timeRangeContainer.isEnabled = binding.tvWhereFind.stateEnable()
            // Turning the section off clears both the stored address and the entity's address.
            // setupSearchLocation then changes nothing unless storage holds an address again.
            if (!binding.tvWhereFind.stateEnable()) {
                addressStorage.clear()
                valuesFilterEntity.setupAddress(AddressFilter.Empty())
            }
            setupSearchLocation()
            updateValuesFilter()
        }

        binding.locationSearch.setOnClickListener {
            navigator().goToChoiceLocationForFilter()
        }
    }

    /**
     * Public entry point for a chosen range. A blank start or end clears the label; otherwise both
     * strings are shown. In either case both go to the entity and the filter is pushed.
     */
    fun dateRange(timeFrom: String, timeTill: String) {
        // `or` evaluates both sides, and one blank side is enough, e.g. a non-blank timeFrom with
        // a blank timeTill gives an empty label.
        if (timeFrom.isBlank() or timeTill.isBlank()) {
            binding.timeRangeText.setText(EMPTY_STRING)
        } else {
            binding.timeRangeText.setText(
                String.format(
                    "c %s по %s", timeFrom, timeTill
                )
            )
        }

        if (!binding.timeRangeText.text.isNullOrBlank()) {
            binding.icTimeRangeClear.visibility = View.VISIBLE
        }
        // Each call replaces the previous click listener. A click clears the label and sets the
        // view model range to Success holding two empty strings.
        binding.icTimeRangeClear.setOnClickListener {
            binding.timeRangeText.setText(EMPTY_STRING)
            filterViewModel.setStateRangeDate(DataRangeState.Success(Pair(EMPTY_STRING,
                EMPTY_STRING)))
        }

        // The entity receives the raw arguments, whether blank or not.
        valuesFilterEntity.setupDates(timeFrom, timeTill)
        updateValuesFilter()

    }

    private fun sliderCountOfMembers() {
        // Two values give a range slider with two thumbs, starting at 0 and 50.
        binding.sliderCountOfMembers.values = listOf(0.toFloat(), 50.toFloat())
        binding.tvCountOfMembersValue.text = formatValues(binding.sliderCountOfMembers.values)
        binding.tvCountOfMembersValue.setStateEnable(true)
        binding.tvCountOfMembers.setStateEnable(true)
        // The toggle sets whether the slider is enabled. When on, the entity takes the current
        // slider values; when off, setupNumberOfParticipants is called with no values.
        binding.tvCountOfMembers.setOnClickListener {
            binding.tvCountOfMembers.changeStateEnable()
            binding.tvCountOfMembersValue.setStateEnable(binding.tvCountOfMembers.stateEnable())
            binding.sliderCountOfMembers.isEnabled = binding.tvCountOfMembers.stateEnable()
            if (binding.tvCountOfMembers.stateEnable()) {
                valuesFilterEntity.setupNumberOfParticipants(binding.sliderCountOfMembers.values)
            } else {
                valuesFilterEntity.setupNumberOfParticipants()
            }
            updateValuesFilter()
        }
        binding.tvCountOfMembersValue.text = formatValues(binding.sliderCountOfMembers.values)

        // fromUser is ignored, so values set from code also push the filter.
        binding.sliderCountOfMembers.addOnChangeListener { slider, value, fromUser ->
            val lefValue = slider.values[0].toInt()
            val rightValue = slider.values[1].toInt()
            binding.tvCountOfMembersValue.text = String.format("от %s до %s",
                lefValue,
                if (rightValue >= 100) "∞" else rightValue)
            // The entity gets the raw float values, not the truncated ones shown in the label.
            valuesFilterEntity.setupNumberOfParticipants(slider.values)
            updateValuesFilter()

        }
    }


    /**
     * Needs at least two values and reads only the first two, truncating each, e.g. 0.0 and 50.0
     * give "от 0 до 50".
     */
    private fun formatValues(values: List<Float>): String {
        val from = values[0].toInt()
        val to = values[1].toInt()
        return String.format("от %s до %s", from, to)
    }

    private fun observeViewModel() {
        // Each collector runs in its own coroutine in the view's lifecycleScope, so all of them
        // are cancelled when the view is destroyed. repeatOnLifecycle follows the fragment's own
        // lifecycle and restarts its block each time that lifecycle reaches the given state again.
        viewLifecycleOwner.lifecycleScope.launch {
            // The time-of-day and checked-category collectors run only while RESUMED. The others,
            // the categories first so the stored filter can check them, run from STARTED onward.
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AllCategoryJob(this@FilterFragment).run()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the local entity, so earlier in-place setups are dropped.
                ValuesFilterJob(this@FilterFragment).run()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDataRange()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                NumberEventsJob(this@FilterFragment).run()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCategoryState()
            }
        }

        // These three blocks are cancelled on every pause and start again on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                CategoryJob(this@FilterFragment).run()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DayTimeJob(this@FilterFragment).run()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@FilterFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                CheckedCategoryJob(this@FilterFragment).run()
            }
        }
    }

    private fun initCategoryAdapter() {
        // Flexbox lays the category items out in rows that wrap, centred horizontally.
        binding.rvCategory.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }
        binding.rvCategory.adapter = categoryAdapter
        // A click only reports the category to the view model; nothing here changes the adapter's
        // data.
        categoryAdapter.onClickListener = {
            filterViewModel.checkCategory(it)
        }
    }


    private fun setupSearchLocation() {
        // Writes nothing when storage is empty, so the current text and the entity's address stay
        // as they are. Called from onViewCreated, onResume and the address toggle.
        if (!addressStorage.isEmpty()) {
            val address = addressStorage.readAddress()
            valuesFilterEntity.setupAddress(address)
            binding.locationSearch.setText(addressFormat(address))
        }
    }

    private fun addressFormat(addressFilter: AddressFilter): String {
        // radius() must not be null, since !! throws otherwise. Below 1000 the radius is shown in
        // metres, otherwise in kilometres by integer division, e.g. 1500.0 gives 1 km and 999.9
        // gives 999 m.
        return if (addressFilter.radius()!! < 1000) {
            "${addressFilter.name()}, радиус ${addressFilter.radius()?.toInt()} м"
        } else {
            "${addressFilter.name()}, радиус ${addressFilter.radius()?.toInt()?.div(1000)} км"
        }
    }

    internal fun updateTimeOfDayButtons(nameList: List<DayFilterEntity>) {
        // The handler is updated before the push because updateValuesFilter reads the time of day
        // from it.
        timeOfDayButtonsHandler.updateTimeOfDayButtons(nameList)
        updateValuesFilter()
    }


    private fun pressTimeOfDaysButtons() {
        // The buttons only report the chosen part of day to the view model; nothing here touches
        // the handler or the entity.
        with(binding.ivChooseTimeOfDay) {
            chooseMorning.setOnClickListener {
                filterViewModel.checkTimeOfDay(TimeOfDay.MORNING)
            }
            chooseDay.setOnClickListener {
                filterViewModel.checkTimeOfDay(TimeOfDay.AFTERNOON)
            }
            chooseEvening.setOnClickListener {
                filterViewModel.checkTimeOfDay(TimeOfDay.EVENING)
            }
            chooseNight.setOnClickListener {
                filterViewModel.checkTimeOfDay(TimeOfDay.NIGHT)
            }
        }
    }

    private fun showDialogTimeRange() {
        // One dialog instance is created per view and reused by both click targets, each time
        // shown with an empty tag.
        val dialog = DateRangeDialogFragment()
        // Seeds the range state with the entity's dates as they stand when onViewCreated runs.
        filterViewModel.setStateRangeDate(DataRangeState.Success(valuesFilterEntity.dates))
        binding.icCalendarDialog.setOnClickListener {
            dialog.show(childFragmentManager, EMPTY_STRING)
        }
        binding.timeRangeText.setOnClickListener {
            dialog.show(childFragmentManager, EMPTY_STRING)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reads the stored address again on every resume, including after returning from the
        // location screen opened by locationSearch.
        setupSearchLocation()
    }


    override fun onDestroyView() {
        // Releasing the binding here stops the fragment from holding destroyed views while it sits
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The binding, already released in onDestroyView, is cleared again here.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private companion object {
        /**
         * Also used as the tag when the date dialog is shown.
         */
        private const val EMPTY_STRING = ""
    }
}
