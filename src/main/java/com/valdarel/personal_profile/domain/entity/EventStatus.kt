/*
 * A fixed set of five event states, whose ordinals follow the declared order.
 */
package com.valdarel.personal_profile.domain.entity

enum class EventStatus {
    VERIFICATION_PENDING,
    SEND_TO_REWORK,
    PUBLISHED,
    DELETED,
    FINISHED
}
