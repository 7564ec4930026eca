/*
 * Declares one suspending call that navigates to a NavigationType destination.
 */
package com.valdarel.send_invitation.domain

interface NavigationHandler {
    suspend fun navigation(navigationTo: NavigationType)
}
