/*
 * Produces paged promotable events for a search term: each new term, after a 500 ms debounce,
 * replaces the previous pager, and the result is cached in the view model scope so collectors
 * share loaded pages. While alive, it also registers a refresh callback on ErrorBottomSheet.
 */
package com.valdarel.personal_profile.presentation.events_for_promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadPromoEventsUseCase
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsPagingSource
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class EventsForPromotionViewModel(
    private val loadPromoEventsUseCase: LoadPromoEventsUseCase
) : ViewModel() {

    /**
     * Starting with a value makes the flow emit at once, so a first load runs with the empty term.
     */
    private val search: MutableLiveData<String> = MutableLiveData(EMPTY_STRING)

    /**
     * transformLatest cancels the previous term's pager when a newer term arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val promoEventsFlow: Flow<PagingData<EventEntity>> = search
        .asFlow()
        .debounce(DEBOUNCE)
        .transformLatest { search -> emitAll(loadOwnEvents(search)) }
        .cachedIn(viewModelScope)

    /**
     * Kept in a field so onCleared can compare it by identity.
     */
    private val errorStateCallback: (ErrorType) -> Unit = { refresh() }

    init {
        ErrorBottomSheet.checkErrorState = errorStateCallback
    }

    override fun onCleared() {
        // Reset only if still ours, so a callback set by a newer instance survives.
        if (ErrorBottomSheet.checkErrorState === errorStateCallback) {
            ErrorBottomSheet.checkErrorState = {}
        }
        super.onCleared()
    }

    fun loadOwnEvents(eventName: String) = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
            enablePlaceholders = false,
            initialLoadSize = PAGE_SIZE
        ),
        pagingSourceFactory = {
            EventsPagingSource { startIndex, lastIndex ->
                loadPromoEventsUseCase(eventName, startIndex, lastIndex)
            }
        }
    ).flow

    fun search(value: String) {
        // Skipping equal terms avoids a needless reload.
        if (search.value == value) return

        search.value = value
    }

    /**
     * Re-posting the current value bypasses search's equality check, so the same term reloads.
     */
    fun refresh() = search.postValue(search.value)

    companion object {
        private const val EMPTY_STRING = ""
        private const val DEBOUNCE = 500L
        private const val COUNT_BEFORE_PAGING = 3
        private const val PAGE_SIZE = 20
    }
}
