/*
 * Another data-free StateProfile singleton, distinct from InternetError by identity.
 */
package com.valdarel.personal_profile.utils

object Loading : StateProfile()
