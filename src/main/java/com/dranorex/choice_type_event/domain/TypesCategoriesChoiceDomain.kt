/*
 * Holds one event type choice with private fields and exposes them only through map. map passes
 * all four values to a caller-supplied Mapper and returns whatever non-null type that mapper
 * builds.
 */
package com.dranorex.choice_type_event.domain

data class TypesCategoriesChoiceDomain(
    private val typeEventId: Int,
    private val typeEventName: String,
    private val typeEventAnimationJson: String,
    private val isDark: Boolean
) {
    fun <T : Any> map(mapper: Mapper<T>): T {
        return mapper.map(typeEventId, typeEventName, typeEventAnimationJson, isDark)
    }

    interface Mapper<T : Any> {
        fun map(
            typeEventId: Int,
            typeEventName: String,
            typeEventAnimationJson: String,
            isDark: Boolean
        ): T
    }
}
