/*
 * Declares the HTTP endpoints the profile feature calls, as a Retrofit interface whose
 * implementation Retrofit generates at runtime from the annotations. Each call is a suspend
 * function, so it must be invoked from a coroutine and returns once the exchange ends. Most calls
 * return Response<T>, which lets the caller read the status code and a body that is null on
 * failure. The two list loaders return the body directly, so a non-2xx reply is thrown as an
 * HttpException instead. Every path starts with "/", so Retrofit resolves it against the host of
 * the base URL and drops any path the base URL carries.
 */
package com.valdarel.personal_profile.data

import com.valdarel.personal_profile.data.dto.ChangeEmailBodyDto
import com.valdarel.personal_profile.data.dto.ChangePasswordBody
import com.valdarel.personal_profile.data.dto.ConfirmCodeDto
import com.valdarel.personal_profile.data.dto.ConfirmResetCodeBody
import com.valdarel.personal_profile.data.dto.CountOfApplicationsDto
import com.valdarel.personal_profile.data.dto.CreateChatBody
import com.valdarel.personal_profile.data.dto.CreatedChatIdDto
import com.valdarel.personal_profile.data.dto.RequestEmailCodeBodyDto
import com.valdarel.personal_profile.data.dto.RequestEmailCodeToResetPasswordBodyDto
import com.valdarel.personal_profile.data.dto.SubscribeBodyDto
import com.valdarel.personal_profile.data.dto.SubscribersContentDto
import com.valdarel.personal_profile.data.dto.TempFileDTO
import com.valdarel.personal_profile.data.dto.UserInfoDto
import com.valdarel.personal_profile.data.dto.applicationToPrivateEventDto.ApplicationToPrivateEventDto
import com.valdarel.personal_profile.data.dto.invitation_events_dto.InvitationEventsDto
import com.valdarel.personal_profile.data.dto.own_events_dto.EventsDtoNew
import com.valdarel.personal_profile.data.dto.participant_events_dto.ParticipationEventsDto
import com.valdarel.personal_profile.data.dto.promo_events_dto.PromoEventsDto
import com.valdarel.personal_profile.data.dto.unsubscriber_users_dto.UnSubscriberUserDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.AvatarBodyDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.EventTypeDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.ProfessionDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.UserSettingsInfoDto
import com.valdarel.personal_profile.domain.entity.ChangeUserInfoBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonalProfileService {

    @GET("/api/v1/user/profile/{user_id}")
    suspend fun loadUserInformation(
        @Path("user_id") userId: Int
    ): Response<UserInfoDto>


    /**
     * page and size become query parameters: for organizer 5 with page 2 and size 20, the request
     * is /api/v1.1/events/organisation/5?page=2&size=20.
     */
    @GET("/api/v1.1/events/organisation/{organizer_id}")
    suspend fun getOwnEvents(
        @Path("organizer_id") userId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<EventsDtoNew>


    @GET("/api/v1.1/events/participant/{user_id}")
    suspend fun getParticipationEvents(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ) : Response<ParticipationEventsDto>



    @GET("/api/v1.1/events/invitation/{user_id}")
    suspend fun getInvitedEvents(
        @Path("user_id") userId: Int,
        @Query("page") page : Int,
        @Query("size") size : Int
    ) : Response<InvitationEventsDto>



    /**
     * eventName is non-null, so event_name is sent on every request.
     */
    @GET("/api/v1/organization/event")
    suspend fun getPromoEvents(
        @Query("event_name") eventName: String,
        @Query("page") page : Int,
        @Query("size") size : Int
    ) : Response<PromoEventsDto>

    /**
     * With Response<Unit> no value is read from the body, so success can only be judged from the
     * status code.
     */
    @DELETE("/api/v1/events/delete/{organizer_id}/{event_id}")
    suspend fun deleteOwnEvent(
        @Path("organizer_id") organizerId: Int,
        @Path("event_id") eventId: Long
    ) : Response<Unit>

    @GET("/api/v1/events/organizer/{organizer_id}/potential-participants/count")
    suspend fun countOfApplications(
        @Path("organizer_id") organizerId: Int
    ): Response<CountOfApplicationsDto>


    @GET("/api/v1/events/{event_id}/request")
    suspend fun getApplicationsToPrivateEvent(
        @Path("event_id") eventId: Long,
        @Query("page") page : Int,
        @Query("size") size : Int
    ) : Response<ApplicationToPrivateEventDto>


    /**
     * The template runs event, organizer, user while the parameters run organizer, event, user;
     * because binding is by name, addToPrivateEventOneUser(7, 42L, 9) requests .../confirm/42/7/9.
     */
    @PATCH("/api/v1/events/organizer/participation/confirm/{event_id}/{organizer_id}/{user_id}")
    suspend fun addToPrivateEventOneUser(
        @Path("organizer_id") organizerId: Int,
        @Path("event_id") eventId : Long,
        @Path("user_id") userId : Int
    ) : Response<Unit>



    @PATCH("/api/v1/events/invitation/confirm/{event_id}/{user_id}")
    suspend fun confirmVisitInvitationEvent(
        @Path("event_id") eventId : Long,
        @Path("user_id") userId : Int
    ) : Response<Unit>



    @PATCH("/api/v1/events/invitation/decline/{event_id}/{user_id}")
    suspend fun declineVisitInvitationEvent(
        @Path("event_id") eventId : Long,
        @Path("user_id") userId : Int
    ) : Response<Unit>



    @PATCH("/api/v1/events/participant/decline/{event_id}/{user_id}")
    suspend fun declineVisitParticipantEvent(
        @Path("event_id") eventId : Long,
        @Path("user_id") userId : Int
    ) : Response<Unit>



    /**
     * When subscriberUsername is null, Retrofit leaves user_name out of the query and the list is
     * not filtered by name; this endpoint uses the key user_name, while loadAllSubscribers uses
     * subscriber_username.
     */
    @GET("/api/v1/user/following/partial/{user_id}")
    suspend fun loadAllFollowings(
        @Path("user_id") userId: Int,
        @Query("page") page : Int,
        @Query("size") size : Int,
        @Query("user_name") subscriberUsername : String?
        ): Response<SubscribersContentDto>


    @GET("/api/v1/user/subscriber/partial/{user_id}")
    suspend fun loadAllSubscribers(
        @Path("user_id") userId: Int,
        @Query("page") page : Int,
        @Query("size") size : Int,
        @Query("subscriber_username") subscriberUsername : String?
    ) : Response<SubscribersContentDto>


    /**
     * Unlike the two lists above, the name filter here is non-null, so unsubscriber_username is
     * sent on every request.
     */
    @GET("/api/v1/user/unsubscriber/partial/{user_id}")
    suspend fun loadUnSubscriberUsers(
        @Path("user_id") userId: Int,
        @Query("unsubscriber_username") unSubscriberUsername : String,
        @Query("page") page : Int,
        @Query("size") size : Int,
    ): Response<UnSubscriberUserDto>


    /**
     * Subscribing is a POST and unsubscribing is a PUT, but both send the same SubscribeBodyDto
     * shape as the request body.
     */
    @POST("/api/v1.1/user/subscribe")
    suspend fun subscribeToUser(
        @Body subscribeBody: SubscribeBodyDto
    ) : Response<Unit>


    @PUT("/api/v1/user/unsubscribe")
    suspend fun unsubscribeFromUser(
        @Body subscribeBody: SubscribeBodyDto
    ) : Response<Unit>


    /**
     * These two loaders return the list itself rather than Response, so the caller must catch the
     * exceptions raised on network errors or non-2xx replies; token is sent unchanged as the
     * Authorization header.
     */
    @GET("/api/v1/profession")
    suspend fun loadAllProfessions(
        @Header("Authorization") token : String
    ) : List<ProfessionDto>


    @GET("/api/v1/event/type/info")
    suspend fun loadEventType(
        @Header("Authorization") token : String
    ) : List<EventTypeDto>



    @GET("/api/v1/user/{userId}")
    suspend fun loadUserSettingsInformation(
        @Path("userId") userId: Int
    ) : Response<UserSettingsInfoDto>



    /**
     * This is the first of the two email-change endpoints: it POSTs to /change/code, and
     * changeEmail PATCHes a ChangeEmailBodyDto to /change/confirm.
     */
    @POST("/api/v1/user/email/change/code")
    suspend fun requestEmailCode(
        @Body requestEmailCodeBody: RequestEmailCodeBodyDto
    ) : Response<Unit>



    @PATCH("/api/v1/user/email/change/confirm")
    suspend fun changeEmail(
        @Body changeEmailBody: ChangeEmailBodyDto
    ) : Response<Unit>

    @PUT("/api/v1/auth/email/password/change")
    suspend fun changePassword(
        @Body userInfo: ChangePasswordBody
    ) : Response<Unit>

    /**
     * The email is placed in a path segment, so Retrofit percent-encodes it; a character such as
     * "/" is encoded instead of splitting the path.
     */
    @GET("/api/v1/user/email/check/{email}")
    suspend fun checkUserEmail(
        @Path("email") email: String
    ) : Response<Boolean>

    @GET("/api/v1/user/username/check/{username}")
    suspend fun checkUserNickName(
        @Path("username") username : String
    ) : Response<Boolean>

    /**
     * deleteAccount, addAvatar and changeUserInfo take the Authorization value as an argument, so
     * the caller must pass the complete header text.
     */
    @DELETE("/api/v1/user/delete/{user_id}")
    suspend fun deleteAccount(
        @Header("Authorization") token : String,
        @Path("user_id") userId : Int
    ) : Response<Unit>

    /**
     * The avatar travels as a serialized AvatarBodyDto body, not as multipart, and the reply is
     * read as a TempFileDTO.
     */
    @POST("/api/v1/user/avatar/{user_id}")
    suspend fun addAvatar(
        @Header("Authorization") token: String,
        @Path("user_id") userId: Int,
        @Body avatar: AvatarBodyDto,
    ) : Response<TempFileDTO>

    @POST("/api/v1/chat")
    suspend fun createChat(
        @Body createChatBody: CreateChatBody
    ) : Response<CreatedChatIdDto>

    @PATCH("/api/v1/user")
    suspend fun changeUserInfo(
        @Header("Authorization") token: String,
        @Body userInfo: ChangeUserInfoBody
    ) : Response<Unit>

    /**
     * This starts the password reset: it PUTs to /reset/code, and confirmResetPasswordWithCode
     * then POSTs to /reset/code/confirm and gets a ConfirmCodeDto back.
     */
    @PUT("/api/v1/auth/email/password/reset/code")
    suspend fun sendToEmailCodeToRestPassword(
        @Body requestCodeBody: RequestEmailCodeToResetPasswordBodyDto
    ) : Response<Unit>

    @POST("/api/v1/auth/email/password/reset/code/confirm")
    suspend fun confirmResetPasswordWithCode(
        @Body body: ConfirmResetCodeBody
    ) : Response<ConfirmCodeDto>








}
