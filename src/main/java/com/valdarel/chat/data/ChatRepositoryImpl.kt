/*
 * Keeps all chat state in flows the screens observe: REST results and incoming STOMP frames merge
 * into the same flows, keyed by chat or message id, so the newer value for an id replaces the
 * older one. Message pages from the server are also written to ChatDao, which is the source when
 * the network fails. Each socket user calls initSession first and then waits on sessionFlow, so
 * callers share the running keepSession loop and resubscribe whenever it publishes a new session.
 */
package com.valdarel.chat.data

import com.valdarel.chat.BuildConfig
import com.valdarel.chat.data.db.ChatDao
import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.data.dto.SendMessageDto
import com.valdarel.chat.data.dto.messages_dto.MessagesContentDto
import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.entity.AvailableChatsEntity
import com.valdarel.chat.domain.entity.CheckNewMessagesEntity
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.domain.entity.SessionState
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.sendText
import org.hildan.krossbow.stomp.subscribeText
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Chats and messages come from the Retrofit service; new messages, read marks and online
 * statuses come through one STOMP session, which reconnects while the repository lives.
 */
class ChatRepositoryImpl(
    val token: ApplicationToken,
    private val service: ChatService,
    private val dao: ChatDao,
    val mapper: Mapper,
    val json: Json,
    private val stompClient: StompClient
) : ChatRepository {

    /**
     * SupervisorJob keeps one failing child, such as a database insert, from cancelling the
     * session loop; IO suits the network and database work.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + ChatRepositoryImplExceptionHandler(CoroutineExceptionHandler)
    )
    /**
     * The keepSession loop; initSession starts a new one only when this is null or no longer
     * active.
     */
    private var sessionJob: Job? = null
    /**
     * Null while disconnected; senders and subscribers wait with filterNotNull so they resume on
     * the next session.
     */
    private val sessionFlow = MutableStateFlow<StompSession?>(null)
    /**
     * Connecting(n) counts attempts since the last successful connect; Connected while a session
     * is open.
     */
    private val sessionStateFlow = MutableStateFlow<SessionState>(SessionState.Connecting(ZERO_COUNT))

    val session: StompSession? get() = sessionFlow.value

    /**
     * Messages of the open chat; incoming messages of other chats are added too and filtered out
     * by the screen.
     */
    val messagesFlow = MutableStateFlow<List<MessagesContentEntity>>(emptyList())

    private val availableChats = MutableStateFlow<List<AvailableChatsEntity>>(emptyList())
    /**
     * Per chat id, the latest live message and unread count, taking precedence over the server row
     * in availableChats until that chat is reloaded.
     */
    private val newMessages = MutableStateFlow<Map<Long, CheckNewMessagesEntity>>(emptyMap())
    private val unreadMessagesCount = MutableStateFlow(ZERO_COUNT)
    /**
     * User ids whose online status is tracked; this class only ever adds ids, never removes them.
     */
    private val onlineUsersIds = MutableStateFlow<Set<Int>>(emptySet())
    private val onlineAllUsersStatus = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    /**
     * replay = 1 gives a new observer the latest status at once.
     */
    private val onlineSingleStatus = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * A stored token t gives the header value "Bearer t".
     */
    private val myToken: String
        get() = String.format("%s %s", ADD_TO_TOKEN, token.applicationToken)

    private val myId: Long?
        get() = token.userId?.toLong()

    /**
     * Throws HttpException on a non-2xx response or a body without content, leaving the flows
     * untouched.
     */
    override suspend fun loadAllAvailableChats(offset: Int, limit: Int): List<AvailableChatsEntity> {
        val response = service.loadAllAvailableChats(myToken, offset, limit)
        val content = response.body()?.content
        if (!response.isSuccessful || content == null) throw HttpException(response)
        val chats = content.map { mapper.mapAvailableChatDtoToEntity(it) }
        val loadedIds = chats.map { it.chatId }.toSet()
        // Fresh server rows replace what earlier pages and live messages said about these chats.
        availableChats.update { old -> old.filter { it.chatId !in loadedIds } + chats }
        newMessages.update { it - loadedIds }
        // Only chats whose isGroup is not true add their authorId, and null author ids are
        // skipped.
        onlineUsersIds.update { ids -> ids + chats.filter { it.isGroup != true }.mapNotNull { it.authorId } }
        return chats
    }

    override fun getAllAvailableChats(): StateFlow<List<AvailableChatsEntity>> = availableChats.asStateFlow()

    /**
     * Returns true only when the page came from the server; false on an HTTP error or when the
     * cache fallback was used.
     */
    override suspend fun loadMessagesByChatId(
        chatNumber: Long,
        page: Int,
        unreadMessagesCount: Int
    ): Boolean {
        // First-page size example: 45 unread asks for 45 messages, 10 unread asks for 30. The
        // offline read takes 30 rows at offset page * 30, so page 2 reads rows 60 to 89.
        return try {
            // The first page is made large enough to hold every unread message.
            val response = service.loadMessagesByChatId(
                myToken, chatNumber, page, maxOf(PAGE_SIZE, unreadMessagesCount)
            )
            val content = response.body()?.content
            // An HTTP error adds nothing; only IOException falls back to the cache, and other
            // exceptions reach the caller.
            if (!response.isSuccessful || content == null) return false
            // Cached before publishing so the offline fallback can find this page later.
            dao.insertMessageList(content.map { mapper.mapMessageContentDtoToDb(it) })
            addMessages(content.map { mapper.mapMessagesContentDtoToEntity(it, myId) })
            true
        } catch (e: IOException) {
            // Offline, the page is read from the messages saved earlier.
            addMessages(
                ObserveMessagesByIdMappedFlow(
                    dao.getMessagesByChatId(chatNumber, PAGE_SIZE, page * PAGE_SIZE), this
                ).first()
            )
            // False even though cached messages were added, so callers can tell an offline load
            // apart.
            false
        }
    }

    override fun getMessagesByChatId(): Flow<List<MessagesContentEntity>> = messagesFlow.asStateFlow()

    /**
     * NO_LIMIT with offset zero, unlike the paged PAGE_SIZE read used offline.
     */
    override fun readMessagesByIdFromDb(chatId: Long): Flow<List<MessageContentDb>> =
        dao.getMessagesByChatId(chatId, NO_LIMIT, ZERO_COUNT)

    /**
     * Needed when switching chats, because addMessages only merges and never drops messages of the
     * previous chat.
     */
    override fun cleanMessageFlow() {
        messagesFlow.value = emptyList()
    }

    override suspend fun sendMessage(chatNumber: Long, text: String) {
        // Suspends until a session exists, which may take several reconnect delays.
        initSession()
        // The server sends the message back on the messages topic, which adds it to the chat.
        sessionFlow.filterNotNull().first().sendText(
            SEND_DESTINATION.format(chatNumber),
            json.encodeToString(SendMessageDto.serializer(), SendMessageDto(chatNumber, text))
        )
    }

    override suspend fun makeMessageRead(chatId: Long, messageId: Long) {
        val response = service.makeMessageRead(myToken, chatId, messageId)
        // Local state changes only after the server accepted the read mark.
        if (!response.isSuccessful) return
        // Counts drop once per message, however often the row asked while unread.
        val wasUnread = messagesFlow.value.any { it.messageId == messageId && !it.isRead }
        messagesFlow.update { list -> list.map { if (it.messageId == messageId) it.copy(isRead = true) else it } }
        // Skips the count change for a message that is already read or not in messagesFlow.
        if (!wasUnread) return
        changeChatUnreadCount(chatId, -ONE_MESSAGE)
        // Floors at zero: a total of 0 stays 0.
        unreadMessagesCount.update { maxOf(ZERO_COUNT, it - ONE_MESSAGE.toInt()) }
    }

    override suspend fun loadUnreadMessagesCount() {
        val response = service.loadUnreadMessagesCount(myToken)
        // A null body leaves the previous total unchanged.
        response.body()?.let { unreadMessagesCount.value = it.unread_message_count }
    }

    override fun getUnreadMessagesCount(): StateFlow<Int> = unreadMessagesCount.asStateFlow()

    override suspend fun initSession() {
        // Returns at once while a loop runs; a finished or never-started job is replaced.
        if (sessionJob?.isActive == true) return
        sessionJob = scope.launch { keepSession() }
    }

    override fun sessionState(): StateFlow<SessionState> = sessionStateFlow.asStateFlow()

    override suspend fun connectOnlineSingleStatus(id: Int) {
        initSession()
        // Runs as long as the caller's coroutine; collectLatest cancels the old subscription when
        // a new session arrives.
        sessionFlow.filterNotNull().collectLatest { session ->
            untilConnectionLost {
                // For id 7 this subscribes to /topic/7/connection.
                OnlineStatusFlow(session.subscribeText(CONNECTION_TOPIC.format(id)), this)
                    .collect { onlineSingleStatus.emit(it.online) }
            }
        }
    }

    override fun observeOnlineSingleStatus(): SharedFlow<Boolean> = onlineSingleStatus.asSharedFlow()

    override suspend fun launchObserveOnlineAllUsersStatus() {
        initSession()
        sessionFlow.filterNotNull().collectLatest {
            untilConnectionLost {
                // Each new id set cancels the previous merged collection and subscribes again;
                // null flows are dropped before merging.
                OnlineUsersIdsFlow(onlineUsersIds, this).collectLatest { statusFlows ->
                    statusFlows.filterNotNull().merge().collect { status ->
                        onlineAllUsersStatus.update { it + (status.user_id to status.online) }
                    }
                }
            }
        }
    }

    override fun observeOnlineAllUsersStatus(): Flow<Map<Long, Boolean>> = onlineAllUsersStatus.asStateFlow()

    override fun observeNewMessage(): Flow<Map<Long, CheckNewMessagesEntity>> = newMessages.asStateFlow()

    /**
     * Called by AllMessagesCollector for every incoming message: the chat row shows it as its
     * last message.
     */
    fun updateAllAvailableChats(dto: MessagesContentDto) {
        // Example: a chat showing 2 unread gets 3 for another user's message, and stays at 2 for
        // one of your own.
        val newMessage = CheckNewMessagesEntity(
            content = dto.content,
            createdAt = mapper.convertTime(dto.createdAt),
            unreadMessagesCount = chatUnreadCount(dto.chatId) + if (dto.isMine()) NO_MESSAGES else ONE_MESSAGE
        )
        newMessages.update { it + (dto.chatId to newMessage) }
    }

    /**
     * The database insert runs in scope, so this returns before the message is stored.
     */
    fun updateAllMessages(dto: MessagesContentDto) {
        addMessages(listOf(mapper.mapMessagesContentDtoToEntity(dto, myId)))
        scope.launch { dao.insertOneMessage(mapper.mapMessageContentDtoToDb(dto)) }
    }

    fun increaseMessagesCount(dto: MessagesContentDto) {
        // Your own messages never raise the unread total.
        if (!dto.isMine()) unreadMessagesCount.update { it + ONE_MESSAGE.toInt() }
    }

    private fun MessagesContentDto.isMine() = myId == authorDto.authorId

    /**
     * Prefers the live count, then the server row, then zero.
     */
    private fun chatUnreadCount(chatId: Long): Long =
        newMessages.value[chatId]?.unreadMessagesCount
            ?: availableChats.value.firstOrNull { it.chatId == chatId }?.unreadMessageCount
            ?: NO_MESSAGES

    private fun changeChatUnreadCount(chatId: Long, change: Long) {
        // A chat found in neither newMessages nor availableChats is left unchanged.
        val chat = availableChats.value.firstOrNull { it.chatId == chatId }
        val current = newMessages.value[chatId]
            ?: chat?.let { CheckNewMessagesEntity(it.lastMessage, it.lastMessageTime, it.unreadMessageCount) }
            ?: return
        // Example: 1 unread minus 1 gives 0; 0 minus 1 stays 0.
        val count = maxOf(NO_MESSAGES, chatUnreadCount(chatId) + change)
        newMessages.update { it + (chatId to current.copy(unreadMessagesCount = count)) }
    }

    /**
     * New messages replace stored ones with the same id, so pages and live messages never repeat.
     */
    private fun addMessages(messages: List<MessagesContentEntity>) {
        // Example: stored ids [1, 2] plus incoming [2, 3] give [1, 2, 3], with 2 replaced by the
        // new copy; the order is not sorted.
        val ids = messages.map { it.messageId }.toSet()
        messagesFlow.update { old -> old.filter { it.messageId !in ids } + messages }
    }

    /**
     * Runs subscriptions of the current session. They end with an exception once the connection
     * is lost; the next session (keepSession) subscribes again.
     */
    private suspend fun untilConnectionLost(subscriptions: suspend () -> Unit) {
        try {
            subscriptions()
        } catch (e: CancellationException) {
            // Rethrown so collectLatest and scope cancellation can stop the subscriptions.
            throw e
        } catch (e: Exception) {
            // Waits for the next session.
        }
    }

    /**
     * Never returns normally; it ends only when its job is cancelled.
     */
    private suspend fun keepSession() {
        // Attempts since the last successful connect.
        var count = ZERO_COUNT
        while (true) {
            try {
                // trim removes surrounding whitespace from the configured URL before connecting.
                val newSession = stompClient.connect(
                    url = BuildConfig.WS_URL.trim(),
                    customStompConnectHeaders = mapOf(AUTHORIZATION to myToken)
                )
                // Publishing the session wakes sendMessage and both online-status collectors.
                sessionFlow.value = newSession
                sessionStateFlow.value = SessionState.Connected
                // Reset so the next drop reports Connecting(1) again.
                count = ZERO_COUNT
                // Both subscriptions end with an exception once the connection is lost.
                coroutineScope {
                    // coroutineScope waits for both subscriptions; when one fails it cancels the
                    // other and rethrows to the catch below.
                    launch {
                        MessagesContentFlow(newSession.subscribeText(MESSAGES_TOPIC.format(myId)), this@ChatRepositoryImpl)
                            .collect(AllMessagesCollector(this@ChatRepositoryImpl))
                    }
                    launch {
                        OnlineReadMessageFlow(newSession.subscribeText(READ_TOPIC.format(myId)), this@ChatRepositoryImpl)
                            .collect(MessageReadCollector(this@ChatRepositoryImpl))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The session is opened again below.
            }
            sessionFlow.value = null
            // Example: two failed connects publish Connecting(1), then Connecting(2).
            sessionStateFlow.value = SessionState.Connecting(++count)
            // Waits 3000 ms between attempts.
            delay(RECONNECT_DELAY)
        }
    }

    companion object {
        private const val ADD_TO_TOKEN = "Bearer"
        private const val AUTHORIZATION = "Authorization"
        private const val PAGE_SIZE = 30
        private const val NO_LIMIT = -1
        private const val ZERO_COUNT = 0
        private const val NO_MESSAGES = 0L
        private const val ONE_MESSAGE = 1L
        private const val RECONNECT_DELAY = 3000L
        /**
         * For user id 42 this gives /topic/42/messages.
         */
        private const val MESSAGES_TOPIC = "/topic/%d/messages"
        private const val READ_TOPIC = "/topic/%d/read"
        private const val CONNECTION_TOPIC = "/topic/%d/connection"
        /**
         * Chat 5 sends to /app/chat/5.
         */
        private const val SEND_DESTINATION = "/app/chat/%d"
    }
}
