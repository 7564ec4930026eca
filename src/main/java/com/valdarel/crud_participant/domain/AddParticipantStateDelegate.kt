/*
 * Holds the add-participant form state and a stream of one-shot outcome events. Each name or phone
 * edit stores the text in its validated field holder, then rewrites the state flow with that
 * field's error and whether submit may be enabled. The telegram name is stored without validation.
 * changeLoading sets the loading flag and keeps submit disabled while loading. The three update
 * methods turn a Result into a success or error ErrorType on errorState.
 */
package com.valdarel.crud_participant.domain

import com.valdarel.crud_participant.domain.exception.BadRequestException
import com.valdarel.crud_participant.domain.exception.ParticipantExistException
import com.valdarel.crud_participant.domain.exception.ServerException
import com.valdarel.crud_participant.domain.validation.PhoneNumberValidator
import com.valdarel.crud_participant.domain.validation.UserNameValidator
import com.valdarel.crud_participant.presentation.AddParticipantsFragmentState
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddParticipantStateDelegate :
    InputTextEditHandler,
    StateProvider<AddParticipantsFragmentState>,
    ScreenHandler,
    ErrorHandlerState {
    private val _state =
        MutableStateFlow(
            AddParticipantsFragmentState()
        )
    /**
     * With no replay or buffer, an outcome emitted while nothing collects is dropped.
     */
    private val _errorState = MutableSharedFlow<ErrorType>()
    private val firstNameState = textStateFieldOf("", UserNameValidator())
    private val lastNameState = textStateFieldOf("", UserNameValidator())
    private val phoneState = textStateFieldOf("", PhoneNumberValidator())
    private var _telegramUsername = ""

    override val errorState: SharedFlow<ErrorType> = _errorState.asSharedFlow()

    override suspend fun <T> updateState(result: Result<T>) {
        // A success emits one event and a failure goes to isError, so each Result yields one event
        // unless its throwable is not an Exception.
        if (result.isSuccess) _errorState.emit(ErrorType.SUCCESS)
        result.exceptionOrNull()?.let { isError(it) }
    }

    override suspend fun <T> updateDeleteState(result: Result<T>) {
        if (result.isSuccess) _errorState.emit(ErrorType.SUCCESS_DELETE)
        result.exceptionOrNull()?.let { isError(it) }
    }

    override suspend fun <T> updateEditState(result: Result<T>) {
        if (result.isSuccess) _errorState.emit(ErrorType.SUCCESS_EDIT)
        result.exceptionOrNull()?.let { isError(it) }
    }

    private suspend fun isError(throwable: Throwable) {
        // Branches are tried in order and the first matching type wins; a Throwable that is not an
        // Exception, such as an Error, emits nothing.
        when (throwable) {
            is ParticipantExistException -> _errorState.emit(ErrorType.USER_EXIST)
            is IOException -> _errorState.emit(ErrorType.INTERNET)
            is ServerException -> _errorState.emit(ErrorType.SERVER)
            is BadRequestException -> _errorState.emit(ErrorType.BAD_REQUEST)
            is Exception -> _errorState.emit(ErrorType.UNKNOWN)
        }
    }

    override fun firstNameChange(text: String) {
        firstNameState.update(text)
        // The field holder is updated first, so isValid and error below already see the new text.
        _state.update {
            it.copy(
                submitButtonEnable = isValid(),
                nameError = firstNameState.error
            )
        }
    }

    override fun lastNameChange(text: String) {
        lastNameState.update(text)
        _state.update {
            it.copy(
                submitButtonEnable = isValid(),
                lastNameError = lastNameState.error
            )
        }
    }

    override fun phoneChange(text: String) {
        phoneState.update(text)
        _state.update {
            it.copy(
                submitButtonEnable = isValid(),
                phoneError = phoneState.error
            )
        }
    }

    override fun telegramChange(text: String) {
        // The telegram name has no validator and never affects whether submit is enabled.
        _telegramUsername = text
        _state.update {
            it.copy(
                telegramUsername = text
            )
        }
    }

    override val state: Flow<AddParticipantsFragmentState>
        get() = _state.asStateFlow()

    /**
     * Loading is read from the current state value, not from the copy being built inside an
     * update.
     */
    private fun isValid() = listOf(
        firstNameState.isValid,
        lastNameState.isValid,
        phoneState.isValid,
        !_state.value.isLoading
    ).all { it }

    val firstName: String get() = firstNameState.value

    val lastName: String get() = lastNameState.value

    val phone: String get() = phoneState.value

    val telegramUsername: String get() = _telegramUsername

    /**
     * Repeats the isValid rule with the new flag because isValid reads the old isLoading; for
     * example, changeLoading(false) with valid fields enables submit, where isValid would still
     * see loading true and return false.
     */
    override fun changeLoading(loading: Boolean) {
        _state.update {
            it.copy(
                isLoading = loading,
                submitButtonEnable = !loading && firstNameState.isValid &&
                    lastNameState.isValid && phoneState.isValid
            )
        }
    }
}
