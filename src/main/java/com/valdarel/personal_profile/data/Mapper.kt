/*
 * Converts the profile feature's network DTOs into domain entities: events, subscribers and
 * followings, private-event applications, unsubscribed users, public user info and account
 * settings. Events from four different DTO shapes all become EventEntity, and each mapper sets its
 * own source flags (invitedEvents, myEvent, promoter fields) while leaving the other fields at
 * their defaults. Paged responses become a wrapper entity that keeps the DTO's totalElements
 * beside the mapped item list. Every relative image path passes through one of the private URL
 * builders, which add a base prefix or return null when there is no image.
 */
package com.valdarel.personal_profile.data

import com.valdarel.personal_profile.data.dto.SubscribersContentDto
import com.valdarel.personal_profile.data.dto.SubscribersDto
import com.valdarel.personal_profile.data.dto.UserInfoDto
import com.valdarel.personal_profile.data.dto.applicationToPrivateEventDto.ApplicationToPrivateEventContentContentDto
import com.valdarel.personal_profile.data.dto.applicationToPrivateEventDto.ApplicationToPrivateEventDto
import com.valdarel.personal_profile.data.dto.invitation_events_dto.InvitationContent
import com.valdarel.personal_profile.data.dto.invitation_events_dto.InvitationEventsDto
import com.valdarel.personal_profile.data.dto.own_events_dto.Content
import com.valdarel.personal_profile.data.dto.participant_events_dto.ParticipationContent
import com.valdarel.personal_profile.data.dto.promo_events_dto.PromoContent
import com.valdarel.personal_profile.data.dto.unsubscriber_users_dto.UnSubscriberUserDto
import com.valdarel.personal_profile.data.dto.unsubscriber_users_dto.UnSubscriberUsersContentDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.EventTypeDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.ProfessionDto
import com.valdarel.personal_profile.data.dto.user_settings_dto.UserSettingsInfoDto
import com.valdarel.personal_profile.domain.entity.ApplicationsInfo
import com.valdarel.personal_profile.domain.entity.ApplicationsToPrivateEntity
import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.domain.entity.EventStatus
import com.valdarel.personal_profile.domain.entity.EventType
import com.valdarel.personal_profile.domain.entity.EventTypeEntity
import com.valdarel.personal_profile.domain.entity.Profession
import com.valdarel.personal_profile.domain.entity.SubscribersEntity
import com.valdarel.personal_profile.domain.entity.SubscribersInfo
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserEntity
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserInfo
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import com.valdarel.personal_profile.domain.entity.UserSettingsInfoEntity

/**
 * Mapper declares no properties, so each result depends only on the arguments and the companion
 * constants, and the public methods can be called in any order.
 */
class Mapper {

    /**
     * isFavorite becomes isFavourite and isPresenceOfAlcohol becomes isAlcohol. isWantToGo and
     * myEvent are not set, unlike in mapEventDtoToEntity.
     */
    fun mapInvitationEventDtoToEntity(
        dto: InvitationContent
    ): EventEntity {
        // invitedEvents is always true here. EventEntity fields that are not passed keep their
        // defaults.
        return EventEntity(
            id = dto.id,
            eventPhotoUrl = createEventAvatarUrl(dto.eventPhotoUrl),
            eventTypeName = dto.eventTypeName,
            eventName = dto.eventName,
            city = dto.city,
            startTime = dto.startTime,
            eventStatus = dto.eventStatus,
            isFinished = dto.isFinished,
            invitedEvents = true,
            isFavourite = dto.isFavorite,
            isAlcohol = dto.isPresenceOfAlcohol
        )
    }

