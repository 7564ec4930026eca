/*
 * A hideable contract that displays a text string passed in by the caller.
 */
package com.valdarel.send_invitation.presentation

interface ShowTextView : Hide {
    fun show(text: String)
}
