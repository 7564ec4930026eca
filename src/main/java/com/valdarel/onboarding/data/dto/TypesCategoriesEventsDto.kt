/*
 * Deserializes one event type from snake_case JSON keys and passes its values, with a theme flag,
 * to a caller-supplied Mapper.
 */
package com.valdarel.onboarding.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TypesCategoriesEventsDto(
    val id: Int,
    @SerialName("type_name") val typeName: String,
    @SerialName("animation_json") val animationJson: String
) {
    /**
     * isDark comes from the caller, not from the JSON, so each call chooses the theme.
     */
    fun<T> map(mapper: Mapper<T>, isDark: Boolean): T {
        return mapper.map(id, typeName, animationJson, isDark)
    }

    interface Mapper<T> {
        fun map(
            typeEventId: Int,
            typeEventName: String,
            typeEventAnimationJson: String,
            isDark: Boolean
        ): T
    }
}
