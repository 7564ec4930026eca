/*
 * Declares a suspending check of an old and a new name, returning nullable text.
 */
package com.valdarel.personal_profile.utils

interface NickNameValidator {
    suspend operator fun invoke(oldName: String?, newName: String?): String?
}
