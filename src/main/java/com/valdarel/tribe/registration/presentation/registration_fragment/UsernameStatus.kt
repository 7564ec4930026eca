/*
 * Availability label shared by the username and email fields: free, taken, or not checked.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment

enum class UsernameStatus {
    FREE, OCCUPIED, NONE
}
