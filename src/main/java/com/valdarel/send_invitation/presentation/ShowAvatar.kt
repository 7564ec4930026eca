/*
 * A contract that receives an image URL string to display as an avatar.
 */
package com.valdarel.send_invitation.presentation

interface ShowAvatar {
    fun showAvatar(urlImage: String)
}
