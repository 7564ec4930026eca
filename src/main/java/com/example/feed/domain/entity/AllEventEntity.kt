/*
 * Groups the events of one event type, with a mutable checked flag.
 */
package com.example.feed.domain.entity

import com.valdarel.tribe.theme.adapters.adapter_filter.AbstractAllEventsEntity

data class AllEventEntity(
    override val typeEventId: Int,
    override val typeName: String,
    override var checked: Boolean,
    var listContentEntity: List<ContentEntityBase>?,
) : AbstractAllEventsEntity(
    typeEventId,
    typeName,
    checked
) {
    /**
     * Uses data-class equality, so all four constructor properties, including the content list,
     * must match.
     */
    override fun same(item: AbstractAllEventsEntity): Boolean {
        return this == item
    }
}
