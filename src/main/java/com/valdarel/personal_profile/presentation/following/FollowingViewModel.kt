/*
 * Backs a paged, searchable list of the followings of the user id held in saved state, and lets
 * the viewer subscribe, unsubscribe or open a chat. Search text goes from a LiveData through a
 * debounce into a new Pager for each query, and every page load also refreshes the following
 * count. A map of locally changed subscription states is combined with the cached paging data, so
 * results of pending or finished subscribe calls replace the server's flags for matching ids.
 * Callbacks installed in init let other screens push subscription changes and the error sheet
 * trigger a reload; onCleared resets them to no-ops.
 */
package com.valdarel.personal_profile.presentation.following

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

import com.valdarel.personal_profile.domain.entity.SubscribersInfo
import com.valdarel.personal_profile.domain.use_cases.profile.CreateChatUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAllFollowingsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.UnsubscribeFromUserUseCase
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersPagingSource
import com.valdarel.personal_profile.utils.OnChange
import com.valdarel.personal_profile.utils.ToSubscribeEntity
import com.valdarel.personal_profile.utils.changeUserCountByOne
import com.valdarel.personal_profile.utils.informFollowingsFragmentAboutSubscription
import com.valdarel.tribe.core.errors.ErrorBottomSheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FollowingViewModel(
    private val loadAllFollowingsUseCase: LoadAllFollowingsUseCase,
    private val createChatUseCase: CreateChatUseCase,
    private val subscribeTuUserUseCase: SubscribeTuUserUseCase,
    private val unsubscribeFromUserUseCase: UnsubscribeFromUserUseCase,
    savedStateHandle: SavedStateHandle
    ): ViewModel() {

    companion object {
        private const val ANOTHER_USER_ID = "anotherUserId"
        private const val EMPTY_STRING = ""
        private const val PAGE_SIZE = 20
        private const val DEBOUNCE = 500L
        private const val ZERO_COUNT = 0
        /**
         * Sets prefetchDistance in loadFollowingUsers: with PAGE_SIZE 20 it is 20 - 3 = 17, so the
         * next page is requested once the list is within 17 items of its loaded end.
         */
        private const val COUNT_BEFORE_PAGING = 3
    }

    /**
     * May be null when the key is absent; the null is passed as is to the use case.
     */
    private val anotherUserId: Int? = savedStateHandle.get(ANOTHER_USER_ID)

    // Subscription states changed locally, laid over the paged data by user id
    private val localChangesFlow = MutableStateFlow(OnChange(mapOf<Int, ToSubscribeEntity>()))

    /**
     * Starts as the empty string, so the first list load runs with an empty query once the
     * debounce passes.
     */
    private val search = MutableLiveData(EMPTY_STRING)

    private val _followingCount = MutableStateFlow(ZERO_COUNT)
    val followingCount = _followingCount.asStateFlow()

    init {
        // Gets a pair of user id and subscribed flag from outside this screen, records it as not
        // loading and moves the count by one in that direction.
        informFollowingsFragmentAboutSubscription = {
            localChangesFlow.value.value.toMutableMap().apply {
                this[it.first] = ToSubscribeEntity(it.second, false)
                // Assigning a new OnChange around the edited copy publishes it to followingFlow
                // without reloading pages.
                localChangesFlow.value = OnChange(this)
                _followingCount.value = _followingCount.changeUserCountByOne(it.second)
            }
        }

        // A retry from the error sheet reloads the list with the current query.
        ErrorBottomSheet.checkErrorState = {
            refresh()
        }
    }

    override fun onCleared() {
        // Both slots are global, so they are reset to avoid calling into this ViewModel after it
        // is cleared.
        informFollowingsFragmentAboutSubscription = {}
        ErrorBottomSheet.checkErrorState = {}
        super.onCleared()
    }

    /**
     * Re-emits when either side changes; a local change only re-runs merge over the cached pages.
     */
    val followingFlow = combine(
        search.asFlow()
            .debounce(DEBOUNCE)
            .flatMapLatest {
                // flatMapLatest drops the pager of the previous query when a new one arrives.
                loadFollowingUsers(searchText = it)
            }
            .cachedIn(this.viewModelScope),
        localChangesFlow
    ){ subscribers, localChanges ->

        merge(subscribers, localChanges)

    }

    private fun loadFollowingUsers(searchText: String): Flow<PagingData<SubscribersInfo>> {

        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {

                UsersPagingSource(
                    loader = { page, limit ->
                        loadAllFollowingsUseCase
                            .invoke(
                                userId = anotherUserId,
                                page = page,
                                size = limit,
                                searchText = searchText
                            )
                            .also {
                                // The count is overwritten on each page load, so it follows the
                                // server total for the current search.
                                _followingCount.value = it.subscribersCount
                            }
                            .subscribersInfo
                    }
                )

            }
        ).flow
    }

    /**
     * For each item whose id is in the local map, the map's subscribed and loading values replace
     * followings and loading; other items pass through unchanged.
     */
    private fun merge(
        followers: PagingData<SubscribersInfo>,
        localChanges: OnChange<Map<Int, ToSubscribeEntity>>
    ): PagingData<SubscribersInfo> =
        followers.map { subscribersInfo ->
            localChanges.value[subscribersInfo.id]?.run {
                subscribersInfo.copy(
                    followings = subscribed,
                    loading = loading
                )
            } ?: subscribersInfo
        }

    fun subscribe(anotherUserId: Int) {
        viewModelScope.launch {
            // Marks the user as loading and not subscribed before the network call, so the row can
            // show progress.
            localChangesFlow.value.value.toMutableMap().apply {
                this[anotherUserId] = ToSubscribeEntity(subscribed = false, loading = true)
                localChangesFlow.value = OnChange(this)

                subscribeTuUserUseCase.invoke(anotherUserId)
                    .run {
                        ifSuccess {
                            this@apply[anotherUserId] = ToSubscribeEntity(subscribed = true, loading = false)
                            // update adds only this id's entry to the current map, so entries for
                            // other users changed during the suspending call are kept.
                            localChangesFlow.update { OnChange(it.value + (anotherUserId to this@apply.getValue(anotherUserId))) }
                            // The count goes up only on success; failures leave it unchanged.
                            _followingCount.value = _followingCount.changeUserCountByOne(true)
                        }
                        // Both failure kinds put the row back to not subscribed and stop loading.
                        ifError {
                            this@apply[anotherUserId] = ToSubscribeEntity(subscribed = false, loading = false)
                            localChangesFlow.update { OnChange(it.value + (anotherUserId to this@apply.getValue(anotherUserId))) }
                        }
                        ifInternetError {
                            this@apply[anotherUserId] = ToSubscribeEntity(subscribed = false, loading = false)
                            localChangesFlow.update { OnChange(it.value + (anotherUserId to this@apply.getValue(anotherUserId))) }
                        }
                    }
            }
        }
    }

    fun unSubscribe(anotherUserId: Int) {
        viewModelScope.launch {
            localChangesFlow.value.value.toMutableMap().apply {
                // Mirrors subscribe: the row stays subscribed while loading and drops to
                // unsubscribed only on success.
                this[anotherUserId] = ToSubscribeEntity(subscribed = true, loading = true)
                localChangesFlow.value = OnChange(this)

                unsubscribeFromUserUseCase.invoke(anotherUserId)
                    .run {
                        ifSuccess {
                            this@apply[anotherUserId] = ToSubscribeEntity(subscribed = false, loading = false)
                            localChangesFlow.update { OnChange(it.value + (anotherUserId to this@apply.getValue(anotherUserId))) }
                            // Lowers the count by one only after a successful unsubscribe.
                            _followingCount.value = _followingCount.changeUserCountByOne(false)
                        }
                        ifError {
                            // On either failure the row returns to subscribed, with loading
                            // cleared.
                            this@apply[anotherUserId] = ToSubscribeEntity(subscribed = true, loading = false)
                            localChangesFlow.update { OnChange(it.value + (anotherUserId to this@apply.getValue(anotherUserId))) }
                        }
                        ifInternetError {
                            this@apply[anotherUserId] = ToSubscribeEntity(subscribed = true, loading = false)
                            localChangesFlow.update { OnChange(it.value + (anotherUserId to this@apply.getValue(anotherUserId))) }
                        }
                    }
            }
        }
    }

    fun search(searchText: String) {
        // An unchanged query returns early, so it starts no new pager.
        if (search.value == searchText) return

        search.value = searchText
    }

    // Re-posting the current query reloads the list
    fun refresh() {
        // Posting the same value still emits through asFlow, so after the debounce flatMapLatest
        // builds a new pager, unlike search, which ignores an equal query.
        search.postValue(search.value)
    }

    fun createNewChat(userId: Int, chatId: (Long)->Unit) {
        viewModelScope.launch {
            // The callback runs only on success with a non-null chat id; errors are dropped.
            createChatUseCase.invoke(userId).ifSuccess { chatIdSaved ->
                if (chatIdSaved != null) chatId(chatIdSaved)
            }
        }
    }
}
