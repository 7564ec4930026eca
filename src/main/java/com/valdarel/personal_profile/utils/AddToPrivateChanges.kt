/*
 * Holds a confirmed flag and a loading flag as one value.
 */
package com.valdarel.personal_profile.utils

data class AddToPrivateChanges(
    val confirmed: Boolean,
    val loading: Boolean
)
