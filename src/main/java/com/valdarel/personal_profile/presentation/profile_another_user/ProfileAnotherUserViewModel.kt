/*
 * Shows another user's profile and lets the viewer follow or unfollow that user or open a chat
 * with them. The user id is read from saved state at construction, and the profile loads right
 * away from init. Each action calls one use case and maps its success, error, internet-error and
 * server-error branches onto the shared StateProfile LiveData. On success the cached profile is
 * replaced by a local copy rather than reloaded. A retry lambda is put on the global
 * ErrorBottomSheet hook and taken off again in onCleared, but only if it is still the one
 * installed.
 */
package com.valdarel.personal_profile.presentation.profile_another_user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import com.valdarel.personal_profile.domain.use_cases.profile.CreateChatUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAnotherUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.UnsubscribeFromUserUseCase
import com.valdarel.personal_profile.utils.InternetError
import com.valdarel.personal_profile.utils.Loading
import com.valdarel.personal_profile.utils.StateProfile
import com.valdarel.personal_profile.utils.ServerError
import com.valdarel.personal_profile.utils.Success
import com.valdarel.personal_profile.utils.UnknownError
import com.valdarel.personal_profile.utils.informFollowingsFragmentAboutSubscription
import com.valdarel.personal_profile.utils.informSubscribersFragmentAboutSubscription
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Key in SavedStateHandle that holds the viewed user's id as an Int.
 */
private const val ANOTHER_USER_ID = "anotherUserId"
private const val ONE_MEMBER = 1
private const val ZERO = 0

class ProfileAnotherUserViewModel(
    private val loadAnotherUserInfoUseCase: LoadAnotherUserInfoUseCase,
    private val subscribeTuUserUseCase: SubscribeTuUserUseCase,
    private val unsubscribeFromUserUseCase: UnsubscribeFromUserUseCase,
    private val createChatUseCase: CreateChatUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once when the ViewModel is built; if the key is absent it throws, so no instance can
     * exist without an id.
     */
    private val userId =
        savedStateHandle.get<Int>(ANOTHER_USER_ID)
            ?: throw Exception("Unknown user Id in ProfileAnotherUserViewModel")

    /**
     * Null until the first successful load; every copy below uses ?., so local updates do nothing
     * while this is null.
     */
    private val _anotherUserInfo = MutableStateFlow<UserInfoEntity?>(null)
    val getUserInfo = _anotherUserInfo.asStateFlow()
    private val currentAnotherUserInfo get() = _anotherUserInfo.value

    private val _state = MutableLiveData<StateProfile>()
    val state: LiveData<StateProfile> get() = _state

    private val _subscribeButtonEnabled = MutableStateFlow(true)
    val subscribeButtonEnabled = _subscribeButtonEnabled.asStateFlow()

    private val _unsubscribeButtonEnabled = MutableStateFlow(true)
    val unsubscribeButtonEnabled = _unsubscribeButtonEnabled.asStateFlow()

    /**
     * Stored as a single instance so that onCleared can compare it by identity with the global
     * hook.
     */
    private val retryAction: (ErrorType) -> Unit = { loadAnotherUserInfo() }

    /**
     * The hook is global, so the most recently created instance's retry replaces any earlier one.
     */
    init {
        loadAnotherUserInfo()
        ErrorBottomSheet.checkErrorState = retryAction
    }

    override fun onCleared() {
        super.onCleared()
        // Identity check: if another screen has installed its own retry since, that one is left in
        // place.
        if (ErrorBottomSheet.checkErrorState === retryAction) {
            ErrorBottomSheet.checkErrorState = {}
        }
    }

    /**
     * The callback receives the new chat id only on success, after the cached profile has been
     * given that id.
     */
    fun createNewChat(chatId: (Long) -> Unit) {
        _state.value = Loading
        viewModelScope.launch {
            createChatUseCase(userId).apply {
                ifSuccess {
                    // A null id ends the success branch early, so nothing is updated, state is not
                    // set to Success and the callback is not called.
                    it ?: return@ifSuccess
                    _anotherUserInfo.value = currentAnotherUserInfo?.copy(chatId = it)
                    _state.value = Success
                    chatId(it)
                }
                ifError { _state.value = UnknownError }
                ifInternetError { _state.value = InternetError }
                ifServerError { _state.value = ServerError }
            }
        }
    }

    /**
     * Loading is posted first, then exactly one result branch overwrites it. Retry from the error
     * sheet also comes through here.
     */
    private fun loadAnotherUserInfo() {
        viewModelScope.launch {
            _state.value = Loading
            loadAnotherUserInfoUseCase(userId).apply {
                ifSuccess {
                    _anotherUserInfo.value = it
                    _state.value = Success
                }
                ifError { _state.value = UnknownError }
                ifInternetError { _state.value = InternetError }
                ifServerError { _state.value = ServerError }
            }
        }
    }

    /**
     * The button stays disabled until the request has finished in any branch, so repeated taps
     * can't start overlapping requests.
     */
    fun subscribe() {
        //stop taps on subscribe button
        _subscribeButtonEnabled.value = false

        viewModelScope.launch {
            subscribeTuUserUseCase(userId).apply {
                // Read before the result is handled; a missing profile counts as 0. For example, 5
                // subscribers becomes 6 on success.
                val decraseSubscribersCount = currentAnotherUserInfo?.subscribersCount ?: ZERO
                ifSuccess {
                    _state.value = Success
                    // Each pair carries the user id and the new follow status to the subscriber
                    // and following lists.
                    informSubscribersFragmentAboutSubscription(userId to true)
                    informFollowingsFragmentAboutSubscription(userId to true)
                    _anotherUserInfo.value = currentAnotherUserInfo?.copy(
                        subscribersCount = decraseSubscribersCount + ONE_MEMBER,
                        isFollowed = true
                    )
                }
                ifError { _state.value = UnknownError }
                ifInternetError { _state.value = InternetError }
                ifServerError { _state.value = ServerError }
            }
            // Runs after every branch, success or error, so the button is always re-enabled.
            _subscribeButtonEnabled.value = true
        }
    }

    fun unsubscribe() {
        //stop taps on unsubscribe button
        _unsubscribeButtonEnabled.value = false

        viewModelScope.launch {
            unsubscribeFromUserUseCase(userId).apply {
                ifSuccess {
                    _state.value = Success
                    informSubscribersFragmentAboutSubscription(userId to false)
                    informFollowingsFragmentAboutSubscription(userId to false)
                    // For example, 6 subscribers becomes 5 and isFollowed becomes false.
                    val incraseSubscribersCount = currentAnotherUserInfo?.subscribersCount ?: ZERO
                    _anotherUserInfo.value = currentAnotherUserInfo?.copy(
                        subscribersCount = incraseSubscribersCount - ONE_MEMBER,
                        isFollowed = false
                    )
                }
                ifError { _state.value = UnknownError }
                ifInternetError { _state.value = InternetError }
                ifServerError { _state.value = ServerError }
            }
            // Runs after every branch, success or error, so the unsubscribe button is always
            // re-enabled.
            _unsubscribeButtonEnabled.value = true
        }
    }
}
