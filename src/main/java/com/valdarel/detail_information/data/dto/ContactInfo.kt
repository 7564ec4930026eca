/*
 * Holds one serializable contact entry: its text value and a ContactType, which the JSON stores
 * under the key contact_type.
 */
package com.valdarel.detail_information.data.dto

import com.valdarel.detail_information.domain.entity.ContactType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactInfo(
    val contact: String,
    @SerialName("contact_type")
    val contactType: ContactType
)