    /**
     * Every participation event is flagged myEvent = true, unlike mapEventDtoToEntity, where the
     * caller decides.
     */
    fun mapParticipationEventDtoToEntity(dto: ParticipationContent): EventEntity {
        // The field sources match mapInvitationEventDtoToEntity, but invitedEvents is not passed,
        // so it keeps the EventEntity default.
        return EventEntity(
            id = dto.id,
            eventPhotoUrl = createEventAvatarUrl(dto.eventPhotoUrl),
            eventTypeName = dto.eventTypeName,
            eventName = dto.eventName,
            city = dto.city,
            startTime = dto.startTime,
            eventStatus = dto.eventStatus,
            isFinished = dto.isFinished,
            isFavourite = dto.isFavorite,
            isAlcohol = dto.isPresenceOfAlcohol,
            myEvent = true
        )
    }

    fun mapInvitationEventDtoToTotalCount(dto: InvitationEventsDto?): Int {
        // The elvis operator covers the whole safe-call chain, so a null dto gives 0, for example
        // mapInvitationEventDtoToTotalCount(null) == 0.
        return dto?.totalElements ?: ZERO
    }

    /**
     * The DTO's isAlcohol feeds isAlcohol. myEvent defaults to false unless the caller
     * passes true.
     */
    fun mapEventDtoToEntity(dto: Content, myEvent: Boolean = false): EventEntity {
        // This is the only event mapper here that copies isWantToGo into the entity.
        return EventEntity(
            id = dto.id,
            eventPhotoUrl = createEventAvatarUrl(dto.eventPhotoUrl),
            eventTypeName = dto.eventTypeName,
            eventName = dto.eventName,
            city = dto.city,
            startTime = dto.startTime,
            eventStatus = dto.eventStatus,
            isFinished = dto.isFinished,
            isWantToGo = dto.isWantToGo,
            isFavourite = dto.isFavorite,
            isAlcohol = dto.isAlcohol,
            myEvent = myEvent,
        )
    }

    fun mapPromoEventDtoToEntity(dto: PromoContent): EventEntity {
        // Promo DTOs have no type name or status, so eventTypeName is set to an empty string and
        // eventStatus is always PUBLISHED. The event name comes from dto.name. Only this mapper
        // fills eventTypeId, isPromoter and isCashier, and favourite and alcohol flags keep their
        // defaults.
        return EventEntity(
            id = dto.id,
            eventPhotoUrl = createEventAvatarUrl(dto.eventPhotoUrl),
            eventTypeName = EMPTY_STRING,
            eventName = dto.name,
            city = dto.city,
            startTime = dto.startTime,
            eventStatus = EventStatus.PUBLISHED,
            isFinished = dto.isFinished,
            eventTypeId = dto.eventTypeId,
            isPromoter = dto.isPromoter,
            isCashier = dto.isCashier
        )
    }



    fun mapUnSubscribersUserDtoToEntity(dto: UnSubscriberUserDto): UnSubscriberUserEntity {
        // unSubscriberCount takes the DTO's totalElements, not info.size, so the two can differ
        // when the list holds fewer items than the reported total.
        return UnSubscriberUserEntity(
            info = dto.unSubscriberUsersContentDto.map { mapUnSubscribersUserDtoToUnSubscribersUserInfo(it) },
            unSubscriberCount = dto.totalElements
        )
    }

    /**
     * userAvatar passes through createAvatarUrl, so a null path stays null and any other value
     * gets the user-avatar prefix.
     */
    private fun mapUnSubscribersUserDtoToUnSubscribersUserInfo(dto: UnSubscriberUsersContentDto): UnSubscriberUserInfo {
        return UnSubscriberUserInfo(
            firstName = dto.firstName,
            lastName = dto.lastName,
            userAvatar = createAvatarUrl(dto.userAvatar),
            userId = dto.userId,
            username = dto.username
        )
    }

    /**
     * applicationCount is copied as given, separate from the size of the mapped info list.
     */
    fun mapApplicationsDtoToEntity(dto: ApplicationToPrivateEventDto): ApplicationsToPrivateEntity {
        return ApplicationsToPrivateEntity(
            info = dto.unSubscriberUsersContentDto.map { mapApplicationsContentDtoToEntity(it) },
            applicationCount = dto.totalElements
        )
    }

