/*
 * Shows a paged list of applications to a private event and lets the user confirm or refuse each
 * applicant. Paged data comes from a Pager keyed on the saved event info, and a state flow of
 * per-user local changes is combined with it so the loading and confirmed flags override server
 * data without a reload. Each action writes its user's entry into that change map before and after
 * calling its use case, and on success updates the application count. Refreshing re-posts the
 * event info, which restarts paging; it is also installed as the error sheet's global retry hook.
 */
package com.valdarel.personal_profile.presentation.add_to_private_event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.valdarel.personal_profile.domain.entity.ApplicationsInfo
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.AddToPrivateEventOneUserUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadApplicationsToPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseUserFromPrivateEventUseCase
import com.valdarel.personal_profile.presentation.adapters.application_to_private_event.ApplicationToPrivateEventPagingSource
import com.valdarel.personal_profile.utils.AddToPrivateChanges
import com.valdarel.personal_profile.utils.OnChange
import com.valdarel.personal_profile.utils.changeCountApplicationsToPrivateEventsInTabLayout
import com.valdarel.personal_profile.utils.changeUserCountByOne
import com.valdarel.tribe.core.EventInfoParcelize
import com.valdarel.tribe.core.errors.ErrorBottomSheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddToPrivateEventViewModel(
    private val addToPrivateEventOneUserUseCase: AddToPrivateEventOneUserUseCase,
    private val loadApplicationsToPrivateEventUseCase: LoadApplicationsToPrivateEventUseCase,
    private val refuseFromEventUseCase: RefuseUserFromPrivateEventUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        private const val EVENT_INFO = "event info"
        private const val PAGE_SIZE = 20
        /**
         * With a page size of 20, the prefetch distance is 20 - 3 = 17, so the next page is
         * requested once the user scrolls within 17 items of the end of the loaded list.
         */
        private const val COUNT_BEFORE_PAGING = 3
        private const val ZERO_COUNT = 0
    }

    private val eventInfo: MutableLiveData<EventInfoParcelize> = savedStateHandle.getLiveData<EventInfoParcelize>(EVENT_INFO)
    /**
     * Throws when the saved state holds no event info; both actions call it only after marking the
     * user as loading, so that entry stays loading if it throws.
     */
    fun getEventId() = eventInfo.value?.eventId ?: throw Exception("Unknown event id in AddToPrivateEventViewModel")
    private val localChangesFlow = MutableStateFlow(
        OnChange<Map<Int, AddToPrivateChanges>>(emptyMap())
    )

    private val _applicationCount = MutableStateFlow(ZERO_COUNT)
    val applicationCount = _applicationCount

    /**
     * Property initializers and init blocks run in order, so this assignment happens before
     * retryHook below reads the hook back.
     */
    init {
        ErrorBottomSheet.checkErrorState = {
            refresh()
        }
    }

    /**
     * Holds this instance's own lambda so onCleared can tell whether a later instance has replaced
     * the shared hook since.
     */
    private val retryHook = ErrorBottomSheet.checkErrorState

    override fun onCleared() {
        // Uses an identity check so clearing this screen never wipes a hook installed by another
        // instance.
        if (ErrorBottomSheet.checkErrorState === retryHook) {
            ErrorBottomSheet.checkErrorState = {}
        }
        super.onCleared()
    }

    /**
     * Paging data is cached in viewModelScope before the combine, so a new local change only
     * re-runs merge over the cached pages and does not trigger a network reload.
     */
    val allApplications: Flow<PagingData<ApplicationsInfo>> = combine(
        eventInfo.asFlow()
            .flatMapLatest { tribe ->
                loadApplications(tribe.eventId)
            }
            .cachedIn(viewModelScope),
        localChangesFlow,
        ::merge
    )

    private fun loadApplications(eventId: Long): Flow<PagingData<ApplicationsInfo>> {
        // Shared by every paging source the pager creates; also keeps the total count up to date
        val loader: suspend (Int, Int) -> List<ApplicationsInfo> = { page, pageSize ->
            val result = loadApplicationsToPrivateEventUseCase.invoke(
                eventId = eventId,
                page = page,
                size = pageSize
            )
            _applicationCount.value = result.applicationCount
            result.info
        }
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                ApplicationToPrivateEventPagingSource(loader)
            }
        ).flow
    }

    fun addUserToPrivateEvent(userId: Int) {
        viewModelScope.launch {
            // Only this user's entry from the copy is used; each update adds it to the map's
            // current value, so changes made meanwhile for other users are kept.
            val newValue = localChangesFlow.value.value.toMutableMap()
            newValue[userId] = AddToPrivateChanges(
                loading = true,
                confirmed = false
            )
            // Example: for user 5 the map gains 5 → loading true, confirmed false, and merge
            // immediately shows that row as loading.
            localChangesFlow.update { OnChange(it.value + (userId to newValue.getValue(userId))) }
            // The success and error branches below each end the loading state, so the row leaves
            // the spinner once the use case returns a result.
            val result = addToPrivateEventOneUserUseCase.invoke(getEventId(), userId)
            result.ifSuccess {
                newValue[userId] = AddToPrivateChanges(
                    loading = false,
                    confirmed = true
                )
                localChangesFlow.update { OnChange(it.value + (userId to newValue.getValue(userId))) }
                // Only a confirmed addition changes the count and asks the tab layout to refresh
                // its badge.
                _applicationCount.value = _applicationCount.changeUserCountByOne(false)
                changeCountApplicationsToPrivateEventsInTabLayout.invoke()
            }
            result.ifError {
                newValue[userId] = AddToPrivateChanges(
                    loading = false,
                    confirmed = false
                )
                localChangesFlow.update { OnChange(it.value + (userId to newValue.getValue(userId))) }
            }
        }
    }

    fun refuseFromEvent(userId: Int) {
        viewModelScope.launch {
            val newValue = localChangesFlow.value.value.toMutableMap()
            // The row is shown as still confirmed while the refusal is in flight.
            newValue[userId] = AddToPrivateChanges(
                loading = true,
                confirmed = true
            )
            localChangesFlow.update { OnChange(it.value + (userId to newValue.getValue(userId))) }
            val result = refuseFromEventUseCase.invoke(getEventId(), userId)
            result.ifSuccess {
                newValue[userId] = AddToPrivateChanges(
                    loading = false,
                    confirmed = false
                )
                localChangesFlow.update { OnChange(it.value + (userId to newValue.getValue(userId))) }
                _applicationCount.value = _applicationCount.changeUserCountByOne(true)
            }
            // Both outcomes of a refusal leave the row unconfirmed; only success changes the
            // count.
            result.ifError {
                newValue[userId] = AddToPrivateChanges(
                    loading = false,
                    confirmed = false
                )
                localChangesFlow.update { OnChange(it.value + (userId to newValue.getValue(userId))) }
            }
        }
    }

    fun refresh() {
        // Re-posting the same value makes the LiveData flow emit again, and flatMapLatest cancels
        // the old pager and starts a new one from the first page.
        eventInfo.postValue(eventInfo.value)
    }

    private fun merge(
        users: PagingData<ApplicationsInfo>,
        localChanges: OnChange<Map<Int, AddToPrivateChanges>>
    ): PagingData<ApplicationsInfo> {
        // Items without an entry in the change map pass through unchanged; entries are keyed by
        // the same id the actions receive as userId.
        return users.map { applicationInfo ->
            localChanges.value[applicationInfo.id]?.let { changes ->
                applicationInfo.copy(
                    loading = changes.loading,
                    applicationConfirmed = changes.confirmed
                )
            } ?: applicationInfo
        }
    }
}
