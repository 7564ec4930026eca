/*
 * Holds the filter screen's state in StateFlows: time-of-day toggles, the category list with its
 * checked ids, the count of matching events, saved filter values, the date-range state and a
 * category flag. Callers change that state through the public methods. Each category change
 * rebuilds the list, recomputes the checked ids from it and saves them in a background coroutine.
 * updateFilter waits one second and cancels the previous request, so a burst of calls sends only
 * the last one. Several updates first set an empty list so the StateFlow emits even when the new
 * list equals the old one.
 */
package com.valdarel.filter.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.filter.domain.ResourceFilter
import com.valdarel.filter.domain.entity.EventTypeEntity
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import com.valdarel.filter.domain.use_cases.CategoryStateUseCase
import com.valdarel.filter.domain.use_cases.LoadNumberOfEventsUseCase
import com.valdarel.filter.domain.use_cases.LoadTypeEventsUseCase
import com.valdarel.filter.domain.use_cases.LoadValuesFilterUseCase
import com.valdarel.filter.domain.use_cases.SaveChoiceCategory
import com.valdarel.filter.domain.use_cases.SaveValuesFilterUseCase
import com.valdarel.filter.presentation.data_range_dialog.DataRangeState
import com.valdarel.filter.presentation.data_range_dialog.DayFilterEntity
import com.valdarel.filter.presentation.data_range_dialog.TimeOfDay
import com.valdarel.tribe.core.analytics.AnalyticsReporter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FilterFragmentViewModel(
    private val loadTypeEventsUseCase: LoadTypeEventsUseCase,
    private val loadNumberOfEventsUseCase: LoadNumberOfEventsUseCase,
    private val loadValuesFilterUseCase: LoadValuesFilterUseCase,
    private val saveValuesFilterUseCase: SaveValuesFilterUseCase,
    private val saveChoiceCategory: SaveChoiceCategory,
    private val analyticsReporter: AnalyticsReporter,
    private val getCategoryStateUseCase: CategoryStateUseCase
) : ViewModel() {

    /**
     * The pending count request started by updateFilter; at most one is kept, and starting a new
     * one cancels it.
     */
    private var job: Job? = null

    /**
     * Starts with four unchecked entries in the order morning, afternoon, evening, night.
     */
    private val _listOfDayTime = MutableStateFlow<List<DayFilterEntity>>(addTimeOfDay())
    val listOfDayTime: StateFlow<List<DayFilterEntity>> = _listOfDayTime.asStateFlow()

    private val _listOfCategory = MutableStateFlow<List<EventTypeEntity>>(arrayListOf())
    val listOfCategory: StateFlow<List<EventTypeEntity>> = _listOfCategory.asStateFlow()

    private val _checkedCategoryList = MutableStateFlow<List<Int>>(emptyList())
    val checkedCategoryList = _checkedCategoryList.asStateFlow()

    private val _numberOfEvents = MutableStateFlow<NumberEventsState>(NumberEventsState.Empty)
    val numberOfEvents = _numberOfEvents.asStateFlow()

    private val _valuesFilterEvents = MutableStateFlow(ValuesFilterEntity())
    val valuesFilterEvents = _valuesFilterEvents.asStateFlow()

    private val _valuesRangeDate = MutableStateFlow<DataRangeState>(DataRangeState.ClearError)
    val valuesRangeDate = _valuesRangeDate.asStateFlow()

    private val _categoryState = MutableStateFlow(false)
    val categoryState = _categoryState.asStateFlow()


    /**
     * Returns new entry objects on each call, so resetTimeOfDay also drops flags that
     * checkTimeOfDay changed in place.
     */
    private fun addTimeOfDay(): MutableList<DayFilterEntity> {
        return mutableListOf(
            DayFilterEntity(TimeOfDay.MORNING, false),
            DayFilterEntity(TimeOfDay.AFTERNOON, false),
            DayFilterEntity(TimeOfDay.EVENING, false),
            DayFilterEntity(TimeOfDay.NIGHT, false)
        )
    }

    /**
     * Built once at construction with null emissions dropped; this class does not copy it into
     * _listOfCategory, which is filled only through setCategory.
     */
    val listAllCategory: Flow<ResourceFilter<List<EventTypeEntity>>> =
        loadTypeEventsUseCase().filterNotNull()

    /**
     * Each non-null success replaces the saved filter values; errors are ignored. Every call
     * starts another collector, so calling twice gives two.
     */
    fun loadFilterDefault() {
        viewModelScope.launch {
            loadValuesFilterUseCase().filterNotNull().collect {
                it.ifSuccess {
                    it?.let { _valuesFilterEvents.value = it }
                }
                it.ifError { }
            }
        }
    }

    fun updateFilter(
        search: Map<String, String>,
        eventTypeId: List<Int>
    ) {
        // Progress is shown at once. Calls at 0 s and 0.5 s cancel the first during its delay, and
        // only the second queries, at about 1.5 s.
        _numberOfEvents.value = NumberEventsState.Progress("Подождите несколько секунд")
        job?.cancel()
        job = viewModelScope.launch {
            delay(1_000)
            // An empty selection is sent as a single id 0
            val category: List<Int> = if (eventTypeId.isEmpty()) {
                listOf(0)
            } else eventTypeId

            loadNumberOfEventsUseCase(search, category)
                .filterNotNull()
                .collect {
                    // A null success payload leaves the state at Progress.
                    it.ifSuccess {
                        it?.let {
                            _numberOfEvents.value = NumberEventsState.Success(it)
                        }
                    }
                    it.ifError {
                        _numberOfEvents.value = NumberEventsState.Error("Ой, какая то ошибка ${it.message}")
                    }
                }
        }
    }

    /**
     * Runs on the calling thread; no coroutine is launched here.
     */
    fun saveFilter(valuesFilterEntity: ValuesFilterEntity) {
        saveValuesFilterUseCase(valuesFilterEntity)
    }

    /**
     * Flips the checked flag in place on the entry whose enum name matches, so the objects already
     * held by the flow change.
     */
    fun checkTimeOfDay(timeOfDay: TimeOfDay) {
        val listTimeOfDay = _listOfDayTime.value
        listTimeOfDay.forEach { dayFilterEntity ->
            if (dayFilterEntity.time.name == timeOfDay.name) {
                dayFilterEntity.checked = !dayFilterEntity.checked
            } else Unit
        }
        // Passing through an empty list makes the StateFlow emit the same (mutated) list again
        _listOfDayTime.value = arrayListOf()
        _listOfDayTime.value = listTimeOfDay
    }

    fun resetTimeOfDay() {
        _listOfDayTime.value = addTimeOfDay()
    }

    /**
     * The item with the same id is replaced by its select() result and the others are kept.
     * Checked ids are then rebuilt from isChecked and saved.
     */
    fun checkCategory(eventTypeEntity: EventTypeEntity) {
        val newList = arrayListOf<EventTypeEntity>()
        _listOfCategory.value.forEach {
            if (it.compareSameId(eventTypeEntity)) newList.add(it.select())
            else newList.add(it)
        }
        _listOfCategory.value = newList
        val list = arrayListOf<Int>()
        newList.forEach {
            if (it.isChecked) list.add(it.id())
        }
        _checkedCategoryList.value = list
        saveCategory()
    }

    /**
     * An empty list unselects every item. Otherwise selected() is applied to the listed ids and
     * the other items are left untouched, so this branch never clears an item.
     */
    fun checkCategory(eventTypeEntityIdList: List<Int>) {
        val newList = arrayListOf<EventTypeEntity>()

        if (eventTypeEntityIdList.isEmpty()) {
            _listOfCategory.value.forEach { newList.add(it.unselect()) }
            // The empty step forces an emission even if newList equals the current list.
            _listOfCategory.value = arrayListOf()
            _listOfCategory.value = newList
        } else {
            _listOfCategory.value.forEach {
                if (eventTypeEntityIdList.contains(it.id())) newList.add(it.selected())
                else newList.add(it)
            }
            _listOfCategory.value = arrayListOf()
            _listOfCategory.value = newList
        }

        // Reads the flow's value, which at this point is newList, so the ids match what was just
        // published.
        val list = arrayListOf<Int>()
        _listOfCategory.value.forEach {
            if (it.isChecked) list.add(it.id())
        }
        _checkedCategoryList.value = list
        saveCategory()
    }

    /**
     * Only replaces the list: the checked ids are not recomputed and nothing is saved.
     */
    fun setCategory(list: List<EventTypeEntity>) {
        _listOfCategory.value = arrayListOf()
        _listOfCategory.value = list.toMutableList()
    }

    /**
     * Reads the checked ids when the coroutine runs, and callers do not wait for the save.
     */
    private fun saveCategory() {
        viewModelScope.launch {
            saveChoiceCategory(_checkedCategoryList.value)
        }
    }


    /**
     * Applies selected() to every item, then rebuilds and saves the checked ids the same way
     * checkCategory does.
     */
    fun resetCategoriesFilter() {
        val newList = arrayListOf<EventTypeEntity>()
        _listOfCategory.value.forEach {
            newList.add(it.selected())
        }
        _listOfCategory.value = arrayListOf()
        _listOfCategory.value = newList

        val list = arrayListOf<Int>()
        _listOfCategory.value.forEach {
            if (it.isChecked) list.add(it.id())
        }
        _checkedCategoryList.value = list
        saveCategory()
    }

    fun setStateRangeDate(state: DataRangeState) {
        _valuesRangeDate.value = state
    }

    fun setStateNumberOfEvents(state: NumberEventsState) {
        _numberOfEvents.value = state
    }

    /**
     * The first pair holds the list's toString, so [1, 4] is sent as "[1, 4]". Each filter entry
     * follows as its own pair, all spread into one "filter" event. A filter key
     * "checked_categories" would appear twice.
     */
    fun reportFilterChanged(filter: Map<String, String>, categoriesId: List<Int>) {
        val map = mutableListOf<Pair<String, String>>()
        map.add("checked_categories" to categoriesId.toString())
        map.addAll(filter.toList())
        analyticsReporter.sendEvent("filter", * map.toTypedArray())
    }

    /**
     * Every call launches a new collector that copies each emitted value into categoryState.
     */
    fun changeStateCategory() {
        viewModelScope.launch {
            getCategoryStateUseCase.getStateCategory().collect {
                _categoryState.value = it
            }
        }
    }
}
