/*
 * Serializable contact value and its type, both nullable, type read from contact_type.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactInfo(
    val contact: String?,
    @SerialName("contact_type")
    val contactType: String?
)
