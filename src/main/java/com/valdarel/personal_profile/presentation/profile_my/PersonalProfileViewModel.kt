/*
 * Runs the personal profile screen: when it is created, it starts loading the profile and two
 * counters inside viewModelScope. Load progress and results go into a LiveData state, and the two
 * counters go into StateFlows that start at zero. The init block also assigns shared callback
 * properties, so other screens and the error sheet can decrement a counter or trigger a reload.
 * Each new instance overwrites those callbacks with lambdas bound to itself.
 */
package com.valdarel.personal_profile.presentation.profile_my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.InvitedEventsCountUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.GetMyUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadCountOfApplicationsToPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadMyProfileInfoUseCase
import com.valdarel.personal_profile.utils.InternetError
import com.valdarel.personal_profile.utils.Loading
import com.valdarel.personal_profile.utils.StateProfile
import com.valdarel.personal_profile.utils.ServerError
import com.valdarel.personal_profile.utils.Success
import com.valdarel.personal_profile.utils.UnknownError
import com.valdarel.personal_profile.utils.changeCountApplicationsToPrivateEventsInTabLayout
import com.valdarel.personal_profile.utils.updateApplicationsToPrivateEventEventsCount
import com.valdarel.personal_profile.utils.updateInvitedEventsCount
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PersonalProfileViewModel(
    getMyUserInfoUseCase: GetMyUserInfoUseCase,
    private val loadMyProfileInfoUseCase: LoadMyProfileInfoUseCase,
    private val invitedEventsCountUseCase: InvitedEventsCountUseCase,
    private val countOfApplicationsToPrivateEventUseCase: LoadCountOfApplicationsToPrivateEventUseCase
) : ViewModel() {

    /**
     * Holds Loading while a profile load runs, then the StateProfile matching its outcome.
     */
    private val _state = MutableLiveData<StateProfile>()
    val state: LiveData<StateProfile>
        get() = _state

    /**
     * Stays at zero until the use case returns, so observers first see 0.
     */
    private val _invitedEventsCount = MutableStateFlow(ZERO_COUNT)
    val invitedEventsCount: StateFlow<Int> = _invitedEventsCount.asStateFlow()

    private val _countOfApplicationsToPrivateEvent = MutableStateFlow(ZERO_COUNT)
    val countOfApplicationsToPrivateEvent: StateFlow<Int> = _countOfApplicationsToPrivateEvent.asStateFlow()

    init {
        loadUserInfo()
        loadInvitedEventsCount()
        loadCountApplicationsToPrivateEvents()

        // Callbacks invoked from other screens to keep the counters and state in sync
        updateInvitedEventsCount = {
            _invitedEventsCount.value = _invitedEventsCount.value - ONE_ELEMENT
        }
        // The error sheet's retry reloads the profile and invited count, but not the applications
        // count.
        ErrorBottomSheet.checkErrorState = {
            loadUserInfo()
            loadInvitedEventsCount()
        }
        // Re-queries the server, unlike the tab-layout callback below, which only decrements
        // locally.
        updateApplicationsToPrivateEventEventsCount = {
            loadCountApplicationsToPrivateEvents()
        }
        // Decrements locally with no request; for example, 3 becomes 2.
        changeCountApplicationsToPrivateEventsInTabLayout = {
            _countOfApplicationsToPrivateEvent.value =
                _countOfApplicationsToPrivateEvent.value - ONE_ELEMENT
        }
    }

    /**
     * Created once during construction and exposed directly for the UI to collect.
     */
    val userInfo: Flow<UserInfoEntity?> = getMyUserInfoUseCase()

    private fun loadUserInfo() {
        // Set before the coroutine starts, so every call, including a retry, shows Loading first.
        _state.value = Loading
        viewModelScope.launch {
            // Each ifX handler maps one result kind to a state; ifError becomes UnknownError.
            loadMyProfileInfoUseCase().apply {
                ifSuccess {
                    _state.value = Success
                }
                ifError {
                    _state.value = UnknownError
                }
                ifInternetError {
                    _state.value = InternetError
                }
                ifServerError {
                    _state.value = ServerError
                }
            }
        }
    }

    private fun loadInvitedEventsCount() {
        viewModelScope.launch {
            // Overwrites the counter, discarding any local decrements made before this result
            // arrived.
            _invitedEventsCount.value = invitedEventsCountUseCase()
        }
    }

    private fun loadCountApplicationsToPrivateEvents() {
        viewModelScope.launch {
            _countOfApplicationsToPrivateEvent.value = countOfApplicationsToPrivateEventUseCase()
        }
    }

    companion object {
        private const val ONE_ELEMENT = 1
        private const val ZERO_COUNT = 0
    }
}
