/*
 * Contract for reacting to the submit action of an add form.
 */
package com.valdarel.crud_participant.domain

interface ActionAddHandler {
    fun submitButtonClick()
}
