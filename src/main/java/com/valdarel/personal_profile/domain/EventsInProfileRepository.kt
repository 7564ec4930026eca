/*
 * Declares suspending data operations for events shown in a profile: paged lists of own, promo,
 * participation, invited and another user's events, answering invitations, managing who joins a
 * private event, and deleting own events. Loaders return plain lists or an entity, while actions
 * report their outcome through Resource.
 */
package com.valdarel.personal_profile.domain

import com.valdarel.personal_profile.domain.entity.ApplicationsToPrivateEntity
import com.valdarel.personal_profile.domain.entity.EventEntity

interface EventsInProfileRepository {
    suspend fun loadOwnEvents(page: Int, size: Int): List<EventEntity>
    suspend fun loadPromoEvents(eventName: String, page: Int, size: Int): List<EventEntity>
    suspend fun loadParticipationEvents(page: Int, size: Int): List<EventEntity>

    suspend fun visitInvitationEvent(eventId: Long): Resource<Unit>
    suspend fun refuseFromInvitationEvent(eventId: Long): Resource<Unit>
    suspend fun refuseFromParticipationEvent(eventId: Long): Resource<Unit>

    /**
     * Unlike the list loaders, this returns an ApplicationsToPrivateEntity rather than a List.
     */
    suspend fun loadApplicationsToPrivateEvent(
        eventId: Long,
        page: Int,
        size: Int
    ): ApplicationsToPrivateEntity

    suspend fun addToPrivateEventOneUser(eventId: Long, userId: Int): Resource<Unit>

    suspend fun loadInvitedEvents(page: Int, size: Int): List<EventEntity>
    suspend fun loadAnotherUserEvents(anotherUserId: Int, page: Int, size: Int): List<EventEntity>
    suspend fun refuseUserFromPrivateEvent(eventId: Long, userId: Int): Resource<Unit>

    suspend fun invitedEventsCount(): Int

    suspend fun deleteMyEvent(eventId: Long): Resource<Unit>
}
