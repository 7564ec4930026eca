/*
 * Runs address autocomplete: text from setAddress goes into a flow that the init block debounces
 * by 500 ms, filters by length and sends to the use case, whose result the delegate stores and
 * exposes as state.
 */
package com.valdarel.filter.presentation.map_choice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.filter.domain.MapLocationFragmentState
import com.valdarel.filter.domain.MapSearchStateDelegate
import com.valdarel.filter.domain.StateProvider
import com.valdarel.filter.domain.use_cases.AutocompleteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

private const val INITIAL_VALUE = ""

private const val MIN_LENGTH = 3

private const val DEBOUNCE = 500L

class MapAutocompleteViewModel(
    private val mapSearchStateDelegate: MapSearchStateDelegate,
    private val autocompleteUseCase: AutocompleteUseCase,
) :
    ViewModel(), StateProvider<MapLocationFragmentState> {

    /**
     * A StateFlow skips a value equal to its current one, so setting the same text again starts no
     * new lookup.
     */
    private val address = MutableStateFlow(INITIAL_VALUE)
    var usedSearchService: Boolean = true

    fun setAddress(addressRequest: String) {
        address.value = addressRequest
    }

    override val state: Flow<MapLocationFragmentState>
        get() = mapSearchStateDelegate.state

    init {
        viewModelScope.launch {
            address
                .debounce(DEBOUNCE)
                .filter {
                    // Texts under three characters, including the initial empty string, are
                    // dropped here.
                    it.length >= MIN_LENGTH
                }.collectLatest {
                    // collectLatest cancels this block when newer text arrives, so only the newest
                    // lookup's result reaches the delegate.
                    mapSearchStateDelegate.isLoading(true)
                    val result = autocompleteUseCase.invoke(it)
                    mapSearchStateDelegate.updateState(result)
                }
        }
    }
}
