/*
 * Holds an event type with a changeable checked flag and passes its fields to a Mapper.
 */
package com.example.feed.data.dto

data class EventTypeFeedDto(
    val id: Int,
    val type_name: String,
    var type_checked: Boolean
) {
    fun <T> map(mapper: Mapper<T>) =
        mapper.map(id, type_name, type_checked)

    interface Mapper<T> {
        fun map(typeEventId: Int, typeEventName: String, checked: Boolean): T
    }
}
