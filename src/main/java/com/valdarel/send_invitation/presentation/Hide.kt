/*
 * A one-method contract for hiding something, which several view contracts here extend.
 */
package com.valdarel.send_invitation.presentation

interface Hide {
    fun hide()
}
