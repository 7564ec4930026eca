/*
 * Single operation that replaces the stored Firebase token.
 */
package com.valdarel.tribe.core.data.token_storage

interface FirebaseTokenEditor {
    fun firebaseTokenUpdate(token: String)
}
