/*
 * Converts a stored event type into the filter layer's EventTypeFilterDTO, copying the id, name
 * and checked flag unchanged.
 */
package com.valdarel.filter.data

import com.valdarel.filter.data.dto.EventTypeFilterDTO
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

class MapperStorageDtoToTypeEventFilter() : EventTypeDto.Mapper<EventTypeFilterDTO> {
    override fun map(
        typeEventId: Int,
        typeEventName: String,
        checked: Boolean
    ): EventTypeFilterDTO {
        return EventTypeFilterDTO(typeEventId, typeEventName, checked)
    }
}
