/*
 * Provides a searchable, paged list of another user's subscribers whose subscription flags can be
 * changed locally without a reload. Each search text is debounced and starts a new Pager whose
 * source calls loadAllSubscribersUseCase, which also updates subscribersCount. The cached page
 * stream is combined with localChangesFlow, a map of per-user overrides that subscribe() and an
 * outside callback write to. init installs two global callbacks and onCleared resets them to
 * no-ops.
 */
package com.valdarel.personal_profile.presentation.subscribers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.valdarel.personal_profile.domain.entity.SubscribersInfo
import com.valdarel.personal_profile.domain.use_cases.profile.CreateChatUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAllSubscribersUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersPagingSource
import com.valdarel.personal_profile.utils.OnChange
import com.valdarel.personal_profile.utils.ToSubscribeEntity
import com.valdarel.personal_profile.utils.informSubscribersFragmentAboutSubscription
import com.valdarel.tribe.core.errors.ErrorBottomSheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class SubscribersViewModel(
    private val createChatUseCase: CreateChatUseCase,
    private val loadAllSubscribersUseCase: LoadAllSubscribersUseCase,
    private val subscribeTuUserUseCase: SubscribeTuUserUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val ZERO_COUNT = 0
        private const val DEBOUNCE = 500L
        private const val EMPTY_STRING = ""
        private const val PAGE_SIZE = 20
        /**
         * The prefetch distance works out to 20 - 3 = 17, so the next page is requested once the
         * user scrolls within 17 items of the end of the loaded data.
         */
        private const val COUNT_BEFORE_PAGING = 3
        private const val ANOTHER_USER_ID = "anotherUserId"
    }

    /**
     * Maps a user id, matched against SubscribersInfo.id in merge, to its override. Every update
     * builds a new map and wraps it in a new OnChange.
     */
    private val localChangesFlow = MutableStateFlow(OnChange(emptyMap<Int, ToSubscribeEntity>()))
    /**
     * This may be null when the argument is absent, and it is passed on unchanged to the use case.
     */
    private val anotherUserId = savedStateHandle.get<Int>(ANOTHER_USER_ID)
    private val _subscribersCount = MutableStateFlow(ZERO_COUNT)
    val subscribersCount: StateFlow<Int> = _subscribersCount.asStateFlow()
    /**
     * The initial empty string lets the first load run once the debounce has passed, before any
     * search is typed.
     */
    private val search = MutableLiveData(EMPTY_STRING)

    init {
        // The pair's first value is the user id and its second is the subscribed flag. Loading is
        // cleared because the change is already final.
        informSubscribersFragmentAboutSubscription = {
            val mapModified = localChangesFlow.value.value.toMutableMap()
            mapModified[it.first] = ToSubscribeEntity(subscribed = it.second, loading = false)
            localChangesFlow.value = OnChange(mapModified)
        }

        // The error sheet's retry action reloads the list from the current search text.
        ErrorBottomSheet.checkErrorState = {
            refresh()
        }
    }

    fun loadSubscriberUsers(searchText: String): Flow<PagingData<SubscribersInfo>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                UsersPagingSource { page, pageSize ->
                    val allSubscribers =
                        loadAllSubscribersUseCase(
                            anotherUserId,
                            page,
                            pageSize,
                            searchText
                        )
                    // Every page load overwrites the count, so the latest response wins, including
                    // the first page of a new search.
                    _subscribersCount.value = allSubscribers.subscribersCount

                    allSubscribers.subscribersInfo
                }
            }
        ).flow
    }

    /**
     * cachedIn runs before combine, so a new override re-maps the cached pages instead of
     * reloading them. flatMapLatest drops the pager of the previous search text.
     */
    val subscribersFlow = combine(
        search.asFlow()
            .debounce(DEBOUNCE)
            .flatMapLatest { loadSubscriberUsers(it) }
            .cachedIn(viewModelScope),
        localChangesFlow,
        ::merge
    )

    // Overlays local subscription state on top of the loaded page items
    private fun merge(
        users: PagingData<SubscribersInfo>,
        localChanges: OnChange<Map<Int, ToSubscribeEntity>>
    ): PagingData<SubscribersInfo> {
        // Only items that have an override change. For example, the entry 5 to subscribed true,
        // loading false sets only item 5's subscribe flag to true and its loading flag to false.
        return users.map { subscribersInfo ->
            localChanges.value[subscribersInfo.id]?.run {
                subscribersInfo.copy(
                    isUserSubscribeToSubscriber = subscribed,
                    loading = loading
                )
            } ?: subscribersInfo
        }
    }

    fun createNewChat(userId: Int, chatId: (chatId: Long) -> Unit) {
        viewModelScope.launch {
            // The callback runs only on success with a non-null id. Failures give no feedback
            // here.
            createChatUseCase(userId).ifSuccess {
                if (it != null) {
                    chatId(it)
                }
            }
        }
    }

    fun search(searchText: String) {
        // Skipping equal text keeps the current pager from being rebuilt.
        if (search.value != searchText) {
            search.value = searchText
        }
    }

    fun refresh() {
        // LiveData emits even an unchanged value, so the flow passes the debounce again and
        // flatMapLatest builds a fresh Pager.
        search.postValue(search.value)
    }

    fun subscribe(anotherUserId: Int) {
        viewModelScope.launch {
            val mapModified = localChangesFlow.value.value.toMutableMap()
            // The user shows as loading and not yet subscribed until the use case returns.
            mapModified[anotherUserId] = ToSubscribeEntity(subscribed = false, loading = true)
            localChangesFlow.value = OnChange(mapModified)
            subscribeTuUserUseCase(anotherUserId).apply {
                ifSuccess {
                    // Adding to the current map keeps overrides for other users made while this
                    // call was suspended.
                    localChangesFlow.value = OnChange(localChangesFlow.value.value + (anotherUserId to ToSubscribeEntity(subscribed = true, loading = false)))
                }

                // Both failure branches return the user to not subscribed with loading cleared.
                ifError {
                    localChangesFlow.value = OnChange(localChangesFlow.value.value + (anotherUserId to ToSubscribeEntity(subscribed = false, loading = false)))
                }

                ifInternetError {
                    localChangesFlow.value = OnChange(localChangesFlow.value.value + (anotherUserId to ToSubscribeEntity(subscribed = false, loading = false)))
                }
            }
        }
    }

    override fun onCleared() {
        // Resetting the globals means later calls no longer reach this cleared ViewModel.
        informSubscribersFragmentAboutSubscription = {}
        ErrorBottomSheet.checkErrorState = {}
        super.onCleared()
    }
}
