/*
 * Keeps a user's profile settings in memory and syncs them with a remote profile service.
 * loadUserSettingsInfo fetches the event types, the professions and the user's settings, then
 * merges them into the interests and professions flows, marking the user's own entries checked.
 * chooseInterest, chooseProfession and addProfession edit those flows, and changeUserInfo reads
 * them back to build the save request. setAvatar uploads an image and holds the returned file name
 * until changeUserInfo sends it. Each network method maps a result the same way: success,
 * IOException to internetError, a server status to serverError, and anything else to a generic
 * error.
 */
package com.valdarel.personal_profile.data

import android.util.Log

import com.valdarel.personal_profile.data.dto.user_settings_dto.AvatarBodyDto
import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.Resource
import com.valdarel.personal_profile.domain.entity.AvatarInfo
import com.valdarel.personal_profile.domain.entity.ChangeUserInfoBody
import com.valdarel.personal_profile.domain.entity.EventTypeEntity
import com.valdarel.personal_profile.domain.entity.Profession
import com.valdarel.personal_profile.domain.entity.UserSettingsInfoEntity
import com.valdarel.personal_profile.utils.AvatarTransform
import com.valdarel.personal_profile.utils.ServerException
import com.valdarel.personal_profile.utils.isServerError
import com.valdarel.personal_profile.utils.updateUserInfoAfterChanges
import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.authentication.AuthenticationProvider
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.filter_storage.ValueFilterStorage
import com.valdarel.tribe.core.data.token_storage.ApplicationToken

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileSettingsRepositoryImpl(
    private val personalProfileService: PersonalProfileService,
    private val token: ApplicationToken,
    private val mapper: Mapper,
    private val authenticationProvider: AuthenticationProvider,
    private val analyticsReporter: AnalyticsReporter,
    private val valueFilterStorage: ValueFilterStorage,
    private val typesCategoryStorage: TypeEventStorage,
    private val avatarTransform: AvatarTransform
) : ProfileSettingsRepository {

    /**
     * Server file name from the latest successful setAvatar; null until an upload succeeds, and
     * reset to null after a successful changeUserInfo or on loginOut.
     */
    private var temporaryAvatarName: String? = null
    /**
     * Every event type from the service; loaded once and reused while non-empty, so later loads
     * skip that request.
     */
    private var availableTags: List<EventTypeEntity> = mutableListOf()
    private var myTags: List<EventTypeEntity> = mutableListOf()
    /**
     * All professions from the service, refetched on every loadUserSettingsInfo;
     * compareProfessions merges this with myProfessions.
     */
    private var allProfessions: List<Profession> = mutableListOf()
    private var myProfessions: List<Profession> = mutableListOf()

    /**
     * These flows are only ever given new lists, never changed in place, so collectors receive
     * each change as a new value.
     */
    private val professions = MutableStateFlow<List<Profession>>(listOf())
    private val currentInterests = MutableStateFlow<List<EventTypeEntity>>(listOf())
    /**
     * replay = 1 lets a collector that subscribes late still get the most recent avatar.
     */
    private val avatarInfo = MutableSharedFlow<AvatarInfo>(replay = 1)
    private val userSettingsInfoEntity = MutableStateFlow<UserSettingsInfoEntity?>(null)

    override fun interests(): StateFlow<List<EventTypeEntity>> = currentInterests.asStateFlow()

    override fun getAvatar(): SharedFlow<AvatarInfo> = avatarInfo.asSharedFlow()

    override fun getProfessions(): StateFlow<List<Profession>> = professions.asStateFlow()
    override fun getUserSettingsInfo(): StateFlow<UserSettingsInfoEntity?> = userSettingsInfoEntity.asStateFlow()

    init {
        // Sets the email on the current settings and republishes them; when no settings are loaded
        // the value is null and stays null.
        informUserSettingsInfoAboutNewEmail = {
            val newUserSettingsInfo = userSettingsInfoEntity.value?.copy(email = it)
            userSettingsInfoEntity.value = newUserSettingsInfo
        }
    }

    /**
     * The byte array and mime type are read before the try block, so exceptions from
     * avatarTransform are not turned into a Resource and reach the caller.
     */
    override suspend fun setAvatar(avatar: String): Resource<Unit> {
        val avatarAsByteArray = avatarTransform.getAvatarAsByteArray(avatar)
        val mimeType = avatarTransform.getMimeTypeMap(avatar)
        Log.d("myTest", "mimeType $mimeType")
        // Catch clauses are tried in order, so IOException and ServerException must stay above the
        // general Exception clause that would otherwise take them too; the same holds in every
        // method below.
        try {
            val response = personalProfileService.addAvatar(
                getMyToken(),
                userId = getMyId(),
                AvatarBodyDto(
                    image = avatarAsByteArray,
                    content_type = mimeType
                )
            )
            if (response.isSuccessful) {
                avatarInfo.emit(
                    AvatarInfo(
                        avatarUrl = avatar,
                        withToken = false
                    )
                )
                // The server-side file name is kept until changeUserInfo sends it as
                // user_avatar. The local path is emitted above with withToken = false
                // so it can be shown before saving.
                temporaryAvatarName = response.body()?.uniqueFileNam?.toString()
                return Resource.success(Unit)
            } else {
                // Status codes that isServerError accepts become serverError; any other failed
                // status falls to the generic Exception branch.
                if (response.code().isServerError()) {
                    throw ServerException()
                }
                throw Exception()
            }
        } catch (e: IOException) {
            return Resource.internetError()
        } catch (e: ServerException) {
            return Resource.serverError()
        } catch (e: Exception) {
            return Resource.error(Throwable(e.message))
        }
    }

    override suspend fun loadUserSettingsInfo(): Resource<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Event types are fetched only while the cache is empty, so an empty answer from
                // the service means they are requested again next time.
                if (availableTags.isEmpty()) {
                    availableTags = personalProfileService.loadEventType(getMyToken())
                        .map {
                            mapper.mapEventTypeDtoToEventTypeEntity(it)
                        }
                }
                allProfessions = personalProfileService.loadAllProfessions(getMyToken()).map {
                    mapper.mapProfessionDtoToProfession(it)
                }

                // Unlike the other calls, this request passes only the user id, not the token.
                val response = personalProfileService.loadUserSettingsInformation(userId = getMyId())

                // A successful response with a null body goes to Resource.error. Failed responses
                // are mapped by their status code below.
                if (response.isSuccessful) {
                    val myUserSettingsInfo = response.body() ?: throw Exception()
                    val mappedUserSettingsInfo =
                        mapper.mapUserSettingsInfoDtoToUserSettingsInfoEntity(myUserSettingsInfo)
                    userSettingsInfoEntity.emit(
                        mappedUserSettingsInfo
                    )
                    userGlobalInfo = mappedUserSettingsInfo
                    // The avatar is only emitted when the server has one, so a null avatar_url
                    // leaves the previously replayed value in place.
                    if (mappedUserSettingsInfo.avatar_url != null) {
                        avatarInfo.emit(
                            AvatarInfo(
                                avatarUrl = mappedUserSettingsInfo.avatar_url
                            )
                        )
                    }
                    // The user's tags and professions come from the raw DTO through the same
                    // mapper as the catalog, so compareTags and compareProfessions can match them
                    // by id.
                    myTags =
                        myUserSettingsInfo.interesting_event_type.map {
                            mapper.mapEventTypeDtoToEventTypeEntity(it)
                        }

                    myProfessions = myUserSettingsInfo.professions.map {
                        mapper.mapProfessionDtoToProfession(it)
                    }
                    // Must run after the catalog and the user's lists are all set, since the merge
                    // reads all four fields.
                    compareTags()
                    compareProfessions()
                    return@withContext Resource.success(Unit)
                } else {
                    if (response.code().isServerError()) {
                        throw ServerException()
                    }
                    throw Exception()
                }
            } catch (e: IOException) {
                // As the last expression of its branch this value is the block's result, the same
                // as the explicit returns below.
                Resource.internetError()
            } catch (e: ServerException) {
                return@withContext Resource.serverError()
            } catch (e: Exception) {
                return@withContext Resource.error(Throwable(e.message))
            }
        }

    override suspend fun deleteAccount(): Resource<Unit> {
        try {
            val response = personalProfileService.deleteAccount(
                token = getMyToken(),
                userId = getMyId()
            )
            if (response.isSuccessful) {
                // Local state is cleared only once the server confirms the deletion; a failed
                // delete keeps the user signed in.
                loginOut()
                return Resource.success(Unit)
            }
            if (response.code().isServerError()) {
                throw ServerException()
            }
            throw Exception()
        } catch (e: IOException) {
            return Resource.internetError()
        } catch (e: ServerException) {
            return Resource.serverError()
        } catch (e: Exception) {
            return Resource.error(Throwable(e.message))
        }
    }

    override suspend fun loginOut() {
        authenticationProvider.logout()
        temporaryAvatarName = null
        // Emitting null and an empty avatar url replaces the replayed values, so new collectors do
        // not see the previous user's data.
        userSettingsInfoEntity.emit(null)
        avatarInfo.emit(AvatarInfo(avatarUrl = ""))
        analyticsReporter.sendEvent("logout")
        // Event-type selection and filter values are reset as well.
        typesCategoryStorage.setAllSelected()
        valueFilterStorage.clear()
    }

    override suspend fun changeUserInfo(userInfoBody: ChangeUserInfoBody): Resource<Unit> {
        // The request body is built from current in-memory state: only the checked interests, the
        // pending avatar name or an empty string when none was uploaded, and the checked
        // professions split by id into existing ids and new names.
        val changeUserInfoBodyAfterChange = userInfoBody.copy(
            user_id = getMyId(),
            interesting_event_type = currentInterests.value.filter { it.checked }.map { it.id },
            user_avatar = temporaryAvatarName ?: "",
            profession_ids = addProfessionsIdForChangeUserInfo(),
            new_professions = addNewProfessionForChangeUserInfo()
        )
        try {
            val response = personalProfileService.changeUserInfo(
                token = getMyToken(),
                userInfo = changeUserInfoBodyAfterChange
            )
            if (response.isSuccessful) {
                // Cleared only on success, so a failed save sends the same uploaded avatar name
                // again on retry.
                temporaryAvatarName = null
                updateUserInfoAfterChanges()
                return Resource.success(Unit)
            }
            if (response.code().isServerError()) {
                throw ServerException()
            }
            throw Exception()
        } catch (e: IOException) {
            return Resource.internetError()
        } catch (e: ServerException) {
            return Resource.serverError()
        } catch (e: Exception) {
            return Resource.error(Throwable(e.message))
        }
    }

    override suspend fun checkUserNickName(nickName: String): Resource<Boolean> {
        try {
            // This request sends no token. A successful response with a null body becomes a
            // generic error.
            val response = personalProfileService.checkUserNickName(nickName)
            if (response.isSuccessful) {
                val isAvailable = response.body() ?: throw Exception()
                return Resource.success(isAvailable)
            }
            if (response.code().isServerError()) {
                throw ServerException()
            }
            throw Exception()
        } catch (e: IOException) {
            return Resource.internetError()
        } catch (e: ServerException) {
            return Resource.serverError()
        } catch (e: Exception) {
            return Resource.error(Throwable(e.message))
        }
    }

    /**
     * Joins the prefix and the stored token with a space, so a token "abc" yields "Bearer abc".
     */
    private fun getMyToken() = String.format("%s %s", ADD_TO_TOKEN, token.applicationToken)

    /**
     * Falls back to 0 when no user id is stored.
     */
    private fun getMyId() = token.userId ?: EMPTY_ID

    /**
     * Example: checked professions with ids 3, -1 and 7 give [3, 7]; the -1 entry goes to
     * new_professions instead.
     */
    private fun addProfessionsIdForChangeUserInfo(): List<Int> {
        val checkedList = professions.value.filter { it.checked }
        return checkedList.map { it.id }.filter { it != ID_OF_NEW_PROFESSION }
    }

    /**
     * Takes the names of checked entries with id -1, which are the ones added by addProfession.
     */
    private fun addNewProfessionForChangeUserInfo(): List<String> {
        val checkedList = professions.value.filter { it.checked }
        return checkedList.filter { it.id == ID_OF_NEW_PROFESSION }.map { it.profession_name }
    }

    /**
     * The result follows availableTags order; available ids 1, 2, 3 and user ids 2, 5 give [1, 2
     * checked, 3], and id 5 is dropped because it is not in the catalog.
     */
    private fun compareTags() {
        val listAfterComparison = mutableListOf<EventTypeEntity>()
        val myTagsIds = myTags.map { it.id }
        availableTags.forEach { tag ->
            if (myTagsIds.contains(tag.id)) {
                listAfterComparison.add(tag.copy(checked = true))
            } else {
                listAfterComparison.add(tag)
            }
        }
        currentInterests.value = listAfterComparison

    }

    /**
     * Same merge as compareTags, for professions. Rebuilding from allProfessions also discards
     * entries added by addProfession that were not saved.
     */
    private fun compareProfessions() {
        val list = mutableListOf<Profession>()
        val myProfessionsIds = myProfessions.map { it.id }
        allProfessions.forEach { profession ->
            if (myProfessionsIds.contains(profession.id)) {
                list.add(profession.copy(checked = true))
            } else {
                list.add(profession)
            }
        }
        professions.value = list
    }

    override suspend fun addProfession(professionName: String) {
        val newProfessionList = professions.value.toMutableList()
        // -1 matches ID_OF_NEW_PROFESSION, so this entry is later sent by name in new_professions;
        // it starts checked.
        newProfessionList.add(Profession(-1, professionName, true))
        professions.value = newProfessionList
    }

    /**
     * Returns true for a null or blank name as well as for an existing match. The comparison
     * ignores case using Locale.ROOT, so "Designer" matches "designer".
     */
    override suspend fun checkSameProfession(professionName: String?): Boolean =
        if (professionName.isNullOrBlank()) {
            true
        } else {
            val professionsNamesLoverCase =
                professions.value.map { it.profession_name.lowercase(Locale.ROOT) }
            professionsNamesLoverCase.contains(professionName.lowercase(Locale.ROOT))
        }

    /**
     * Entries are matched by type_name, not id, so every entry with that name has its checked flag
     * flipped. A name not in the list changes nothing but still publishes a new list.
     */
    override suspend fun chooseInterest(interest: EventTypeEntity) {
        val newInterests = mutableListOf<EventTypeEntity>()
        currentInterests.value.forEach {
            if (it.type_name == interest.type_name) {
                val newInterest = it.copy(checked = !it.checked)
                newInterests.add(newInterest)
            } else {
                newInterests.add(it)
            }
        }
        currentInterests.value = newInterests
    }

    /**
     * Toggles by profession_name, so an added name equal to an existing one would flip both
     * entries.
     */
    override suspend fun chooseProfession(profession: Profession) {
        val newList =
            mutableListOf<Profession>()
        professions.value.forEach {
            if (it.profession_name == profession.profession_name) {
                val newProfession = it.copy(checked = !it.checked)
                newList.add(newProfession)
            } else {
                newList.add(it)
            }
        }
        professions.value = newList
    }

    companion object {
        private const val ADD_TO_TOKEN = "Bearer"
        private const val EMPTY_ID = 0
        private const val ID_OF_NEW_PROFESSION = -1
    }
}
