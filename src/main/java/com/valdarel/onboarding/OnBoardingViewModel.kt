/*
 * Holds the onboarding hobby picker's state as two read-only StateFlows: the picked hobbies and
 * the remaining choices. init or retryInit runs getTypesCategoryFullList and then loads the
 * choices for the current theme, leaving out any already picked. addHobby and deleteHobby move one
 * item between the two lists and keep selectedTypeEventId in step. After a short delay they
 * publish the picked count to updateStatePager. saveChoiceCategory turns the picks into checked
 * flags, reports them to analytics and hands the list to storage, while failures in coroutines
 * launched with exceptionHandler become OnboardingErrors on errorState.
 */
package com.valdarel.onboarding

import android.content.res.Configuration
import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents
import com.valdarel.onboarding.domain.use_cases.GetTypesCategoriesUseCase
import com.valdarel.onboarding.domain.use_cases.GetTypesCategoryFullList
import com.valdarel.onboarding.domain.use_cases.SetChoiceCategoryToStorage
import com.valdarel.onboarding.presentation.HandleOnboardingError
import com.valdarel.onboarding.presentation.OnboardingErrors
import com.valdarel.tribe.core.analytics.AnalyticsReporter

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import retrofit2.HttpException

class OnBoardingViewModel(
    private val getTypesCategoriesUseCase: GetTypesCategoriesUseCase,
    private val setChoiceCategoryToStorage: SetChoiceCategoryToStorage,
    private val getTypesCategoryFullList: GetTypesCategoryFullList,
    private val resources: Resources,
    private val analytics: AnalyticsReporter,
    private val handleError: HandleOnboardingError,
) : ViewModel() {

    /**
     * Set while a deleteHobby coroutine runs, so a second delete is ignored until the 500 ms delay
     * has passed and the pager count is published.
     */
    private var stopLoad = false

    private val _hobbies = MutableStateFlow<List<TypesCategoriesEvents>>(listOf())
    val hobbies = _hobbies.asStateFlow()

    private val _hobbyChoices = MutableStateFlow<List<TypesCategoriesEvents>>(listOf())
    val hobbyChoices = _hobbyChoices.asStateFlow()

    /**
     * Ids of the picked hobbies, rebuilt from the picked list after every add or delete. They
     * filter the choices on load and decide the checked flags on save.
     */
    private var selectedTypeEventId: List<Int> = listOf()

    /**
     * Last list loaded from getTypesCategoriesUseCase, or empty after an HttpException;
     * saveChoiceCategory writes checked flags onto its items.
     */
    private var typesCategoriesEventsList: List<TypesCategoriesEvents> = listOf()

    private val _updateStatePager = MutableStateFlow(0)
    val updateStatePager = _updateStatePager.asStateFlow()

    /**
     * Has no replay, so an error emitted while nothing collects is not seen later; errorState also
     * drops null results of handleError.
     */
    private val _errorState: MutableSharedFlow<OnboardingErrors?> = MutableSharedFlow()
    val errorState = _errorState.filterNotNull()

    fun init() {
        viewModelScope.launch(exceptionHandler) {
            getTypesCategoryFullList()
            fetchHobbyChoices()
        }
    }

    private suspend fun fetchHobbyChoices() {
        val isDarkTheme = resources.isDarkTheme()
        // Only HttpException becomes an empty list; any other failure propagates to the
        // exceptionHandler of the launching coroutine.
        typesCategoriesEventsList = try {
            getTypesCategoriesUseCase.invoke(isDarkTheme)
        } catch (ex: HttpException) {
            emptyList()
        }
        // Example: loaded ids 1, 2, 3 with 2 already picked leaves choices 1 and 3.
        _hobbyChoices.value = typesCategoriesEventsList.filter { it.typeEventId !in selectedTypeEventId }
    }

    fun deleteHobby(hobbyToDelete: TypesCategoriesEvents) {
        if (stopLoad)
            return
        stopLoad = true

        // Example: with picked A, B, C, deleting B leaves picked A, C and appends B to the
        // choices. The selected ids become those of A and C, and 500 ms later updateStatePager
        // becomes 2.
        viewModelScope.launch(exceptionHandler) {
            val tempHobbyChoices = _hobbyChoices.first().toMutableList()
            tempHobbyChoices.add(hobbyToDelete)
            val updatedHobbies = _hobbies.first().toMutableList()
            updatedHobbies.remove(hobbyToDelete)
            _hobbies.value = updatedHobbies
            updateSelectedHobbies(updatedHobbies)
            _hobbyChoices.value = tempHobbyChoices
            delay(500)
            _updateStatePager.value = updatedHobbies.size
            stopLoad = false
        }
    }

    // Method to update the selected hobby ids
    private fun updateSelectedHobbies(updatedHobbies: List<TypesCategoriesEvents>) {
        selectedTypeEventId = updatedHobbies.map { it.typeEventId }
    }

    fun addHobby(hobbyToAdd: TypesCategoriesEvents) {
        viewModelScope.launch {
            val tempHobbyChoices = _hobbyChoices.replayCache.first().toMutableList()
            tempHobbyChoices.remove(hobbyToAdd)
            val updatedHobbies = _hobbies.first().toMutableList()
            updatedHobbies.add(hobbyToAdd)
            _hobbies.value = updatedHobbies
            updateSelectedHobbies(updatedHobbies)
            _hobbyChoices.value = tempHobbyChoices
            // Shorter wait than deleteHobby and no stopLoad guard, so rapid adds each run their
            // own update.
            delay(150)
            _updateStatePager.value = updatedHobbies.size
        }
    }

    fun saveChoiceCategory() {
        // An empty pick counts as choosing every category. Example: ids 1, 2, 3 with nothing
        // picked sends "1,2,3", and with only 2 picked sends "2".
        if (selectedTypeEventId.isEmpty()) {
            // Whole list chosen
            typesCategoriesEventsList.forEach {
                it.checked = true
            }
        } else {
            typesCategoriesEventsList.forEach {
                it.checked = selectedTypeEventId.contains(it.typeEventId)
            }
        }
        val checkedCategoriesString = typesCategoriesEventsList
            .filter { it.checked }
            .joinToString(separator = ",") { it.typeEventId.toString() }

        // Sent before the storage write is launched, with the checked ids joined by commas.
        analytics.sendEvent(
            "on_boarding",
            "checked_events" to checkedCategoriesString
        )

        viewModelScope.launch {
            setChoiceCategoryToStorage.invoke(typesCategoriesEventsList)
        }
    }

    /**
     * Maps the failure through handleError and emits it from a new coroutine, because emit
     * suspends and the handler body is not a coroutine.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch {
            _errorState.emit(handleError.handle(throwable))
        }
    }

    /**
     * Same sequence as init, but waits DELAY_RETRY_TIME (1000 ms) first.
     */
    fun retryInit() {
        viewModelScope.launch(exceptionHandler) {
            delay(DELAY_RETRY_TIME)
            getTypesCategoryFullList()
            fetchHobbyChoices()
        }
    }

    private companion object {
        const val DELAY_RETRY_TIME = 1000L
    }
}

// True when the current configuration uses the night (dark) UI mode
fun Resources.isDarkTheme(): Boolean =
    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
