/*
 * Names the two destinations that navigation calls accept.
 */
package com.valdarel.send_invitation.domain

enum class NavigationType {
    BACK_STACK,
    EDIT_PARTICIPANT
}
