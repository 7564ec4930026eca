/*
 * Loads the event type categories that match the current light or dark theme and publishes them to
 * collectors, with failures going to a separate error stream. Calling init launches one load in
 * viewModelScope, and the list lands in a replaying flow.
 */
package com.dranorex.choice_type_event.presentation

import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranorex.choice_type_event.domain.ChoiceTypeEventInteractor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class EventTypeViewModel(
    private val interactor: ChoiceTypeEventInteractor,
    private val resources: Resources
) : ViewModel() {

    /**
     * replay = 1 lets a collector that subscribes after the emission still receive the latest
     * list.
     */
    private val _typeEvents = MutableSharedFlow<List<TypesCategoriesChoiceUi>>(replay = 1)
    val typeEvents: SharedFlow<List<TypesCategoriesChoiceUi>> = _typeEvents.asSharedFlow()

    /**
     * There is no replay, so an error emitted while nobody collects is never redelivered; the
     * one-slot buffer lets emit return without waiting.
     */
    private val _error = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errors: SharedFlow<String> = _error.asSharedFlow()

    fun init() {
        fetchType()
    }

    private fun fetchType() {
        viewModelScope.launch {
            try {
                fetchTypeEvents()
            } catch (error: Exception) {
                // Cancellation of viewModelScope is rethrown so that it is not reported as an
                // error.
                if (error is CancellationException) throw error
                // An exception without a message is emitted as the text "null".
                _error.emit(error.message.toString())
            }
        }
    }

    private suspend fun fetchTypeEvents() {
        val list = interactor.getTypesCategories(resources.isDarkTheme())
        _typeEvents.emit(list)
    }
}

fun Resources.isDarkTheme(): Boolean {
    // Only the night bits of uiMode are compared, so an undefined night mode counts as light.
    return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

internal suspend fun ChoiceTypeEventInteractor.getTypesCategories(
    isDarkTheme: Boolean
): List<TypesCategoriesChoiceUi> = if (isDarkTheme) {
    getTypesCategoriesForDarkTheme()
} else {
    getTypesCategoriesForLightTheme()
}
