/*
 * Registers the add-member-to-event feature with Koin: three view models, one shared service, one
 * repository instance, fresh use cases and two mapper instances. Each view model gets its use
 * cases through get(). The repository is built from the service, the mappers, the dispatchers and
 * the application token. Koin only checks definitions when a get() runs, so a missing dependency
 * fails at that point rather than at startup.
 */
package com.valdarel.add_member_to_event.di

import com.valdarel.add_member_to_event.data.repository.AddMemberToEventRepositoryImpl
import com.valdarel.add_member_to_event.data.repository.MapperToDomain
import com.valdarel.add_member_to_event.data.repository.MapperToDomainWhenInviteGuests
import com.valdarel.add_member_to_event.data.retorofit.AddMemberToEventService
import com.valdarel.add_member_to_event.domain.AddMemberToEventRepository
import com.valdarel.add_member_to_event.domain.GetAllFriendsWhenInviteUseCase
import com.valdarel.add_member_to_event.domain.GetAllUsersUseCase
import com.valdarel.add_member_to_event.domain.GetAllUsersWhenInviteUseCase
import com.valdarel.add_member_to_event.domain.GetAlreadyInvitedGuestsList
import com.valdarel.add_member_to_event.domain.GetErrorUseCase
import com.valdarel.add_member_to_event.domain.GetEventIdUseCase
import com.valdarel.add_member_to_event.domain.GetFriendsListUseCase
import com.valdarel.add_member_to_event.domain.GetSearchNameValueUseCase
import com.valdarel.add_member_to_event.domain.InviteGuestsUseCase
import com.valdarel.add_member_to_event.domain.MakeUserInvitedUseCase
import com.valdarel.add_member_to_event.domain.SearchFriendsUseCase
import com.valdarel.add_member_to_event.domain.SearchUsersUseCase
import com.valdarel.add_member_to_event.domain.SetEventIdUseCase
import com.valdarel.add_member_to_event.domain.SetSearchNameValueUseCase
import com.valdarel.add_member_to_event.presentation.AddMemberViewModel
import com.valdarel.add_member_to_event.presentation.FriendsViewModel
import com.valdarel.add_member_to_event.presentation.UsersViewModel
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val addMemberToEventModule = module {
    // A viewModel definition is tied to the Android ViewModel lifecycle, so a screen keeps the
    // same instance across configuration changes. savedStateHandle is supplied by Koin when the
    // view model is created.
    viewModel {
        AddMemberViewModel(
            inviteGuestsUseCase = get(),
            getErrorUseCase = get(),
            getAlreadyInvitedGuestsList = get(),
            getInvitedListForMainFragment = get(),
            setSearchNameValueUseCase = get(),
            getSearchNameValueUseCase = get(),
            setEventIdUseCase = get(),
            getEventIdUseCase = get(),
            savedStateHandle = get()
        )
    }
    // Every argument here is resolved by type, so the parameter names do not affect which
    // definition is injected.
    viewModel {
        UsersViewModel(
            getMemberListUseCase = get(),
            getAllUsersUseCase = get(),
            getAlreadyInvitedGuestsList = get(),
            geiInvitedListForMainFragment = get(),
            getSearchNameValueUseCase = get(),
            getAllUsersWhenInviteUseCase = get(),
            getEventIdUseCase = get()
        )
    }
    viewModel {
        FriendsViewModel(
            getFriendsListUseCase = get(),
            searchFriendsUseCase = get(),
            getAlreadyInvitedGuestsList = get(),
            makeUserInvitedUseCase = get(),
            getSearchNameValueUseCase = get(),
            getAllFriendsWhenInviteUseCase = get(),
            getEventIdUseCase = get()
        )
    }
    // Built once from the RetrofitService instance, so every repository call shares the same
    // service object.
    single { get<RetrofitService>().create(AddMemberToEventService::class.java) }
    // Because this is single and bound to AddMemberToEventRepository, any request for that
    // interface returns this same instance. Any state it keeps is therefore shared by the three
    // view models.
    single {
        AddMemberToEventRepositoryImpl(
            mapperToDomain = get(),
            mapperFromInvitedUsers = get(),
            service = get(),
            dispatchers = get(),
            applicationToken = get()
        )
    } bind AddMemberToEventRepository::class
    // factory creates a new use case on every injection, so view models never share a use case
    // instance. Only the repository behind the use cases can be shared.
    factory { GetFriendsListUseCase(get()) }
    factory { SearchUsersUseCase(get()) }
    factory { InviteGuestsUseCase(get()) }
    factory { SearchFriendsUseCase(get()) }
    factory { GetErrorUseCase(get()) }
    factory { GetAllUsersUseCase(get()) }
    factory { GetAlreadyInvitedGuestsList(get()) }
    factory { MakeUserInvitedUseCase(get()) }
    factory { GetSearchNameValueUseCase(get()) }
    factory { SetSearchNameValueUseCase(get()) }
    factory { GetAllFriendsWhenInviteUseCase(get()) }
    factory { GetAllUsersWhenInviteUseCase(get()) }
    factory { SetEventIdUseCase(get()) }
    factory { GetEventIdUseCase(get()) }
    // The mappers are singletons, so all consumers reuse one instance of each.
    single { MapperToDomain() }
    single { MapperToDomainWhenInviteGuests() }
}
