/*
 * Enumerates contact kinds; @Serializable lets kotlinx.serialization encode and decode constants
 * by name.
 */
package com.valdarel.detail_information.domain.entity

import kotlinx.serialization.Serializable

@Serializable
enum class ContactType {
    URL,
    PHONE,
    TELEGRAM,
    WHATSAPP
}
