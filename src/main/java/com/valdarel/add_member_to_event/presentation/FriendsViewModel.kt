/*
 * Turns the search text into a paged list of members that can be invited. Each time the search
 * text changes and then stays the same for 500 ms, one of three paged sources is chosen and paired
 * with the already-invited guests list. The event id is read again on each choice, so event mode
 * takes priority over a plain search. setChanges passes a chosen member to the invite use case.
 */
package com.valdarel.add_member_to_event.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdarel.add_member_to_event.domain.GetAllFriendsWhenInviteUseCase
import com.valdarel.add_member_to_event.domain.GetAlreadyInvitedGuestsList
import com.valdarel.add_member_to_event.domain.GetEventIdUseCase
import com.valdarel.add_member_to_event.domain.GetFriendsListUseCase
import com.valdarel.add_member_to_event.domain.GetSearchNameValueUseCase
import com.valdarel.add_member_to_event.domain.MakeUserInvitedUseCase
import com.valdarel.add_member_to_event.domain.SearchFriendsUseCase
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Debounce window in milliseconds: only a name that stays unchanged this long is looked up.
 */
private const val DELAY_TIME = 500L

/**
 * Sentinel meaning no event; an id equal to it falls through to the search and full-list sources.
 */
private const val EVENT_ID_NOT_FOUND = -1L

internal class FriendsViewModel(
    private val getFriendsListUseCase: GetFriendsListUseCase,
    private val searchFriendsUseCase: SearchFriendsUseCase,
    private val getAlreadyInvitedGuestsList: GetAlreadyInvitedGuestsList,
    private val makeUserInvitedUseCase: MakeUserInvitedUseCase,
    private val getSearchNameValueUseCase: GetSearchNameValueUseCase,
    private val getAllFriendsWhenInviteUseCase: GetAllFriendsWhenInviteUseCase,
    private val getEventIdUseCase: GetEventIdUseCase
) : ViewModel() {

    val nameToSearch: StateFlow<String> = getSearchNameValueUseCase()

    /**
     * Example: typing "a", "an", "ann" within 500 ms triggers one lookup for "ann";
     * transformLatest cancels the flow for an older name once a newer one arrives.
     */
    val friends: Flow<PagingData<Member>> = nameToSearch.debounce(DELAY_TIME).transformLatest {
        emitAll(setupFriendsFlowValue(it))
    }

    fun getEventId(): Long = getEventIdUseCase().value.toLong()

    private fun getAlreadyInvitedGuest() = getAlreadyInvitedGuestsList()

    // Picks the source: friends for an event, a name search, or the full friends list
    private fun setupFriendsFlowValue(name: String): Flow<PagingData<Member>> = when {
        // The event branch is checked first and also receives the name, so a search inside an
        // event stays here.
        getEventId() != EVENT_ID_NOT_FOUND -> {
            combineFLows(
                getAllFriendsWhenInviteUseCase.getFriends(getEventId(), name, true)
                    .cachedIn(viewModelScope),
                getAlreadyInvitedGuest()
            ).cachedIn(viewModelScope)
        }
        // Only a non-empty name goes to search; an empty one shows the full friends list.
        name.isNotEmpty() -> {
            combineFLows(
                searchFriendsUseCase.searchFriends(name)
                    .cachedIn(viewModelScope),
                getAlreadyInvitedGuest()
            ).cachedIn(viewModelScope)
        }
        else -> {
            combineFLows(
                getFriendsListUseCase.getFriendsList()
                    .cachedIn(viewModelScope),
                getAlreadyInvitedGuest()
            ).cachedIn(viewModelScope)
        }
    }

    /**
     * Returns nothing; this method does not update friends directly.
     */
    fun setChanges(user: Member) {
        makeUserInvitedUseCase(user)
    }
}
