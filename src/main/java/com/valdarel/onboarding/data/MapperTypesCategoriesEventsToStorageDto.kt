/*
 * Turns a domain TypesCategoriesEvents into the category storage's EventTypeDto, keeping the id,
 * the name and the checked flag.
 */
package com.valdarel.onboarding.data

import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

class MapperTypesCategoriesEventsToStorageDto : TypesCategoriesEvents.Mapper<EventTypeDto> {
    override fun map(typeEventId: Int, typeEventName: String, checked: Boolean): EventTypeDto {
        return EventTypeDto(id = typeEventId, typeName = typeEventName, checked = checked)
    }
}
