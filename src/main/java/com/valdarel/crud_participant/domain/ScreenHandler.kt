/*
 * Lets a caller switch the screen's loading state on or off.
 */
package com.valdarel.crud_participant.domain

interface ScreenHandler {
    fun changeLoading(loading: Boolean)
}
