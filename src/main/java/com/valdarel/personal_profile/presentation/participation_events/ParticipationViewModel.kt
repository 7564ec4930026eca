/*
 * Exposes a paged stream of the events the user takes part in, and lets the user withdraw from one
 * of them. A trigger LiveData becomes a flow, and each emission builds a fresh Pager through
 * flatMapLatest; the result is cached in viewModelScope. The paging source factory keeps the
 * latest source, so a successful withdrawal invalidates it and reloads the pages.
 */
package com.valdarel.personal_profile.presentation.participation_events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadParticipantEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseFromParticipantUseCase
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ParticipationViewModel(
    private val loadParticipantEventsUseCase: LoadParticipantEventsUseCase,
    private val refuseFromParticipantEventUseCase: RefuseFromParticipantUseCase,
) : ViewModel() {
    companion object {
        private const val PAGE_SIZE = 20
        /**
         * With a page size of 20 this gives a prefetchDistance of 20 - 3 = 17.
         */
        private const val COUNT_BEFORE_PAGING = 3
    }

    /**
     * Assigned only when the Pager's factory runs, which happens once participantEvents is
     * collected.
     */
    private lateinit var pagingSource: EventsPagingSource
    /**
     * Starting with Unit makes the first collection load at once.
     */
    private val trigger = MutableLiveData(Unit)
    val participantEvents: Flow<PagingData<EventEntity>> =
        trigger.asFlow().flatMapLatest {
            // A new trigger emission cancels the previous Pager's flow.
            loadParticipantEvents()
        }.cachedIn(viewModelScope)

    private fun loadParticipantEvents(): Flow<PagingData<EventEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                // start loading the next page when only COUNT_BEFORE_PAGING items of the current one remain
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE,
            ),
            pagingSourceFactory = {
                EventsPagingSource { page: Int, size: Int ->
                    loadParticipantEventsUseCase(page, size)
                }.also {
                    pagingSource = it
                }
            }
        ).flow
    }

    fun refuseFromParticipant(
        eventId: Long,
        error: () -> Unit
    ) {
        viewModelScope.launch {
            refuseFromParticipantEventUseCase(eventId).apply {
                ifSuccess {
                    // The Pager calls the factory again, producing a new source that reloads from
                    // the start.
                    pagingSource.invalidate()
                }
                ifError {
                    error()
                }
            }
        }
    }

    fun refresh() {
        // LiveData dispatches every posted value, even an equal one, so this rebuilds the Pager.
        trigger.postValue(trigger.value)
    }
}
