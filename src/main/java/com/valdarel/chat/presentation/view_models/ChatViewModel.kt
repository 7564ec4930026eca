/*
 * Builds the paged chat list for the screen and overlays live online-status and new-message
 * updates on it. Each value of the search LiveData starts a fresh Pager flow through
 * flatMapLatest, which cancels the previous one. That result is cached in viewModelScope, then
 * combined first with the online-status map and then with the new-message map, so each emission
 * from either map re-maps the latest cached page data. refresh reloads unread counts before
 * re-emitting the search value, which rebuilds the pager.
 */
package com.valdarel.chat.presentation.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.valdarel.chat.domain.entity.AvailableChatsEntity
import com.valdarel.chat.domain.entity.CheckNewMessagesEntity
import com.valdarel.chat.domain.use_case.LaunchObserveOnlineAllUsersStatusUseCase
import com.valdarel.chat.domain.use_case.LoadAllAvailableChatsUseCase
import com.valdarel.chat.domain.use_case.LoadUnreadMessagesCountUseCase
import com.valdarel.chat.domain.use_case.ObserveNewMessageUseCase
import com.valdarel.chat.domain.use_case.ObserveOnlineAllUsersStatusUseCase
import com.valdarel.chat.presentation.adapters.users_adapter.AvailableChatsPagingSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ChatViewModel(
    private val loadAllAvailableChatsUseCase: LoadAllAvailableChatsUseCase,
    private val launchObserveOnlineAllUsersStatusUseCase: LaunchObserveOnlineAllUsersStatusUseCase,
    observeOnlineAllUsersStatusUseCase: ObserveOnlineAllUsersStatusUseCase,
    observeNewMessageUseCase: ObserveNewMessageUseCase,
    private val loadUnreadMessagesCountUseCase: LoadUnreadMessagesCountUseCase,
) : ViewModel() {

    /**
     * Starts with an empty string, so the first collection of usersFlow loads the list without
     * waiting for setSearchBy.
     */
    private val search = MutableLiveData(EMPTY_STRING)

    val usersFlow: Flow<PagingData<AvailableChatsEntity>>

    init {
        // Runs in viewModelScope, so the observation ends when the ViewModel is cleared.
        viewModelScope.launch {
            launchObserveOnlineAllUsersStatusUseCase()
        }

        // cachedIn sits before both combines, so a status or message change only re-maps the
        // cached data instead of reloading pages from the source.
        usersFlow = combine(
            search.asFlow()
                .flatMapLatest {
                    loadAllAvailableChatsPaging()
                }.cachedIn(viewModelScope)
                .combine(
                    observeOnlineAllUsersStatusUseCase()
                ) { chats, changeOnlineStatus ->
                    chats.mergeOnline(changeOnlineStatus)
                },
            observeNewMessageUseCase()
        ) { chats, newMessages ->
            chats.mergeNewMessage(newMessages)
        }
    }

    /**
     * Matches entries by chatId. A chat with no entry passes through unchanged, and a match
     * replaces its last message, time and unread count.
     */
    private fun PagingData<AvailableChatsEntity>.mergeNewMessage(newMessages: Map<Long, CheckNewMessagesEntity>): PagingData<AvailableChatsEntity> {
        return map { chat ->
            newMessages[chat.chatId]?.let { newMessage ->
                chat.copy(
                    lastMessage = newMessage.content,
                    lastMessageTime = newMessage.createdAt,
                    unreadMessageCount = newMessage.unreadMessagesCount
                )
            } ?: chat
        }
    }

    /**
     * Keys are author ids. A chat passes through unchanged if its authorId is null or the map has
     * no entry for it. An entry of false marks the participant offline.
     */
    private fun PagingData<AvailableChatsEntity>.mergeOnline(changeOnlineStatus: Map<Long, Boolean>): PagingData<AvailableChatsEntity> {
        return map { chat ->
            chat.authorId?.let {
                changeOnlineStatus[it.toLong()]
            }?.let {
                chat.copy(isSecondParticipantOnline = it)
            } ?: chat
        }
    }

    /**
     * prefetchDistance is 20 − 3 = 17, so the next page is requested once the UI reads an item
     * within 17 of the end of the loaded data.
     */
    internal fun loadAllAvailableChatsPaging() = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PAGE_SIZE - COUNT_BEFORE_PAGING,
            enablePlaceholders = false,
            initialLoadSize = PAGE_SIZE
        ),
        pagingSourceFactory = {
            AvailableChatsPagingSource(loadAllAvailableChatsUseCase::invoke)
        }
    ).flow

    fun setSearchBy(value: String) {
        // Skips identical values, so the pager is not rebuilt when the text is unchanged.
        if (search.value != value) {
            search.value = value
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loadUnreadMessagesCountUseCase()
            // Posting the same value still makes the LiveData emit, so flatMapLatest builds a new
            // Pager.
            search.postValue(search.value)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val COUNT_BEFORE_PAGING = 3
        private const val EMPTY_STRING = ""
    }
}
