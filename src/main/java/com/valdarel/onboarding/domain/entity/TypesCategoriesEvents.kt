/*
 * Holds one onboarding event category and maps it through a caller-supplied Mapper.
 */
package com.valdarel.onboarding.domain.entity

data class TypesCategoriesEvents(
    val typeEventId: Int,
    val typeEventName: String,
    val typeEventAnimationJson: String,
    val isDark : Boolean,
    var checked : Boolean
) {

    /**
     * Passes only the id, the name and checked, so mapped results carry neither the animation JSON
     * nor isDark.
     */
    fun <T> map(mapper : Mapper<T>) : T {
        return mapper.map(this.typeEventId,
        this.typeEventName,this.checked)
    }

    interface Mapper<T> {
       fun map(typeEventId: Int, typeEventName: String, checked: Boolean) : T
    }
}
