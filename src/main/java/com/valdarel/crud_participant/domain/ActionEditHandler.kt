/*
 * Contract for reacting to delete and edit actions on an item.
 */
package com.valdarel.crud_participant.domain

interface ActionEditHandler {
    fun deleteButtonClick()

    fun editButtonClick()
}