    /**
     * The applicant's userId becomes the entity's id, so ApplicationsInfo.id identifies a user,
     * not an application.
     */
    private fun mapApplicationsContentDtoToEntity(dto: ApplicationToPrivateEventContentContentDto): ApplicationsInfo {
        return ApplicationsInfo(
            id = dto.userId,
            firstName = dto.firstName,
            lastName = dto.lastName,
            applicationAvatar = createAvatarUrl(dto.userAvatar),
            username = dto.username
        )
    }

    fun mapUserSettingsInfoDtoToUserSettingsInfoEntity(dto: UserSettingsInfoDto): UserSettingsInfoEntity {
        // The nested available_auth_methods object is flattened into three booleans. Unlike the
        // list items elsewhere, avatar_url is passed through without a base prefix. Professions go
        // through mapProfessionDtoToProfession, so every one arrives with checked = false.
        return UserSettingsInfoEntity(
            username = dto.username,
            birthday = dto.birthday,
            professions = dto.professions.map { mapProfessionDtoToProfession(it) },
            email = dto.email,
            avatar_url = dto.avatar_url,
            first_name = dto.first_name,
            last_name = dto.last_name,
            interesting_event_type = dto.interesting_event_type.map { mapEventTypeDtoToEventType(it) },
            phone_number = dto.phone_number,
            is_geolocation_available = dto.is_geolocation_available,
            hasEmailAuthentication = dto.available_auth_methods.has_email_authentication,
            hasGoogleAuthentication = dto.available_auth_methods.has_google_authentication,
            hasVkAuthentication = dto.available_auth_methods.has_vk_authentication,
        )
    }

    /**
     * Settings use this plain EventType, which has no checked flag, while
     * mapEventTypeDtoToEventTypeEntity builds the selectable EventTypeEntity.
     */
    private fun mapEventTypeDtoToEventType(eventTypeDto: EventTypeDto): EventType {
        return EventType(
            id = eventTypeDto.id,
            type_name = eventTypeDto.type_name
        )
    }


    /**
     * Types start detached (checked = false). Any selection has to be applied after mapping.
     */
    fun mapEventTypeDtoToEventTypeEntity(dto: EventTypeDto): EventTypeEntity {
        return EventTypeEntity(
            id = dto.id,
            type_name = dto.type_name,
            checked = false
        )
    }

    /**
     * Professions start detached (checked = false), as event types do.
     */
    fun mapProfessionDtoToProfession(professionDto: ProfessionDto): Profession {
        return Profession(
            id = professionDto.id,
            profession_name = professionDto.profession_name,
            checked = false
        )
    }


    /**
     * Interests arrive as plain names, so each one gets id ZERO and checked = true. Ids cannot
     * tell interests apart here. Null follower counts become 0. avatarUrl is passed through as
     * received, without createAvatarUrl.
     */
    fun mapUserInfoDtoToUserInfoEntity(dto: UserInfoDto): UserInfoEntity {
        // For example, interests ["Music", "Sport"] become two EventTypeEntity items, both with id
        // 0 and checked = true. Professions are passed on as received. subscribedPeopleCount feeds
        // following, so a DTO with subscribersCount = null and subscribedPeopleCount = 5 gives
        // subscribersCount 0 and following 5.
        return UserInfoEntity(
            username = dto.username,
            age = dto.age,
            professions = dto.professions,
            interests = dto.interests.map { EventTypeEntity(id = ZERO, type_name = it, checked = true) },
            userId = dto.userId,
            avatarUrl = dto.avatarUrl,
            fullName = dto.fullName,
            subscribersCount = dto.subscribersCount ?: ZERO,
            following = dto.subscribedPeopleCount ?: ZERO,
            isFollowed = dto.isFollowed,
            isFollowing = dto.isFollowing,
            chatId = dto.chatId,
            isPromoterOrCashier = dto.isPromoterOrCashier,
        )
    }

