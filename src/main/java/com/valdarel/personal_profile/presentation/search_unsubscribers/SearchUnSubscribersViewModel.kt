/*
 * Serves a searchable, paged list of users together with per-user subscription state that changes
 * on the spot. Search text is held in LiveData and debounced. Each new query starts a fresh Pager
 * through transformLatest, and its pages are cached in viewModelScope. The cached pages are then
 * combined with a flow of local changes keyed by user id, so a subscribe or unsubscribe re-maps
 * the pages already loaded instead of loading them again. Each page load also publishes the
 * server's total count through unSubscribersCount. The error sheet's retry hook is bound to
 * refresh for this ViewModel's lifetime.
 */
package com.valdarel.personal_profile.presentation.search_unsubscribers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserInfo
import com.valdarel.personal_profile.domain.use_cases.profile.LoadUnSubscriberUsersUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.UnsubscribeFromUserUseCase
import com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter.SearchUnSubscribersPagingSource
import com.valdarel.personal_profile.utils.OnChange
import com.valdarel.personal_profile.utils.ToSubscribeEntity
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@FlowPreview
@ExperimentalCoroutinesApi
class SearchUnSubscribersViewModel(
    private val loadUnSubscriberUsersUseCase: LoadUnSubscriberUsersUseCase,
    private val subscribeTuUserUseCase: SubscribeTuUserUseCase,
    private val unsubscribeFromUserUseCase: UnsubscribeFromUserUseCase
) : ViewModel() {

    /**
     * Maps a user id to its subscribed and loading flags. merge reads it on every emission, and
     * each update publishes a new map.
     */
    private val localChangesFlow =
        MutableStateFlow(OnChange<Map<Int, ToSubscribeEntity>>(emptyMap()))
    /**
     * Starts as the empty string, so the first load is a search for "".
     */
    private val search = MutableLiveData(EMPTY_STRING)
    private val _unsubscribersCount = MutableStateFlow(ZERO_COUNT)

    /**
     * cachedIn sits before combine, so a change to localChangesFlow re-applies the overlay to
     * pages already cached instead of restarting paging. If "ab" is followed by "abc" within 500
     * ms, only "abc" is loaded.
     */
    val observeUnSubscribedUsers: Flow<PagingData<UnSubscriberUserInfo>> =
        combine(
            search.asFlow()
                .debounce(DEBOUNCE)
                .transformLatest { emitAll(loadUnSubscriberUsers(it)) }
                .cachedIn(viewModelScope),
            localChangesFlow
        ) { data, localChanges -> merge(data, localChanges) }

    // Overlays pending local subscription changes on top of the paged data
    private fun merge(
        value: PagingData<UnSubscriberUserInfo>,
        localChanges: OnChange<Map<Int, ToSubscribeEntity>>
    ): PagingData<UnSubscriberUserInfo> {
        return value.map {
            // A user with an entry is copied with the local flags. For example, an entry for user
            // 7 of subscribed=true, loading=false shows that user as subscribed whatever the page
            // says. Users with no entry pass through unchanged.
            localChanges.value[it.userId]?.run { it.copy(isSubscribed = this.subscribed, loading = this.loading) }
                ?: it
        }
    }

    /**
     * With PAGE_SIZE 20 and COUNT_BEFORE_PAGING 3, prefetchDistance is 17, so the next page is
     * requested once the list is within 17 items of its loaded end. The first load also takes 20.
     */
    internal fun loadUnSubscriberUsers(text: String) = Pager(
        PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
            enablePlaceholders = false,
            initialLoadSize = PAGE_SIZE
        )
    ) {
        // The loader captures this query's text. Every page response overwrites the shared count,
        // so the count shown is always the latest one loaded.
        SearchUnSubscribersPagingSource(
            loader = { page, size ->
                loadUnSubscriberUsersUseCase(page, size, text)
                    .apply { _unsubscribersCount.value = unSubscriberCount }
                    .info
            }
        )
    }.flow

    init {
        // ErrorBottomSheet.checkErrorState is set through the type name, so a retry on the sheet
        // refreshes this ViewModel. onCleared swaps in a no-op so the sheet no longer calls into
        // it.
        ErrorBottomSheet.checkErrorState = { refresh() }
    }

    override fun onCleared() {
        ErrorBottomSheet.checkErrorState = {}
        super.onCleared()
    }

    fun subscribe(anotherUserId: Int) {
        viewModelScope.launch {
            // This copy is only used to stage the entry for anotherUserId. Each publish adds that
            // single entry to the current flow value inside update, so entries written meanwhile
            // for other users are kept.
            val value = localChangesFlow.value.value.toMutableMap()
            value[anotherUserId] = ToSubscribeEntity(
                subscribed = false,
                loading = true
            )
            // Marks the user as loading, still unsubscribed, before the request is made.
            localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }

            val resource = subscribeTuUserUseCase(
                anotherUserId
            )
            // Success marks the user subscribed. Both error branches below restore the
            // unsubscribed state and clear loading.
            resource.ifSuccess {
                value[anotherUserId] = ToSubscribeEntity(
                    subscribed = true,
                    loading = false
                )
                localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }
            }
            resource.ifError {
                value[anotherUserId] = ToSubscribeEntity(
                    subscribed = false,
                    loading = false
                )
                localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }
            }
            resource.ifInternetError {
                value[anotherUserId] = ToSubscribeEntity(
                    subscribed = false,
                    loading = false
                )
                localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }
            }
        }
    }

    fun unsubscribe(anotherUserId: Int) {
        viewModelScope.launch {
            val value = localChangesFlow.value.value.toMutableMap()
            value[anotherUserId] = ToSubscribeEntity(
                subscribed = true,
                loading = true
            )
            // Mirrors subscribe: the user shows as loading while still subscribed. Success clears
            // the subscription, and either failure restores it.
            localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }

            val resource = unsubscribeFromUserUseCase(
                anotherUserId
            )
            resource.ifSuccess {
                value[anotherUserId] = ToSubscribeEntity(
                    subscribed = false,
                    loading = false
                )
                localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }
            }
            resource.ifError {
                value[anotherUserId] = ToSubscribeEntity(
                    subscribed = true,
                    loading = false
                )
                localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }
            }
            resource.ifInternetError {
                value[anotherUserId] = ToSubscribeEntity(
                    subscribed = true,
                    loading = false
                )
                localChangesFlow.update { OnChange(it.value + (anotherUserId to value.getValue(anotherUserId))) }
            }
        }
    }

    fun search(value: String) {
        // Skips identical text so the query is not restarted needlessly. refresh bypasses this
        // check.
        if (search.value == value) return
        search.value = value
    }

    fun refresh() {
        // Re-posting the same text makes asFlow emit again. Nothing downstream drops repeated
        // values, so after the debounce a new Pager reloads the list from the first page.
        search.postValue(search.value)
    }

    val unSubscribersCount: StateFlow<Int> = _unsubscribersCount.asStateFlow()

    companion object {
        private const val PAGE_SIZE = 20
        private const val DEBOUNCE = 500L
        private const val EMPTY_STRING = ""
        private const val ZERO_COUNT = 0
        // Subtracted from PAGE_SIZE to get prefetchDistance.
        private const val COUNT_BEFORE_PAGING = 3
    }
}
