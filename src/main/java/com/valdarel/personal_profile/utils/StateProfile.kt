/*
 * Closed set of profile outcomes, with subtypes such as Success and ServerError.
 */
package com.valdarel.personal_profile.utils

sealed class StateProfile
