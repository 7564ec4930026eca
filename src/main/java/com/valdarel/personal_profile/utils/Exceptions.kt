/*
 * Treats any status code from 500 to 599 as a server error.
 */
package com.valdarel.personal_profile.utils

fun Int.isServerError() = this in 500..599
