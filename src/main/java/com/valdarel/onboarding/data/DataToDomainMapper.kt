/*
 * Builds a domain TypesCategoriesEvents from the fields a TypesCategoriesEventsDto passes to its
 * Mapper, copying each field across.
 */
package com.valdarel.onboarding.data

import com.valdarel.onboarding.data.dto.TypesCategoriesEventsDto
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

class DataToDomainMapper :
    TypesCategoriesEventsDto.Mapper<TypesCategoriesEvents> {
    override fun map(
        typeEventId: Int,
        typeEventName: String,
        typeEventAnimationJson: String,
        isDark: Boolean
    ): TypesCategoriesEvents {
        // The DTO carries no selection state, so every mapped item starts unchecked.
        return TypesCategoriesEvents(
            typeEventId = typeEventId,
            typeEventName = typeEventName,
            typeEventAnimationJson = typeEventAnimationJson,
            isDark = isDark,
            checked = false,
        )
    }
}
