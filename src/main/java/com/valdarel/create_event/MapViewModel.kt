/*
 * Turns search text into address suggestions. setAddress feeds a StateFlow that is debounced,
 * filtered by length and passed to the autocomplete use case, and the result goes to the state
 * delegate that the screen observes.
 */
package com.valdarel.create_event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.create_event.domain.AutocompleteUseCase
import com.valdarel.create_event.domain.MapLocationFragmentState
import com.valdarel.create_event.domain.MapSearchStateDelegate
import com.valdarel.create_event.domain.StateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

private const val INITIAL_VALUE = ""
private const val DEBOUNCE = 500L
private const val MIN_LENGTH = 3

class MapViewModel(
    private val mapSearchStateDelegate: MapSearchStateDelegate,
    private val autocompleteUseCase: AutocompleteUseCase
) : ViewModel(), StateProvider<MapLocationFragmentState> {

    /**
     * The fragment reads and writes this flag to tell user edits from text set by code; the view
     * model itself never reads it.
     */
    var usedSearchService: Boolean = true

    override val state: Flow<MapLocationFragmentState>
        get() = mapSearchStateDelegate.state

    private val _address: MutableStateFlow<String> = MutableStateFlow(INITIAL_VALUE)
    private val address: StateFlow<String>
        get() = _address

    init {
        // Example: typing 'Mo' and then 'Mosc' within 500 ms sends only 'Mosc' after 500 ms of
        // quiet. Text under 3 characters is dropped, equal repeated values do not emit, and
        // collectLatest cancels a running lookup when newer text arrives.
        viewModelScope.launch {
            address
                .debounce(DEBOUNCE)
                .filter { it.length >= MIN_LENGTH }
                .collectLatest {
                    mapSearchStateDelegate.isLoading(true)
                    mapSearchStateDelegate.updateState(autocompleteUseCase(it))
                }
        }
    }

    fun setAddress(addressRequest: String) {
        _address.value = addressRequest
    }
}