    /**
     * This shares the DTO shape with mapFollowingDtoToFollowingEntity. The only difference is
     * followings, which is false here and true there.
     */
    fun mapSubscribersDtoToSubscribersEntity(dto: SubscribersContentDto, ownAccount: Boolean): SubscribersEntity {
        // The same ownAccount value is copied into every item's observeOwnAccount, so all rows of
        // one response share it.
        return SubscribersEntity(
            subscribersCount = dto.totalElements,
            subscribersInfo = dto.subscribersDto.map { mapSubscribersDtoToSubscribersInfo(it, ownAccount) }
        )
    }

    /**
     * Snake-case DTO fields (user_avatar, first_name, last_name, is_user_subscribe_to_subscriber)
     * are renamed to the entity's camel-case fields here.
     */
    private fun mapSubscribersDtoToSubscribersInfo(dto: SubscribersDto, ownAccount: Boolean): SubscribersInfo {
        return SubscribersInfo(
            id = dto.id,
            username = dto.username,
            userAvatar = createAvatarUrl(dto.user_avatar),
            firstName = dto.first_name,
            lastName = dto.last_name,
            chatId = dto.chatId,
            isUserSubscribeToSubscriber = dto.is_user_subscribe_to_subscriber,
            followings = false,
            observeOwnAccount = ownAccount
        )
    }

    /**
     * Items get followings = true. Apart from that, the mapping matches
     * mapSubscribersDtoToSubscribersEntity.
     */
    fun mapFollowingDtoToFollowingEntity(dto: SubscribersContentDto, ownAccount: Boolean): SubscribersEntity {
        return SubscribersEntity(
            subscribersCount = dto.totalElements,
            subscribersInfo = dto.subscribersDto.map { mapFollowingDtoToFollowingInfo(it, ownAccount) }
        )
    }

    private fun mapFollowingDtoToFollowingInfo(dto: SubscribersDto, ownAccount: Boolean): SubscribersInfo {
        return SubscribersInfo(
            id = dto.id,
            username = dto.username,
            userAvatar = createAvatarUrl(dto.user_avatar),
            firstName = dto.first_name,
            lastName = dto.last_name,
            chatId = dto.chatId,
            isUserSubscribeToSubscriber = dto.is_user_subscribe_to_subscriber,
            followings = true,
            observeOwnAccount = ownAccount
        )
    }

    /**
     * Only null is rejected, so an empty string still returns the bare prefix. The format "%s%s"
     * joins the two parts with nothing in between, so "a.png" becomes BASE_IMAGE_URL followed
     * directly by "a.png".
     */
    private fun createAvatarUrl(url: String?): String? {
        if (url == null) return null
        return String.format("%s%s", BASE_IMAGE_URL, url)
    }

    /**
     * Kotlin picks this overload or the String? one from the declared type of each DTO's
     * eventPhotoUrl. An empty list gives null. Otherwise only the first path is used, so ["a.jpg",
     * "b.jpg"] gives BASE_EVENTS_IMAGE_URL followed by "a.jpg", and the rest are dropped.
     */
    private fun createEventAvatarUrl(url: List<String>): String? {
        if (url.isEmpty()) return null
        return String.format("%s%s", BASE_EVENTS_IMAGE_URL, url.first())
    }

    private fun createEventAvatarUrl(url: String?): String? {
        // isNullOrBlank treats null, "" and whitespace-only strings such as "  " alike, so all
        // three give null and no bare prefix is returned.
        if (url.isNullOrBlank()) return null
        return String.format("%s%s", BASE_EVENTS_IMAGE_URL, url)
    }

    companion object {
        /**
         * Prefix for user avatar paths, used only by createAvatarUrl. Event images use the
         * separate prefix below.
         */
        private const val BASE_IMAGE_URL = "https://events-app.example/api/v1/user/avatar/"
        private const val BASE_EVENTS_IMAGE_URL = "https://events-app.example/api/v1/events/avatars/"
        /**
         * ZERO is the fallback for missing counts and the shared id given to every interest entity
         * in mapUserInfoDtoToUserInfoEntity.
         */
        private const val ZERO = 0
        private const val EMPTY_STRING = ""
    }

}
