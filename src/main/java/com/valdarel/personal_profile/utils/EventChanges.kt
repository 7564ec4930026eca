/*
 * Carries an attendance flag, a loading flag and a deleted flag.
 */
package com.valdarel.personal_profile.utils

data class EventChanges(
    val iWillGo: Boolean = false,
    val loading: Boolean,
    val isDeleted: Boolean = false,
)
