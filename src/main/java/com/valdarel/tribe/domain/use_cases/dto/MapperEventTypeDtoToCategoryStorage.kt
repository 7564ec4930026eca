/*
 * Converts a feed event type back into the category-storage EventTypeDto, passing the id, name and
 * checked flag through unchanged.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

class MapperEventTypeDtoToCategoryStorage : EventTypeFeedDto.Mapper<EventTypeDto> {

    override fun map(typeEventId: Int, typeEventName: String, checked: Boolean)
            : EventTypeDto = EventTypeDto(typeEventId, typeEventName, checked)

}
