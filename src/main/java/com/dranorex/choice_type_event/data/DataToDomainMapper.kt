/*
 * Builds a TypesCategoriesChoiceDomain from the fields that TypesCategoriesChoiceEvents.map passes
 * in, including the caller's dark flag, and copies every value across unchanged.
 */
package com.dranorex.choice_type_event.data

import com.dranorex.choice_type_event.data.dto.TypesCategoriesChoiceEvents
import com.dranorex.choice_type_event.domain.TypesCategoriesChoiceDomain

class DataToDomainMapper : TypesCategoriesChoiceEvents.Mapper<TypesCategoriesChoiceDomain> {
    override fun map(
        typeEventId: Int,
        typeEventName: String,
        typeEventAnimationJson: String,
        isDark: Boolean
    ): TypesCategoriesChoiceDomain = TypesCategoriesChoiceDomain(
        typeEventId = typeEventId,
        typeEventName = typeEventName,
        typeEventAnimationJson = typeEventAnimationJson,
        isDark = isDark
    )
}
