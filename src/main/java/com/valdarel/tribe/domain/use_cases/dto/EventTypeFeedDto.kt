/*
 * Filter option for one event type with a mutable checked flag; map passes id, name and flag to
 * any Mapper.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.valdarel.tribe.theme.adapters.adapter_filter.AbstractAllEventsEntity

data class EventTypeFeedDto(
    val id: Int,
    val type_name: String,
    var type_checked: Boolean
) : AbstractAllEventsEntity(id, type_name, type_checked){

    fun <T>map(mapper: Mapper<T>): T{
        return mapper.map(id, type_name, type_checked)}

    interface Mapper<T>{
        fun map(typeEventId: Int, typeEventName: String, checked: Boolean): T
    }

    /**
     * Equal only when id, name and checked flag all match.
     */
    override fun same(item: AbstractAllEventsEntity): Boolean {
        return this == item
    }

}
