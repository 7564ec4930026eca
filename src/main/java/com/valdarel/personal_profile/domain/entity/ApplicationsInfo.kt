/*
 * Holds one applicant's id and nullable display fields, plus confirmed and loading flags that both
 * default to false.
 */
package com.valdarel.personal_profile.domain.entity

data class ApplicationsInfo(
    val id : Int,
    val username: String?,
    val applicationAvatar: String?,
    val firstName : String?,
    val lastName : String?,
    val applicationConfirmed : Boolean = false,
    val loading : Boolean = false
)
