/*
 * Declares profile operations for the current user and for others. getMyUserInfo exposes the
 * current user's info as a Flow whose value may be null, and loadMyProfileInfo returns
 * Resource<Unit> rather than the info. Other members subscribe, unsubscribe, page through
 * subscribers and followings, open a chat and count applications.
 */
package com.valdarel.personal_profile.domain

import com.valdarel.personal_profile.domain.entity.SubscribersEntity
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserEntity
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun getMyUserInfo(): Flow<UserInfoEntity?>
    suspend fun loadAnotherUserInfo(anotherUserId: Int): Resource<UserInfoEntity>
    suspend fun loadMyProfileInfo(): Resource<Unit>
    suspend fun subscribeToUser(anotherUserId: Int): Resource<Unit>
    suspend fun unsubscribeFromUser(anotherUserId: Int?): Resource<Unit>
    /**
     * userId and searchText are nullable here, while loadUnSubscriberUsers takes a non-null text.
     */
    suspend fun loadAllSubscribers(
        userId: Int?,
        page: Int,
        size: Int,
        searchText: String?,
    ): SubscribersEntity

    suspend fun loadAllFollowings(
        userId: Int?,
        page: Int,
        size: Int,
        searchText: String?,
    ): SubscribersEntity

    suspend fun loadUnSubscriberUsers(page: Int, size: Int, text: String): UnSubscriberUserEntity

    suspend fun createNewChat(userId: Int): Resource<Long>

    suspend fun countOfApplicationsToPrivateEvent(): Int
}
