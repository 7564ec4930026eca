/*
 * Exposes the user's own events as a paged stream and overlays local per-event state, loading and
 * deleted, on each page. A LiveData trigger starts a new Pager through flatMapLatest. The paged
 * result is cached in viewModelScope and then combined with a StateFlow map of changes keyed by
 * event id. Deleting updates that map before and after the use case call, then invalidates the
 * newest paging source. The view model puts its invalidate callback into a global hook and clears
 * the hook on teardown only if it still holds that callback.
 */
package com.valdarel.personal_profile.presentation.my_event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.DeleteMyEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadOwnEventsUseCase
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsPagingSource
import com.valdarel.personal_profile.utils.EventChanges
import com.valdarel.personal_profile.utils.OnChange
import com.valdarel.personal_profile.utils.updateApplicationsToPrivateEventEventsCount
import com.valdarel.tribe.core.invalidateMyEventsWhenDeleteEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyEventsViewModel(
    private val deleteMyEventUseCase: DeleteMyEventUseCase,
    private val loadOwnEventsUseCase: LoadOwnEventsUseCase,
) : ViewModel() {

    private val trigger: MutableLiveData<Unit> = MutableLiveData(Unit)

    private lateinit var pagingSource: EventsPagingSource

    private val localChangesFlow = MutableStateFlow<OnChange<Map<Long, EventChanges>>>(OnChange(mapOf()))

    /**
     * cachedIn sits before combine, so a new local-changes value re-maps the cached pages without
     * loading them again.
     */
    val myEventsFlow = trigger
        .asFlow()
        .flatMapLatest { loadOwnEvents() }
        .cachedIn(viewModelScope)
        .combine(localChangesFlow) { data, change ->
            merge(data, change)
        }

    /**
     * Held in a val so that onCleared can compare it by identity.
     */
    private val invalidateCallback: () -> Unit = {
        this.pagingSource.invalidate()
    }

    init {
        invalidateMyEventsWhenDeleteEvent = invalidateCallback
    }

    override fun onCleared() {
        super.onCleared()
        // The hook may hold another instance's callback by now, and this check leaves that
        // callback in place.
        if (invalidateMyEventsWhenDeleteEvent === invalidateCallback) {
            invalidateMyEventsWhenDeleteEvent = {}
        }
    }


    /**
     * With a page size of 20, prefetchDistance is 17, so the next page is requested when 17 or
     * fewer loaded items remain.
     */
    private fun loadOwnEvents(): Flow<PagingData<EventEntity>> =
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - 3,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
        ) {
            EventsPagingSource(
                loader = { limit, offset ->
                    loadOwnEventsUseCase(limit, offset)
                }
            ).also {
                // Pager calls this factory again after each invalidation, so the field always
                // points at the newest source.
                this@MyEventsViewModel.pagingSource = it
            }
        }.flow


    private fun merge(
        users: PagingData<EventEntity>,
        localChanges: OnChange<Map<Long, EventChanges>>,
    ): PagingData<EventEntity> {
        // An event with an entry in the map takes that entry's loading and deleted flags. Events
        // without one pass through unchanged.
        return users.map { entity ->
            val change = localChanges.value[entity.id]
            if (change != null) {
                entity.copy(
                    inviteLoading = change.loading,
                    isDeleted = change.isDeleted
                )
            } else {
                entity
            }
        }
    }

    fun refresh() {
        // Posting the current value again makes the trigger emit, which builds a fresh Pager.
        trigger.postValue(trigger.value)
        updateApplicationsToPrivateEventEventsCount()
    }

    fun deleteMyEvent(eventId: Long, error: () -> Unit) {
        viewModelScope.launch {
            // Each update starts from the current map so earlier entries are kept and only this
            // event's entry changes.

            // Show the event as loading until the delete request finishes
            localChangesFlow.update { OnChange(it.value + (eventId to EventChanges(loading = true))) }

            val resource = deleteMyEventUseCase.invoke(eventId)
            resource.ifSuccess {
                localChangesFlow.update {
                    OnChange(it.value + (eventId to EventChanges(loading = false, isDeleted = true)))
                }
                // The map entry keeps the event marked deleted while the list reloads.
                pagingSource.invalidate()
            }
            resource.ifError {
                localChangesFlow.update {
                    OnChange(it.value + (eventId to EventChanges(loading = false, isDeleted = false)))
                }
                // Both flags are reset so the event shows as normal again before the caller's
                // callback runs.
                error.invoke()
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val COUNT_BEFORE_PAGING = 3
    }
}
