/*
 * Plain holder for a user summary, where only notReadMessage can be changed after construction.
 */
package com.valdarel.chat.data.db

data class User(
    val id: Int,
    val message: String,
    val image: Int,
    val eMail: String,
    val messageStatus: Boolean,
    val onlineStatus: Boolean,
    var notReadMessage: Int
)
