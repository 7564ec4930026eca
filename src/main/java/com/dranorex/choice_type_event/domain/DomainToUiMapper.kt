/*
 * Builds a TypesCategoriesChoiceUi from the four values a domain entry passes in. It hands them to
 * the constructor unchanged and in the same order, so each domain entry becomes exactly one UI
 * model.
 */
package com.dranorex.choice_type_event.domain

import com.dranorex.choice_type_event.presentation.TypesCategoriesChoiceUi

class DomainToUiMapper : TypesCategoriesChoiceDomain.Mapper<TypesCategoriesChoiceUi> {
    override fun map(
        typeEventId: Int,
        typeEventName: String,
        typeEventAnimationJson: String,
        isDark: Boolean
    ): TypesCategoriesChoiceUi {
        return TypesCategoriesChoiceUi(
            typeEventId,
            typeEventName,
            typeEventAnimationJson,
            isDark
        )
    }
}
