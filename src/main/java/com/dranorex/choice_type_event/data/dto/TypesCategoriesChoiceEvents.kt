/*
 * Holds one stored category and passes its fields, plus a dark flag it does not keep, to any
 * Mapper.
 */
package com.dranorex.choice_type_event.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TypesCategoriesChoiceEvents(
    val id: Int,
    val type_name: String,
    val animation_json: String
) {
    fun <T : Any> map(mapper: Mapper<T>, isDark: Boolean): T =
        mapper.map(
            typeEventId = id,
            typeEventName = type_name,
            typeEventAnimationJson = animation_json,
            isDark = isDark
        )

    interface Mapper<T : Any> {
        fun map(
            typeEventId: Int,
            typeEventName: String,
            typeEventAnimationJson: String,
            isDark: Boolean
        ): T
    }
}
