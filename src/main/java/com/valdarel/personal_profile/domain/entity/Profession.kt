/*
 * A profession id and name, plus a checked var that can change after creation.
 */
package com.valdarel.personal_profile.domain.entity

data class Profession(
    val id: Int,
    val profession_name: String,
    var checked: Boolean
)
