/*
 * Holds one event type for display and hides its fields behind operations. map(Mapper) passes all
 * four values to a caller-supplied converter, and the view overload fills a TextView and a Lottie
 * view. The compare methods check id or name against another item, and navigationToCreateEvent
 * sends the id and name to the Navigator.
 */
package com.dranorex.choice_type_event.presentation

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.valdarel.tribe.core.navigation.Navigator

data class TypesCategoriesChoiceUi(
    private val typeEventId: Int,
    private val typeEventName: String,
    private val typeEventAnimationJson: String,
    private val isDark: Boolean
) {

    interface Mapper<T> {
        fun map(
            typeEventId: Int,
            typeEventName: String,
            typeEventAnimationJson: String,
            isDark: Boolean
        ): T
    }

    fun <T> map(mapper: Mapper<T>): T =
        mapper.map(typeEventId, typeEventName, typeEventAnimationJson, isDark)

    fun map(
        text: TextView,
        choiceTypeEvent: LottieAnimationView
    ) {
        text.text = typeEventName
        // The cache key includes isDark and the id, so the dark and light animations of one type
        // are cached apart; for example, "animation_isDark_true_3".
        choiceTypeEvent.setAnimationFromJson(
            typeEventAnimationJson,
            "animation_isDark_${isDark}_${typeEventId}"
        )
    }

    fun compareId(oldType: TypesCategoriesChoiceUi): Boolean {
        return oldType.typeEventId == typeEventId
    }

    fun compareNameType(oldType: TypesCategoriesChoiceUi): Boolean {
        return oldType.typeEventName == typeEventName
    }

    fun navigationToCreateEvent(navigator: Navigator) {
        navigator.goToCreateEvent(typeEventId, typeEventName)
    }

}
