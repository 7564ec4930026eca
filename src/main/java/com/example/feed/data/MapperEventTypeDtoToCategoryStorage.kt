/*
 * Converts feed event-type values into the category storage DTO and copies id, name and checked
 * state unchanged. This reverses the three-argument map in Mapper.
 */
package com.example.feed.data

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.example.feed.data.dto.EventTypeFeedDto

class MapperEventTypeDtoToCategoryStorage: EventTypeFeedDto.Mapper<EventTypeDto> {
    override fun map(
        typeEventId: Int,
        typeEventName: String,
        checked: Boolean
    ): EventTypeDto {
        return EventTypeDto(
            id = typeEventId,
            typeName = typeEventName,
            checked = checked
        )
    }
}
