/*
 * Turns the search text into a paged list of members for the add-member screen. The text in
 * nameToSearch must settle for 700 ms before it is used. Each settled query picks a source that
 * depends on the event id and the text. The chosen pages are then combined with the
 * already-invited list, which flips the pick flag of matching members. setMember passes a chosen
 * member on to the invite use case.
 */
package com.valdarel.add_member_to_event.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdarel.add_member_to_event.domain.GetAllUsersUseCase
import com.valdarel.add_member_to_event.domain.GetAllUsersWhenInviteUseCase
import com.valdarel.add_member_to_event.domain.GetAlreadyInvitedGuestsList
import com.valdarel.add_member_to_event.domain.GetEventIdUseCase
import com.valdarel.add_member_to_event.domain.GetSearchNameValueUseCase
import com.valdarel.add_member_to_event.domain.MakeUserInvitedUseCase
import com.valdarel.add_member_to_event.domain.SearchUsersUseCase
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest

private const val DELAY_TIME = 700L
private const val EVENT_ID_NOT_FOUND = -1L

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class UsersViewModel(
    private val getMemberListUseCase: SearchUsersUseCase,
    private val getAllUsersUseCase: GetAllUsersUseCase,
    private val getAlreadyInvitedGuestsList: GetAlreadyInvitedGuestsList,
    private val geiInvitedListForMainFragment: MakeUserInvitedUseCase,
    private val getSearchNameValueUseCase: GetSearchNameValueUseCase,
    private val getAllUsersWhenInviteUseCase: GetAllUsersWhenInviteUseCase,
    private val getEventIdUseCase: GetEventIdUseCase
) : ViewModel() {

    val nameToSearch: StateFlow<String> = getSearchNameValueUseCase()

    /**
     * debounce passes a query only after 700 ms with no newer one. flatMapLatest then cancels the
     * previous source, so only the latest query's pages reach collectors.
     */
    val users: Flow<PagingData<Member>> = nameToSearch
        .debounce(DELAY_TIME)
        .flatMapLatest { query -> setupUsersFlowValue(query) }

    fun setupUsersFlowValue(name: String): Flow<PagingData<Member>> {
        // The branch order matters: a known event id wins even when the name is empty. With
        // eventId 5 and name "", the event source gets (5, "", false). With -1 and "an", the
        // search source is used. With -1 and "", all users are loaded.
        return when {
            eventId != EVENT_ID_NOT_FOUND -> {
                val usersFlow = getAllUsersWhenInviteUseCase.getUsers(eventId, name, false)
                // The source is cached in viewModelScope so its pages outlive a single collector.
                // The merged flow is cached again so that collectors share it.
                combineFLows(usersFlow.cachedIn(viewModelScope), alreadyInvitedGuest)
                    .cachedIn(viewModelScope)
            }
            name.isNotEmpty() -> {
                val usersFlow = getMemberListUseCase.getUsers(name)
                combineFLows(usersFlow.cachedIn(viewModelScope), alreadyInvitedGuest)
                    .cachedIn(viewModelScope)
            }
            else -> {
                val usersFlow = getAllUsersUseCase.getAllUsers()
                combineFLows(usersFlow.cachedIn(viewModelScope), alreadyInvitedGuest)
                    .cachedIn(viewModelScope)
            }
        }
    }


    /**
     * The id is read from the use case on every access and is not stored, so each new query sees
     * the current value. -1 means no event.
     */
    val eventId: Long
        get() = getEventIdUseCase().value

    /**
     * This is a getter, so every branch calls the use case again for the invited list.
     */
    private val alreadyInvitedGuest get() = getAlreadyInvitedGuestsList()


    fun setMember(member: Member) {
        // The member is only forwarded; nothing is returned or kept here.
        geiInvitedListForMainFragment(member)
    }
}
