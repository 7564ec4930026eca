/*
 * Drives the event feed screen: it exposes event list and filter flows from use cases, and turns
 * search text into per-type event loads. Results of these loads and of favorite toggles are folded
 * into one Resource<Unit> screen state. Search text is the trigger: any value written to
 * searchText, including the initial empty string, starts a fresh load for every stored type id
 * after one second of quiet, cancelling loads for older text. A retry callback registered on
 * ErrorBottomSheet re-emits the current text to repeat the load, and is unregistered when the
 * model is cleared.
 */
package com.example.feed.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.example.feed.domain.entity.AllEventEntity
import com.example.feed.domain.entity.Resource
import com.example.feed.domain.use_cases.AddToFavoriteUseCase
import com.example.feed.domain.use_cases.GetAllEventsByTypeUseCase
import com.example.feed.domain.use_cases.GetFilterStateUseCase
import com.example.feed.domain.use_cases.InitialLoadingUseCase
import com.example.feed.domain.use_cases.LoadEventsUseCase
import com.example.feed.domain.use_cases.RemoveFromFavoriteUseCase
import com.example.feed.domain.use_cases.SelectTypeEventUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FeedViewModel(
    private val loadEventsUseCase: LoadEventsUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
    private val removeFromFavoriteUseCase: RemoveFromFavoriteUseCase,
    getAllEventsByTypeUseCase: GetAllEventsByTypeUseCase,
    private val selectTypeEventUseCase: SelectTypeEventUseCase,
    private val analyticsReporter: AnalyticsReporter,
    private val initialLoadingUseCase: InitialLoadingUseCase,
    getFilterStateUseCase: GetFilterStateUseCase,
    typesCategoryStorage: TypeEventStorage,
) : ViewModel() {

    val listAllEvent = getAllEventsByTypeUseCase()

    val filterState = getFilterStateUseCase().filterNotNull()

    private val searchText = MutableStateFlow(EMPTY_STRING)

    private val _screenState = MutableStateFlow<Resource<Unit>>(Resource.success(Unit))

    val screenState: StateFlow<Resource<Unit>> = _screenState.asStateFlow()

    /**
     * Kept as one stored instance so onCleared can compare it by identity and unregister only its
     * own callback.
     */
    private val retryCallback: (ErrorType) -> Unit = { refresh() }

    init {
        initialLoading()
        // Type ids are read once at construction, so later changes to the storage are not seen;
        // with an empty list, search text triggers no loads.
        val typesStorageDto = typesCategoryStorage.read().map { it.id }
        viewModelScope.launch {
            searchText
                .debounce(ONE_SEC)
                .collectLatest { text ->
                    coroutineScope {
                        typesStorageDto.forEach { id ->
                            launch {
                                val result = loadEventsUseCase(text, id)
                                // A load cancelled by newer text must not reach the screen state.
                                ensureActive()
                                changeScreenState(result)
                            }
                        }
                    }
                }
        }

        // Установка обратного вызова для перезагрузки
        ErrorBottomSheet.checkErrorState = retryCallback
    }

    override fun onCleared() {
        // Another instance may have registered its own callback since then, and clearing only this
        // one's leaves that callback working.
        if (ErrorBottomSheet.checkErrorState === retryCallback) {
            ErrorBottomSheet.checkErrorState = {}
        }
        super.onCleared()
    }

    private fun initialLoading() {
        viewModelScope.launch {
            initialLoadingUseCase()
        }
    }

    fun selectEvent(event: AllEventEntity) {
        viewModelScope.launch {
            selectTypeEventUseCase(event)
        }
    }

    fun addToFavorite(eventId: Int) {
        viewModelScope.launch {
            val result = addToFavoriteUseCase(eventId, true)
            changeScreenState(result)
        }
    }

    fun removeFromFavorite(eventId: Int) {
        viewModelScope.launch {
            val result = removeFromFavoriteUseCase(eventId, true)
            changeScreenState(result)
        }
    }

    /**
     * Collapses any response to Resource<Unit> and drops its data; errors are rewrapped as a new
     * Throwable carrying only the original message.
     */
    internal fun <T> changeScreenState(response: Resource<T>) {
        response.apply {
            ifSuccess {
                _screenState.value = Resource.success(Unit)
            }
            ifInternetError {
                _screenState.value = Resource.internetError()
            }
            ifError {
                _screenState.value = Resource.error(Throwable(it.message))
            }
        }
    }

    fun addTextForSearch(text: String) {
        searchText.value = text
    }

    /**
     * Метод для аналитики про добавление в избранное
     *
     */
    fun reportAddToFavorite(eventId: Int) {
        analyticsReporter.sendEvent("add_to_favorite", "favorite_event" to eventId.toString())
    }


    /**
     * A StateFlow ignores a write equal to its current value, so the text is swapped out and back
     * to force a new emission. For example, "jazz" becomes DEFAULT_TEXT, then "jazz" again 500 ms
     * later. Because 500 ms is under the one-second debounce, DEFAULT_TEXT never reaches the
     * collector, and only "jazz" is reloaded, one second after it is restored.
     */
    fun refresh() {
        viewModelScope.launch {
            val tempText = searchText.value
            searchText.value = DEFAULT_TEXT
            delay(HALF_SEC)
            _screenState.value = Resource.loading()
            searchText.value = tempText
        }
    }

    companion object {
        const val DEFAULT_TEXT = "searchText.value"
        private const val EMPTY_STRING = ""
        const val HALF_SEC = 500L
        const val ONE_SEC = 1000L
    }
}
