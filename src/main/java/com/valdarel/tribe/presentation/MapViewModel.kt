/*
 * Backs the map screen by connecting domain use cases to the UI. The event types, all events and
 * event count are exposed as flows created once when the view model is built. Selection, search,
 * favorite and dialog actions are forwarded to use cases, and map state is read from and written
 * to `mapStateDelegation`, which owns it. The clustered event list is kept in a replaying shared
 * flow that the screen both fills and observes.
 */
package com.valdarel.tribe.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.domain.MapStateDelegation
import com.valdarel.tribe.domain.StateProvider
import com.valdarel.tribe.domain.entity.Resource
import com.valdarel.tribe.domain.use_cases.AddToFavoriteUseCase
import com.valdarel.tribe.domain.use_cases.GetAllEventsByTypeUseCase
import com.valdarel.tribe.domain.use_cases.GetTypesCategoryUseCase
import com.valdarel.tribe.domain.use_cases.LoadCountEventUseCase
import com.valdarel.tribe.domain.use_cases.LoadEventsByLocalUseCase
import com.valdarel.tribe.domain.use_cases.LoadTypesEventsUseCase
import com.valdarel.tribe.domain.use_cases.RemoveFromFavoriteUseCase
import com.valdarel.tribe.domain.use_cases.SelectTypeEventUseCase
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventTypeFeedDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapViewModel(
    getAllEventsByTypeUseCase: GetAllEventsByTypeUseCase,
    getTypesCategoryUseCase: GetTypesCategoryUseCase,
    private val loadTypeEventsCategory: LoadTypesEventsUseCase,
    private val selectTypeEventUseCase: SelectTypeEventUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
    private val removeFromFavoriteUseCase: RemoveFromFavoriteUseCase,
    private val analyticsReporter: AnalyticsReporter,
    private val loadEventsByLocalUseCase: LoadEventsByLocalUseCase,
    private val mapStateDelegation: MapStateDelegation,
    private val loadCountEvents: LoadCountEventUseCase,
) : ViewModel(), StateProvider<MapFragmentState> {


    var job: Job? = null
    var isShowDialog: ContentEntity? = null
    /**
     * Each flow is obtained once at construction, and `filterNotNull` drops null emissions so
     * collectors only ever receive a `Resource`.
     */
    val listTypeCategory: Flow<Resource<List<EventTypeFeedDto>>> = getTypesCategoryUseCase.invoke().filterNotNull()
    val listAllEvent: Flow<Resource<List<AllEventEntity>>> = getAllEventsByTypeUseCase.invoke().filterNotNull()
    val countEvents = loadCountEvents.invoke().filterNotNull()

    /**
     * `replay = 1` lets a collector that subscribes later, for example after the view is
     * recreated, receive the most recent cluster list at once.
     */
    private val _allEventsCluster = MutableSharedFlow<List<ContentEntity>>(replay = 1)
    val allEventsCluster: SharedFlow<List<ContentEntity>>
        get() = _allEventsCluster

    /**
     * Property initializers run before this block in declaration order, so `countEvents` already
     * exists when the collection starts.
     */
    init {
        loadTypesEvents()
        observeListAllEvents()
    }

    private fun observeListAllEvents() {
        // The collection runs for as long as `viewModelScope` lives, keeping the count flow
        // subscribed.
        viewModelScope.launch {
            countEvents.collect {
                    eventsCount ->
                eventsCount.first
            }
        }
    }

    fun loadTypesEvents() {
        viewModelScope.launch {
            loadTypeEventsCategory.invoke()
        }
    }

    /**
     * This holds no state of its own; the dialog and error changes below go to the same delegate
     * that produces this flow.
     */
    override fun getState(): Flow<MapFragmentState> = mapStateDelegation.getState()

    fun selectEvent(event: EventTypeFeedDto) {
        viewModelScope.launch {
            selectTypeEventUseCase.invoke(event)
        }
    }

    // Debounces the search: a new request cancels the pending one
    fun loadEventsByLocal(search: Map<String, String>) {
        job?.cancel()
        job = viewModelScope.launch {
            // A second call before the 400 ms pass cancels this delay, so only the last search in
            // a burst reaches the use case. For example, calls at 0 ms and 300 ms lead to one
            // search at about 700 ms.
            delay(400)
            loadEventsByLocalUseCase.invoke(search)
        }
    }

    /**
     * This sends analytics only and does not change favorites, so callers must also call
     * `addToFavorite`.
     */
    fun reportAddToFavorite(eventId: Int) {
        analyticsReporter.sendEvent(
            "add_to_favorite", Pair("favorite_event", eventId.toString())
        )
    }

    /**
     * This suspends the caller, runs the use case on the IO dispatcher and returns the use case's
     * result to the caller.
     */
    suspend fun addToFavorite(eventId: Int) =
        withContext(Dispatchers.IO) {
            addToFavoriteUseCase.invoke(eventId)
        }

    suspend fun removeFromFavorite(eventId: Int) = withContext(Dispatchers.IO) {
        removeFromFavoriteUseCase.invoke(eventId)
    }

    fun setAllEventsCluster(events: List<ContentEntity>) {
        // Emitting inside a launched coroutine keeps this function non-suspending, even when a
        // slow collector makes `emit` wait.
        viewModelScope.launch {
            _allEventsCluster.emit(events)
        }
    }

    fun isOpenListEventsDialog(open: Boolean) {
        mapStateDelegation.changeStatusListDialog(open)
    }

    fun changeErrorStatus(error: Throwable?) {
        mapStateDelegation.changeStatusError(error)
    }
}
