/*
 * Declares profile-settings operations: settings info, interests and professions are exposed as
 * StateFlows holding a current value, and the avatar as a SharedFlow, while suspending calls load,
 * choose, add or change that data. It also covers nickname checks, user info changes, logout and
 * account deletion.
 */
package com.valdarel.personal_profile.domain

import com.valdarel.personal_profile.domain.entity.AvatarInfo
import com.valdarel.personal_profile.domain.entity.ChangeUserInfoBody
import com.valdarel.personal_profile.domain.entity.EventTypeEntity
import com.valdarel.personal_profile.domain.entity.Profession
import com.valdarel.personal_profile.domain.entity.UserSettingsInfoEntity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ProfileSettingsRepository {

    /**
     * The flow's value type is nullable, so null is a possible state that readers must handle.
     */
    fun getUserSettingsInfo(): StateFlow<UserSettingsInfoEntity?>
    suspend fun loadUserSettingsInfo(): Resource<Unit>
    suspend fun chooseInterest(interest: EventTypeEntity)

    fun interests(): StateFlow<List<EventTypeEntity>>
    fun getAvatar(): SharedFlow<AvatarInfo>
    suspend fun setAvatar(avatar: String): Resource<Unit>
    fun getProfessions(): StateFlow<List<Profession>>
    suspend fun chooseProfession(profession: Profession)
    /**
     * Accepts a null name and returns a plain Boolean rather than a Resource.
     */
    suspend fun checkSameProfession(professionName: String?): Boolean
    suspend fun addProfession(professionName: String)
    suspend fun loginOut()
    suspend fun checkUserNickName(nickName: String): Resource<Boolean>
    suspend fun changeUserInfo(userInfoBody: ChangeUserInfoBody): Resource<Unit>
    suspend fun deleteAccount(): Resource<Unit>
}
