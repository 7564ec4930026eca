/*
 * Declares the Retrofit endpoints for inviting members to an event: paged lists of all users and
 * of friends, partial-name searches over either, the list of users who can be invited to an
 * existing event, and the invite request itself. Each call is a suspend function that returns an
 * ApiResponse typed with ApiError.
 */
package com.valdarel.add_member_to_event.data.retorofit

import com.valdarel.add_member_to_event.data.dto.InviteToEventDto
import com.valdarel.add_member_to_event.data.dto.Response
import com.valdarel.add_member_to_event.data.dto.UsersToInvite
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

private const val EVENT_ID = "event_id"
private const val USERNAME = "username"
private const val PARTIAL_FRIEND_USERNAME = "partial_friend_username"
/**
 * Default page size for getUsers, searchFriendsByName and getFriends; getAllUsers and
 * getUsersToInvite have no default, so callers must always pass size.
 */
private const val PAGE_SIZE = 20

interface AddMemberToEventService {

    @GET("/api/v1/user")
    suspend fun getAllUsers(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<Response, ApiError>

    @GET("/api/v1/user/username/partial/{$USERNAME}")
    suspend fun getUsers(
        @Path(USERNAME) userName: String,
        @Query("page") page: Int,
        @Query("size") size: Int = PAGE_SIZE
    ): ApiResponse<Response, ApiError>

    @GET("/api/v1/user/relationship/friend/{$PARTIAL_FRIEND_USERNAME}")
    suspend fun searchFriendsByName(
        @Path(PARTIAL_FRIEND_USERNAME) userName: String,
        @Query("page") page: Int,
        @Query("size") size: Int = PAGE_SIZE
    ): ApiResponse<Response, ApiError>

    @GET("/api/v1/user/relationship/friends")
    suspend fun getFriends(
        @Query("page") page: Int,
        @Query("size") size: Int = PAGE_SIZE
    ): ApiResponse<Response, ApiError>

    @PATCH("/api/v1/events/invitation/invite/{$EVENT_ID}")
    suspend fun inviteUsers(
        @Body body: UsersToInvite,
        @Path(EVENT_ID) eventId: Long
    ): ApiResponse<Unit, ApiError>

    /**
     * This endpoint is under the v1.1 path, not v1 like the others; search text and the friend
     * flag go as query parameters.
     */
    @GET("/api/v1.1/events/organisation/invited/{$EVENT_ID}")
    suspend fun getUsersToInvite(
        @Path(EVENT_ID) eventId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("search") search: String,
        @Query("friend") friend: Boolean
    ): ApiResponse<InviteToEventDto, ApiError>
}
