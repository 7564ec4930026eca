/*
 * Profile state object signalling a failure reported by the server.
 */
package com.valdarel.personal_profile.utils

object ServerError : StateProfile()
