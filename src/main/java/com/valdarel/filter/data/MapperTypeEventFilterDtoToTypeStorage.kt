/*
 * Converts a filter-layer event type back into the storage EventTypeDto, copying the id, name and
 * checked flag unchanged.
 */
package com.valdarel.filter.data

import com.valdarel.filter.data.dto.EventTypeFilterDTO
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

class MapperTypeEventFilterDtoToTypeStorage : EventTypeFilterDTO.Mapper<EventTypeDto> {
    override fun map(
        typeEventId: Int,
        typeEventName: String,
        checked: Boolean
    ): EventTypeDto {
        return EventTypeDto(typeEventId, typeEventName, checked)
    }
}
