/*
 * Lists the sign-in kinds a stored token record can carry.
 */
package com.valdarel.tribe.core.data.datastore

public enum class AuthorizeType {
    ANONYMOUS,
    EMAIL,
    GOOGLE,
    VK,
    TELEPHONE
}
