/*
 * Wires the chat feature into Koin. A service from the shared Retrofit setup, a DAO from the chat
 * database and an application token feed one repository singleton. Use cases are built fresh per
 * injection and feed the two view models. The module also shares one Json configuration and one
 * STOMP client over the app's OkHttpClient, and it needs a Context, RetrofitService,
 * ApplicationToken and OkHttpClient from elsewhere in the graph.
 */
package com.valdarel.chat.di

import android.content.Context
import com.valdarel.chat.data.ChatRepositoryImpl
import com.valdarel.chat.data.ChatService
import com.valdarel.chat.data.Mapper
import com.valdarel.chat.data.db.ChatDb
import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.use_case.CleanMessageFlowUseCase
import com.valdarel.chat.domain.use_case.ConnectOnlineSingleStatusUseCase
import com.valdarel.chat.domain.use_case.GetAllAvailableChatsUseCase
import com.valdarel.chat.domain.use_case.GetMessagesByChatIdUseCase
import com.valdarel.chat.domain.use_case.GetUnreadMessagesCountUseCase
import com.valdarel.chat.domain.use_case.InitChatSessionUseCase
import com.valdarel.chat.domain.use_case.LaunchObserveOnlineAllUsersStatusUseCase
import com.valdarel.chat.domain.use_case.LoadAllAvailableChatsUseCase
import com.valdarel.chat.domain.use_case.LoadMessagesByChatIdUseCase
import com.valdarel.chat.domain.use_case.LoadUnreadMessagesCountUseCase
import com.valdarel.chat.domain.use_case.MakeMessageReadChatsUseCase
import com.valdarel.chat.domain.use_case.ObserveNewMessageUseCase
import com.valdarel.chat.domain.use_case.ObserveOnlineAllUsersStatusUseCase
import com.valdarel.chat.domain.use_case.ObserveOnlineSingleStatusUseCase
import com.valdarel.chat.domain.use_case.ReadMessagesByIdFromDbUseCase
import com.valdarel.chat.domain.use_case.SendMessageUseCase
import com.valdarel.chat.domain.use_case.SessionStateUseCase
import com.valdarel.chat.presentation.view_models.ChatViewModel
import com.valdarel.chat.presentation.view_models.MessagesViewModel
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val chatModule = module {
    // A factory, so every resolution creates a new Mapper.
    factoryOf(::Mapper)

    // One ChatService is created from the RetrofitService and shared by every consumer.
    single { get<RetrofitService>().create(ChatService::class.java) }

    // Only the DAO is registered, so consumers cannot ask for the database itself; resolving it
    // fails if no Context is in the graph.
    single { ChatDb.getDataBase(get<Context>()).getDao() }

    // Bound to the ChatRepository interface, so requests for ChatRepositoryImpl itself will not
    // resolve; each untyped get() is resolved by the type of its constructor parameter.
    single<ChatRepository> {
        ChatRepositoryImpl(
            get<ApplicationToken>(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Each injection builds a new use case, so only the singletons in this module are shared
    // between them.
    factoryOf(::SendMessageUseCase)
    factoryOf(::GetMessagesByChatIdUseCase)
    factoryOf(::LoadAllAvailableChatsUseCase)
    factoryOf(::GetAllAvailableChatsUseCase)
    factoryOf(::LoadMessagesByChatIdUseCase)
    factoryOf(::InitChatSessionUseCase)
    factoryOf(::MakeMessageReadChatsUseCase)
    factoryOf(::LoadUnreadMessagesCountUseCase)
    factoryOf(::GetUnreadMessagesCountUseCase)
    factoryOf(::SessionStateUseCase)
    factoryOf(::ConnectOnlineSingleStatusUseCase)
    factoryOf(::ObserveOnlineSingleStatusUseCase)
    factoryOf(::ReadMessagesByIdFromDbUseCase)
    factoryOf(::CleanMessageFlowUseCase)
    factoryOf(::LaunchObserveOnlineAllUsersStatusUseCase)
    factoryOf(::ObserveOnlineAllUsersStatusUseCase)
    factoryOf(::ObserveNewMessageUseCase)

    // Constructor arguments are resolved from the graph, and each instance lives as long as its
    // ViewModel store owner.
    viewModelOf(::MessagesViewModel)

    viewModelOf(::ChatViewModel)

    single {
        // Default-valued properties are still written when encoding, and extra server fields do
        // not fail decoding.
        Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            // Relaxed input such as unquoted strings is accepted; this one Json also serves
            // scan_invitation.
            isLenient = true
        }
    }

    single {
        // STOMP over WebSocket reuses the shared OkHttpClient and its configuration.
        StompClient(OkHttpWebSocketClient(get<OkHttpClient>()))
    }
}
