/*
 * ViewModel for a single chat screen that exposes the chat's message stream, session state and
 * online status, and runs message loading, sending, read-marking and search on the IO dispatcher
 * in viewModelScope. Paging is driven by the loading flag and page counter, both read and written
 * only under this instance's monitor lock. The shared message flow is cleared both when the view
 * model is created and when it is cleared.
 */
package com.valdarel.chat.presentation.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.domain.entity.SessionState
import com.valdarel.chat.domain.use_case.CleanMessageFlowUseCase
import com.valdarel.chat.domain.use_case.ConnectOnlineSingleStatusUseCase
import com.valdarel.chat.domain.use_case.GetMessagesByChatIdUseCase
import com.valdarel.chat.domain.use_case.LoadMessagesByChatIdUseCase
import com.valdarel.chat.domain.use_case.MakeMessageReadChatsUseCase
import com.valdarel.chat.domain.use_case.ObserveOnlineSingleStatusUseCase
import com.valdarel.chat.domain.use_case.ReadMessagesByIdFromDbUseCase
import com.valdarel.chat.domain.use_case.SendMessageUseCase
import com.valdarel.chat.domain.use_case.SessionStateUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform

class MessagesViewModel(
    private val loadMessagesByChatIdUseCase: LoadMessagesByChatIdUseCase,
    getMessagesByChatIdUseCase: GetMessagesByChatIdUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val makeMessageReadChatsUseCase: MakeMessageReadChatsUseCase,
    private val connectOnlineSingleStatusUseCase: ConnectOnlineSingleStatusUseCase,
    sessionStateUseCase: SessionStateUseCase,
    observeOnlineSingleStatusUseCase: ObserveOnlineSingleStatusUseCase,
    private val cleanMessageFlowUseCase: CleanMessageFlowUseCase,
    private val readMessagesByIdFromDbUseCase: ReadMessagesByIdFromDbUseCase
) : ViewModel() {

    /**
     * The init block runs before the property initializers below, so the flow is cleared before
     * getMessagesByChatIdUseCase is called.
     */
    init {
        //Очищаем поток сообщений чата на всякий случай
        cleanMessageFlowUseCase()
    }

    //Переменная которая хранит значение загружаем ли мы сейчас сообщения или нет
    private var loading = false

    //Стартовая страница
    private var page: Int = ZERO_PAGE
    val filteredMessageContentDb = MutableLiveData<List<MessageContentDb>>()
    val sessionState: StateFlow<SessionState> = sessionStateUseCase()

    /**
     * Re-emits each list unchanged, so collectors receive the use case's values as they are.
     */
    val getMessagesByChatId: Flow<List<MessagesContentEntity>> =
        getMessagesByChatIdUseCase().transform { value -> emit(value) }
    val observeOnlineSingleStatus: SharedFlow<Boolean> = observeOnlineSingleStatusUseCase()

    fun loadMessagesByChatId(chatId: Long, unreadMessagesCount: Int = ZERO_COUNT) {
        viewModelScope.launch(Dispatchers.IO) {
            // Checks and sets the loading flag in one locked step, so a call made while another
            // load is running returns at once. That dropped call's unreadMessagesCount is not
            // used.
            if (synchronized(this@MessagesViewModel) { if (loading) true else { loading = true; false } }) return@launch
            val loadMessages =
                loadMessagesByChatIdUseCase(
                    chatNumber = chatId,
                    page = page,
                    unreadMessagesCount = unreadMessagesCount
                )
            synchronized(this@MessagesViewModel) {
                // The page only advances when the use case reports success. For example, after a
                // successful load of page 0 the next call asks for page 1. After a false result
                // the next call asks for the same page again.
                if (loadMessages) page++
                loading = false
            }
        }
    }

    fun sendMessage(chatNumber: Long, text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            sendMessageUseCase(chatNumber, text)
        }
    }

    fun makeMessageRead(chatId: Long, messageId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            makeMessageReadChatsUseCase(chatId, messageId)
        }
    }

    /**
     * Fills filteredMessageContentDb with the saved messages of the chat that contain the text;
     * an empty text finds nothing.
     */
    fun searchMessages(chatId: Long, text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Blank or whitespace-only text skips the database entirely. Otherwise only the first
            // emitted list is filtered with a case-insensitive substring match, and messages with
            // null content never match.
            val found = if (text.isBlank()) emptyList() else readMessagesByIdFromDbUseCase(chatId).first()
                .filter { it.content?.contains(text, ignoreCase = true) == true }
            // Uses postValue because this runs on an IO thread rather than the main thread.
            filteredMessageContentDb.postValue(found)
        }
    }

    fun connectOnlineSingleStatus(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            connectOnlineSingleStatusUseCase(id)
        }
    }

    override fun onCleared() {
        //Обнуляем поток сообщений, очень важный момент
        cleanMessageFlowUseCase()
        // Clears the flow before super.onCleared(), while the view model is still in place.
        super.onCleared()
    }

    companion object {
        /**
         * Starting page and default unread count for loadMessagesByChatId.
         */
        private const val ZERO_PAGE = 0
        private const val ZERO_COUNT = 0
    }

}
