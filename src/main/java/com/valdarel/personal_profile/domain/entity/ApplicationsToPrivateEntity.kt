/*
 * Groups applicant entries with a count that is stored on its own rather than taken from the
 * list's size.
 */
package com.valdarel.personal_profile.domain.entity

data class ApplicationsToPrivateEntity(
    val info : List<ApplicationsInfo>,
    val applicationCount : Int
)
