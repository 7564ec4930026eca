/*
 * Callbacks for edits to each form field, one per input.
 */
package com.valdarel.crud_participant.domain

interface InputTextEditHandler {
    fun firstNameChange(text: String)

    fun lastNameChange(text: String)

    fun phoneChange(text: String)

    fun telegramChange(text: String)
}
