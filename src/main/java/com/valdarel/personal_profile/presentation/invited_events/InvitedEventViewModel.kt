/*
 * Serves a paged list of invited events to the UI, with per-event local state laid over it for
 * pending accept and refuse actions. The trigger LiveData drives a Pager whose flow is cached in
 * viewModelScope, and each emission is combined with localChangesFlow, so a change to the map
 * re-runs merge over the cached pages without reloading them. visitInvitationEvent and
 * refuseFromInvitation each write a loading entry, then a result entry, into that map. Refusing
 * also invalidates the current paging source, and refresh re-posts the trigger so that a new Pager
 * replaces the old one.
 */
package com.valdarel.personal_profile.presentation.invited_events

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
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadInvitedEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseFromInvitedEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.VisitInvitationEventUseCase
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsPagingSource
import com.valdarel.personal_profile.utils.EventChanges
import com.valdarel.personal_profile.utils.OnChange
import com.valdarel.personal_profile.utils.updateInvitedEventsCount

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class InvitedEventViewModel(
    private val loadInvitedEventsUseCase: LoadInvitedEventsUseCase,
    private val refuseFromInvitedEventUseCase: RefuseFromInvitedEventUseCase,
    private val visitInvitationEventUseCase: VisitInvitationEventUseCase,
) : ViewModel() {

    companion object {
        /**
         * With a page size of 20, the prefetch distance is 20 - 3 = 17, so the next page is
         * requested once index 3 of the last loaded page is accessed.
         */
        private const val COUNT_BEFORE_PAGING = 3
        private const val PAGE_SIZE = 20
    }

    /**
     * This is assigned only when the Pager builds a source, so it is set only after the list has
     * been collected at least once.
     */
    private lateinit var pagingSource: EventsPagingSource

    /**
     * It starts with Unit so that the flow loads the first pages as soon as it is collected.
     */
    private val trigger = MutableLiveData(Unit)

    /**
     * The map is keyed by event id and holds the latest known local state of each event.
     */
    private val localChangesFlow = MutableStateFlow(OnChange<Map<Long, EventChanges>>(emptyMap()))

    /**
     * cachedIn sits before combine, so a change to local state re-maps the cached pages instead of
     * starting a new Pager.
     */
    val invitedEventsFlow: Flow<PagingData<EventEntity>> = combine(
        trigger.asFlow()
            .transformLatest { emitAll(loadInvitedEvents()) }
            .cachedIn(viewModelScope),
        localChangesFlow, ::merge
    )

    private fun loadInvitedEvents() =
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                EventsPagingSource(loader = { page, pageSize ->
                    loadInvitedEventsUseCase(page, pageSize)
                }).also { pagingSource = it }
            }
        ).flow


    fun visitInvitationEvent(eventId: Long) {
        viewModelScope.launch {
            // Each result write starts from the current map, so entries for other events
            // are kept.
            val newLocalChanges = localChangesFlow.value.value.toMutableMap()
            // While the request runs, the event shows as loading and not yet accepted.
            newLocalChanges[eventId] = EventChanges(iWillGo = false, loading = true)
            localChangesFlow.value = OnChange(newLocalChanges)
            val result = visitInvitationEventUseCase(eventId)
            result.ifSuccess {
                // On success the entry keeps iWillGo = true after loading ends, so the list shows
                // the event as accepted.
                localChangesFlow.value = OnChange(localChangesFlow.value.value + (eventId to EventChanges(iWillGo = true, loading = false)))
                updateInvitedEventsCount()
            }
            result.ifError {
                localChangesFlow.value = OnChange(localChangesFlow.value.value + (eventId to EventChanges(iWillGo = false, loading = false)))
            }
        }
    }

    fun refuseFromInvitation(eventId: Long, error: () -> Unit) {
        viewModelScope.launch {
            val newLocalChanges = localChangesFlow.value.value.toMutableMap()
            newLocalChanges[eventId] = EventChanges(loading = true)
            localChangesFlow.value = OnChange(newLocalChanges)
            val result = refuseFromInvitedEventUseCase(eventId)
            result.ifSuccess {
                updateInvitedEventsCount()
                localChangesFlow.value = OnChange(localChangesFlow.value.value + (eventId to EventChanges(loading = false)))
                // Invalidating makes the Pager call the factory again and reload from a new
                // source.
                pagingSource.invalidate()
            }
            result.ifError {
                // The caller's error callback runs before the loading flag is cleared.
                error()
                localChangesFlow.value = OnChange(localChangesFlow.value.value + (eventId to EventChanges(loading = false)))
            }
        }
    }

    fun refresh() {
        // The same Unit is posted again, and transformLatest cancels the running Pager flow and
        // collects a fresh one.
        trigger.postValue(trigger.value)
    }

    // Applies pending local changes on top of the paged events
    private fun merge(
        users: PagingData<EventEntity>,
        localChanges: OnChange<Map<Long, EventChanges>>
    ) =
        users.map { eventEntity ->
            localChanges.value[eventEntity.id]
                ?.let {
                    // Only iWillGo, inviteLoading and isDeleted are overridden. Events with no map
                    // entry pass through unchanged.
                    eventEntity.copy(
                        iWillGo = it.iWillGo,
                        inviteLoading = it.loading,
                        isDeleted = it.isDeleted
                    )
                }
                ?: eventEntity
        }
}
