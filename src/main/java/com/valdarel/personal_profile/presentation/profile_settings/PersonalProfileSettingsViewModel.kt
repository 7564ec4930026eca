/*
 * Backs a profile settings screen by exposing use case flows for interests, professions, avatar
 * and user info, and turning user actions into use case calls launched in viewModelScope. Creating
 * it starts a settings load, which publishes Loading and then a result into the state LiveData. It
 * also installs a reload lambda on the shared ErrorBottomSheet.checkErrorState so the error sheet
 * can retry, and removes it in onCleared only if no other instance has replaced it. Outcomes reach
 * the screen through callbacks, the avatar loading flag, or the shared state.
 */
package com.valdarel.personal_profile.presentation.profile_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.domain.entity.ChangeUserInfoBody
import com.valdarel.personal_profile.domain.entity.EventTypeEntity
import com.valdarel.personal_profile.domain.entity.Profession
import com.valdarel.personal_profile.domain.use_cases.profile_settings.AddProfessionUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.ChangeUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.CheckSameProfessionUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.ChooseInterestUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.ChooseProfessionUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.DeleteAccountUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.GetAvatarUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.GetProfessionsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.GetUserSettingsInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.InterestsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.LoadUserSettingsInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.LoginOutUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.SetAvatarUseCase
import com.valdarel.personal_profile.utils.InternetError
import com.valdarel.personal_profile.utils.Loading
import com.valdarel.personal_profile.utils.NickNameValidator
import com.valdarel.personal_profile.utils.ServerError
import com.valdarel.personal_profile.utils.StateProfile
import com.valdarel.personal_profile.utils.Success
import com.valdarel.personal_profile.utils.UnknownError
import com.valdarel.tribe.core.errors.ErrorBottomSheet

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class PersonalProfileSettingsViewModel(
    interestsUseCase: InterestsUseCase,
    private val chooseInterestUseCase: ChooseInterestUseCase,
    getAvatarUseCase: GetAvatarUseCase,
    private val setAvatarUseCase: SetAvatarUseCase,
    private val loginOutUseCase: LoginOutUseCase,
    private val loadUserSettingsInfoUseCase: LoadUserSettingsInfoUseCase,
    getUserSettingsInfoUseCase: GetUserSettingsInfoUseCase,
    private val changeUserInfoUseCase: ChangeUserInfoUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    getProfessionsUseCase: GetProfessionsUseCase,
    private val chooseProfessionUseCase: ChooseProfessionUseCase,
    private val addProfessionUseCase: AddProfessionUseCase,
    private val checkSameProfessionUseCase: CheckSameProfessionUseCase,
    private val nickNameValidator: NickNameValidator
) : ViewModel() {

    /**
     * Has no initial value, so observers get nothing until loadUserSettingsInfo sets Loading;
     * changeUserInfo failures are also written here.
     */
    private val _state: MutableLiveData<StateProfile> = MutableLiveData()
    private val _avatarLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val avatarLoadingState: StateFlow<Boolean> = _avatarLoadingState.asStateFlow()

    /**
     * filterNotNull drops null emissions, so collectors only see loaded lists.
     */
    val listOfInterests = interestsUseCase.invoke().filterNotNull()

    val getProfessions = getProfessionsUseCase.invoke().filterNotNull()

    val avatar = getAvatarUseCase.invoke()
    private val newNickName = MutableStateFlow<String?>(null)

    val userInfo = getUserSettingsInfoUseCase.invoke()

    /**
     * Holds the exact lambda this instance installed, so onCleared can compare by identity rather
     * than by behavior.
     */
    private val retryHook: Any?


    init {
        loadUserSettingsInfo()
        ErrorBottomSheet.checkErrorState = {
            loadUserSettingsInfo()
        }
        retryHook = ErrorBottomSheet.checkErrorState
    }

    override fun onCleared() {
        // Another instance may have installed its own hook since; clearing only our own keeps
        // theirs working, and resetting drops the static reference to this cleared view model
        // captured by the lambda.
        if (ErrorBottomSheet.checkErrorState === retryHook) {
            ErrorBottomSheet.checkErrorState = {}
        }
        super.onCleared()
    }

    @OptIn(FlowPreview::class)
    val nickNameValidatorState =
        combine(userInfo.map { it?.username }, newNickName.debounce(DEBOUNCE), ::merge)
    val state: LiveData<StateProfile>
        get() = _state

    private suspend fun merge(oldName: String?, newName: String?) =
        nickNameValidator.invoke(oldName, newName)


    /**
     * StateFlow ignores a value equal to the current one, so entering the same name again does not
     * trigger a new validation.
     */
    fun insertNewName(name: String?) {
        newNickName.value = name
    }

    fun chooseInterest(interest: EventTypeEntity) {
        viewModelScope.launch { chooseInterestUseCase.invoke(interest) }
    }

    fun addProfession(professionName: String) {
        viewModelScope.launch { addProfessionUseCase.invoke(professionName) }
    }

    fun chooseProfession(profession: Profession) {
        viewModelScope.launch { chooseProfessionUseCase.invoke(profession) }
    }

    /**
     * The answer arrives asynchronously through the callback, from the coroutine in
     * viewModelScope, not as a return value.
     */
    fun checkSameProfessions(professionName: String?, same: (Boolean) -> Unit) {
        viewModelScope.launch {
            same.invoke(checkSameProfessionUseCase.invoke(professionName))
        }
    }

    private fun loadUserSettingsInfo() {
        viewModelScope.launch {
            // Loading is set before every call, including retries from the error sheet, so the
            // screen shows progress each time.
            _state.value = Loading
            // The result's branches map success and each failure kind onto the matching
            // StateProfile value.
            loadUserSettingsInfoUseCase.invoke().apply {
                ifSuccess { _state.value = Success }
                ifError { _state.value = UnknownError }
                ifInternetError { _state.value = InternetError }
                ifServerError { _state.value = ServerError }
            }
        }
    }

    fun changeAvatar(uri: String, error: (Int) -> Unit) {
        viewModelScope.launch {
            // The flag stays true for the whole upload; each branch below resets it so the spinner
            // cannot stick.
            _avatarLoadingState.value = true
            setAvatarUseCase.invoke(uri).apply {
                ifSuccess {
                    _avatarLoadingState.value = false
                }
                ifError {
                    _avatarLoadingState.value = false
                    // The callback gets a string resource id, not text, so the caller must resolve
                    // it.
                    error.invoke(R.string.error)
                }
                ifServerError {
                    _avatarLoadingState.value = false
                    error.invoke(R.string.server_error)
                }
                ifInternetError {
                    _avatarLoadingState.value = false
                    error.invoke(R.string.internet_error)
                }
            }
        }

    }

    /**
     * The result is not inspected, so the caller gets no signal of success or failure.
     */
    fun loginOut() {
        viewModelScope.launch {
            loginOutUseCase.invoke()
        }

    }

    /**
     * Only success is reported through the callback; failures go to the shared state LiveData, the
     * same one the initial load uses, so an observer of state reacts to them as it does to load
     * errors.
     */
    fun changeUserInfo(userInfoBody: ChangeUserInfoBody, success: () -> Unit) {
        viewModelScope.launch {
            changeUserInfoUseCase.invoke(userInfoBody).apply {
                ifSuccess {
                    success.invoke()
                }
                ifError { _state.value = UnknownError }
                ifInternetError { _state.value = InternetError }
                ifServerError { _state.value = ServerError }
            }
        }
    }

    /**
     * The callback gets true on success and false on any failure.
     */
    fun deleteAccount(success: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The three failure branches all pass false, so the caller cannot tell network, server
            // and other errors apart.
            deleteAccountUseCase.invoke().apply {
                ifSuccess {
                    success.invoke(true)
                }
                ifError {
                    success.invoke(false)
                }
                ifInternetError {
                    success.invoke(false)
                }
                ifServerError {
                    success.invoke(false)
                }
            }
        }
    }

    companion object {
        /**
         * Debounce window in milliseconds for nickname input.
         */
        private const val DEBOUNCE = 500L
    }
}
