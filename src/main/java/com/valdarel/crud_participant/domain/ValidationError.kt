/*
 * Describes a validation failure as a numeric code paired with a message text.
 */
package com.valdarel.crud_participant.domain

interface ValidationError {
    val code: Int
    val message: String
}
