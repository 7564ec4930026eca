/*
 * Declares a single callback, chooseSocial, which takes no arguments and returns nothing.
 */
package com.valdarel.send_invitation.domain.handler

interface SocialClickHandler {

    fun chooseSocial()
}
