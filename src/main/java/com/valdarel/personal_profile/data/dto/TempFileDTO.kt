/*
 * Carries one file name, which kotlinx.serialization maps to the key unique_file_name.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TempFileDTO(
    @SerialName("unique_file_name")
    val uniqueFileNam: String
)
