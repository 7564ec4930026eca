/*
 * Merges Hide and Show into one contract that adds no members of its own.
 */
package com.valdarel.send_invitation.presentation

interface ShowView : Hide, Show
