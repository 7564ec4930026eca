/*
 * A one-method contract for making something visible, which ShowView combines with Hide.
 */
package com.valdarel.send_invitation.presentation

interface Show {
    fun show()
}
