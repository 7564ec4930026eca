/*
 * Shows a paged list of events of one type and reloads it whenever the type and sort pair changes.
 * insertData or refresh push a pair into sortedState, and eventsFlow turns each pair into a new
 * Pager whose page loader calls the load use case and reports the outcome through screenState.
 * Favorite changes made on this screen, or sent through the detail callback set in init, go into
 * favoriteEventFlow. That flow is combined with the cached paging data, so favorite flags update
 * without reloading.
 */
package com.example.feed.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.valdarel.tribe.core.calBackFavoriteFromDetailInfoToAllFragment
import com.example.feed.domain.entity.ContentEntity
import com.example.feed.domain.entity.EventSorted
import com.example.feed.domain.entity.Resource
import com.example.feed.domain.use_cases.AddToFavoriteUseCase
import com.example.feed.domain.use_cases.GetFilterStateUseCase
import com.example.feed.domain.use_cases.LoadOneTypeEventsUseCase
import com.example.feed.domain.use_cases.RemoveFromFavoriteUseCase
import com.example.feed.presentation.adapters.adapter_one_type_events.OneTypeEventPagingSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class OneTypeEventViewModel(
    private val loadOneTypeEventsUseCase: LoadOneTypeEventsUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
    private val removeFromFavoriteUseCase: RemoveFromFavoriteUseCase,
    getFilterStateUseCase: GetFilterStateUseCase,
): ViewModel() {


    /**
     * First is the event type id and second is the sort order; each new value rebuilds the pager.
     */
    private val _sortedState = MutableLiveData<Pair<Int, EventSorted?>>()
    val sortedState: LiveData<Pair<Int, EventSorted?>> get() = _sortedState

    /**
     * Passed to the loader only when the sort order is DISTANCE. insertData writes it just before
     * the pair, so the rebuilt pager reads the new value.
     */
    private var coordinate: Map<String, Double> = emptyMap()

    private val _screenState = MutableLiveData<Resource<Unit>>()
    val screenState: LiveData<Resource<Unit>> get() = _screenState

    // Flow с избранным для изменения из детальной информации по ивенту
    private val favoriteEventFlow: MutableStateFlow<Map<Int, Boolean>> = MutableStateFlow(mapOf())

    init {
        // Copies the map instead of changing it in place, so the StateFlow gets an unequal value
        // and emits; the pair's first element is converted to Int to match event ids.
        calBackFavoriteFromDetailInfoToAllFragment = {
            val map = favoriteEventFlow.value.toMutableMap()
            map[it.first.toInt()] = it.second
            favoriteEventFlow.value = map
        }
    }

    /**
     * transformLatest cancels the previous pager when a new pair arrives. cachedIn comes before
     * combine, so a favorite change re-maps the cached pages instead of loading them again.
     */
    val eventsFlow: Flow<PagingData<ContentEntity>> = _sortedState
        .asFlow()
        .transformLatest { entry ->
            val eventFlow = if (entry.second == EventSorted.DISTANCE)
                loadAllAvailableChatsPaging(entry.first, entry.second, coordinate) else
                    loadAllAvailableChatsPaging(entry.first, entry.second)
            emitAll(eventFlow)
        }.cachedIn(viewModelScope)
        .combine(flow = favoriteEventFlow) { messages, favoriteEvent ->
            // объединяем избранное и все ивенты при обновлении или изменении
            mergeFavorite(messages, favoriteEvent)
        }

    /**
     *Функция объединения избранного и всех ивентов
     * если флоу с избранным не содержит ивент,
     * то picked эвента не изменяется*/
    private fun mergeFavorite(messages: PagingData<ContentEntity>, favoriteEvent: Map<Int, Boolean>) =
        messages.map { event ->
            val picked = favoriteEvent[event.eventId]
            // The map lasts as long as the ViewModel, so once addToFavorite(7) succeeds, event 7
            // shows as a favorite on every page and after every reload.
            if (picked != null) event.copy(favoriteEvent = picked)
            else event
        }

    /**
     * Passes on only the non-null values from the use case.
     */
    val filterState: Flow<Boolean> = getFilterStateUseCase.invoke()
        .filterNotNull()

    private fun loadAllAvailableChatsPaging(
        eventTypeId : Int,
        sorted: EventSorted?,
        coordinate: Map<String, Double> = emptyMap()
    ): Flow<PagingData<ContentEntity>> {
        // Runs for every page, so screenState shows the result of the latest page load; when data
        // is null, the page is empty.
        val loadDataFunction: suspend (Int, Int) -> List<ContentEntity> = { page, pageSize ->
            val resource =
                loadOneTypeEventsUseCase.invoke(eventTypeId, page, pageSize, sorted, coordinate)
            resource.ifSuccess {
                _screenState.value = Resource.success(Unit)
            }
            resource.ifInternetError {
                _screenState.value = Resource.internetError()
            }
            resource.ifError {
                _screenState.value = Resource.error(Throwable(it!!.message))
            }
            val data = resource.data
            data ?: emptyList()
        }
        // With PAGE_SIZE 20 and COUNT_BEFORE_PAGING 3, prefetchDistance is 17, so the next page is
        // requested once the user is within 17 items of the end of the loaded list.
        return Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = { OneTypeEventPagingSource(loadDataFunction) }
        ).flow
    }

    /**
     * Returns early when the same pair is set again, so no new pager is created and the coordinate
     * passed with it is ignored.
     */
    fun insertData(data: Pair<Int, EventSorted?>, coordinate : Map<String, Double> = emptyMap()) {
        if (_sortedState.value == data) return
        this.coordinate = coordinate
        _sortedState.value = data
    }

    fun refresh() {
        // LiveData emits again even when the value is unchanged, so posting the current pair makes
        // transformLatest build a new pager and reload from the first page.
        _sortedState.postValue(_sortedState.value)
    }

    /**
     * The favorite flag changes only after the call succeeds; failures are reported through
     * screenState and leave the list as it was.
     */
    fun addToFavorite(eventId: Int) {
        viewModelScope.launch {
            val response = addToFavoriteUseCase.invoke(eventId, true)
            response.ifSuccess {
                //если добавление в избранное прошло успешно,
                // отмечаем ивент во флоу избранного
                val map = favoriteEventFlow.value.toMutableMap()
                map[eventId] = true
                favoriteEventFlow.value = map
            }
            response.ifInternetError {
                _screenState.value = Resource.internetError()
            }
            response.ifError {
                _screenState.value = Resource.error(Throwable(it!!.message))
            }
        }
    }

    /**
     * Works like addToFavorite but stores false, which overrides a true flag on the loaded event.
     */
    fun removeFromFavorite(eventId: Int) {
        viewModelScope.launch {
            val response = removeFromFavoriteUseCase.invoke(eventId, true)
            response.ifSuccess {
                //если удаление из избранного прошло успешно,
                // снимаем отметку ивента во флоу избранного
                val map = favoriteEventFlow.value.toMutableMap()
                map[eventId] = false
                favoriteEventFlow.value = map
            }
            response.ifInternetError {
                _screenState.value = Resource.internetError()
            }
            response.ifError {
                _screenState.value = Resource.error(Throwable(it!!.message))
            }
        }
    }

    companion object {
        private const val COUNT_BEFORE_PAGING = 3
        private const val PAGE_SIZE = 20
    }
}
