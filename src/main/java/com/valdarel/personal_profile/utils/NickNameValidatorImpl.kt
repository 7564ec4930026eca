/*
 * Checks a proposed nickname and returns a localized error message, or null when it is acceptable.
 * An unchanged name passes at once, a blank name fails locally, and otherwise the use case is
 * asked whether the name is already taken.
 */
package com.valdarel.personal_profile.utils

import android.app.Application
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.domain.use_cases.profile_settings.CheckUserNickNameUseCase

class NickNameValidatorImpl(
    private val context: Application,
    private val checkUserNickNameUseCase: CheckUserNickNameUseCase
) : NickNameValidator {
    override suspend fun invoke(oldName: String?, newName: String?): String? {
        var error: String? = null
        // Equal values, including both being null, skip validation and the network call.
        if (oldName == newName) return error
        when {
            // A blank old name also fails, even when the new one is filled in.
            newName.isNullOrBlank() ||
                    oldName.isNullOrBlank() -> {
                return context.getString(R.string.fill_field)
            }
        }
        // The !! cannot throw, because the blank check above has already returned for a null name.
        val response = checkUserNickNameUseCase(newName!!)
        response.ifSuccess {
            if (it) {
                error = context.getString(R.string.nickname_exists)
            }
        }
        response.ifError { error = context.getString(R.string.error) }
        response.ifInternetError { error = context.getString(R.string.internet_error) }
        response.ifServerError { error = context.getString(R.string.server_error) }
        return error
    }
}
