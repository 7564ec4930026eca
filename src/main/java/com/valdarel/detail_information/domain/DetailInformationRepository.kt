/*
 * Declares suspending operations on one event, keyed by id, from loading its details to changing
 * favorite and participation status, each returning a Kotlin Result.
 */
package com.valdarel.detail_information.domain

import com.valdarel.detail_information.domain.entity.EventInfoEntity

interface DetailInformationRepository {
    //Event Loading
    suspend fun loadEventInformation(eventId: Long): Result<EventInfoEntity>

    //Open Events
    suspend fun visitOpenEvent(eventId: Long): Result<Unit>

    //Favorite
    suspend fun addToFavorite(eventId: Long): Result<Unit>
    suspend fun removeFromFavorite(eventId: Long): Result<Unit>

    //Invitation Event
    suspend fun visitInvitationEvent(eventId: Long): Result<Unit>
    suspend fun refuseFromInvitationEvent(eventId: Long): Result<Unit>

    //ParticipationRequest
    suspend fun requestVisitPrivateEvent(eventId: Long): Result<Unit>
    suspend fun refuseFromParticipationEvent(eventId: Long): Result<Unit>

    //Private Events
    suspend fun refuseFromPrivateEvent(eventId: Long): Result<Unit>

    //My Created Events
    suspend fun deleteMyEvent(eventId: Long): Result<Unit>

    //OTHER
    fun isEventStarted() : Boolean

}
