/*
 * Joins application and Firebase token reading and editing in one type.
 */
package com.valdarel.tribe.core.data.token_storage

interface TokenStorage :
    ApplicationToken,
    FirebaseToken,
    FirebaseTokenEditor,
    ApplicationTokenEditor
