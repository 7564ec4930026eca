/*
 * A hideable contract that sets a checked flag and an enabled flag separately.
 */
package com.valdarel.send_invitation.presentation

interface ShowCheckedSocial : Hide {
    fun checkedSocial(check: Boolean)
    fun enable(enable: Boolean)
}
