/*
 * Holds one event type and its mutable checked flag, and hands all three fields to a Mapper.
 */
package com.valdarel.filter.data.dto

data class EventTypeFilterDTO(
    val id: Int,
    val type_name: String,
    var type_checked: Boolean
) {
    /**
     * The result type is whatever the given Mapper builds; the fields pass through unchanged.
     */
    fun <T> map(mapper: Mapper<T>) = mapper.map(
        typeEventId = id,
        typeEventName = type_name,
        checked = type_checked
    )

    interface Mapper<T> {
        fun map(typeEventId: Int, typeEventName: String, checked: Boolean): T
    }
}
