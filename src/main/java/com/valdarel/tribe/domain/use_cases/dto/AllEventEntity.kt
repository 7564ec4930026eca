/*
 * Pairs one event type with its events, a checked flag and search text, for a filter adapter.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.valdarel.tribe.theme.adapters.adapter_filter.AbstractAllEventsEntity

data class AllEventEntity(
    override val typeEventId: Int,
    override val typeName: String,
    override var checked: Boolean,
    val listContentEntity: List<ContentEntity>,
    var textForSearch: String
) : AbstractAllEventsEntity(typeEventId, typeName, checked) {
    /**
     * Data-class equality means changing checked or textForSearch makes two items differ.
     */
    override fun same(item: AbstractAllEventsEntity): Boolean {
        return this == item
    }
}
