/*
 * Read access to the stored Firebase token, which is never null.
 */
package com.valdarel.tribe.core.data.token_storage

interface FirebaseToken {
    val firebaseToken: String
}
