/*
 * Exposes a paged stream of another user's events to the UI, keyed by a user id read once from
 * saved state. Each value on an internal trigger starts a fresh Pager whose source calls the load
 * use case page by page. Calling refresh re-sends that trigger, so the old pager is dropped and
 * loading restarts from the first page.
 */
package com.valdarel.personal_profile.presentation.another_user_events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadAnotherUserEventsUseCase
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsPagingSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class AnotherUserEventsViewModel(
    private val loadAnotherUserEventsUseCase: LoadAnotherUserEventsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction. The stored value is accepted as any Number and narrowed to Int,
     * and a missing key makes creation throw IllegalStateException.
     */
    private val anotherUserId: Int =
        savedStateHandle.get<Any>(ANOTHER_USER_ID)?.let { (it as Number).toInt() }
            ?: throw IllegalStateException("AnotherUserEventsViewModel unknown anotherUserId")

    /**
     * Starts out holding Unit, so the flow below gets one value and loads at once. Only the number
     * of emissions matters, never the value itself.
     */
    private val trigger = MutableLiveData(Unit)

    /**
     * transformLatest cancels the previous Pager flow on each new trigger value, and cachedIn
     * keeps the latest paging data shared across collectors until viewModelScope ends.
     */
    val anotherUserEvents: Flow<PagingData<EventEntity>> = trigger
        .asFlow()
        .transformLatest { emitAll(loadAnotherUserEvents()) }
        .cachedIn(viewModelScope)

    internal fun loadAnotherUserEvents(): Flow<PagingData<EventEntity>> {
        val loadPage: suspend (Int, Int) -> List<EventEntity> = { page: Int, pageSize: Int ->
            loadAnotherUserEventsUseCase(
                anotherUserId,
                page,
                pageSize,
            )
        }
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE,
            ),
            pagingSourceFactory = { EventsPagingSource(loadPage) },
        ).flow
    }

    fun refresh(){
        // LiveData dispatches every post even when the value is equal, so re-posting the current
        // Unit re-emits it and restarts loading. Using postValue lets this be called off the main
        // thread.
        trigger.postValue(trigger.value)
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val COUNT_BEFORE_PAGING = 3
        private const val ANOTHER_USER_ID = "anotherId"
    }
}
