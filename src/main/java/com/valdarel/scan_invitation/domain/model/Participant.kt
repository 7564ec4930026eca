/*
 * Holds a participant's name and phone, each nullable, so readers must handle absent values.
 */
package com.valdarel.scan_invitation.domain.model

data class Participant(val firstName: String?, val lastName: String?, val phoneNumber: String?)
