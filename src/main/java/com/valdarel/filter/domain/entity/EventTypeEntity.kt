/*
 * Holds an immutable, selectable event type; every state change returns a new copy and leaves the
 * receiver unchanged.
 */
package com.valdarel.filter.domain.entity

import android.widget.TextView

data class EventTypeEntity(
    private val id: Int,
    private val name: String,
    private val checked: Boolean,
) {
    fun setNameToTextView(textView: TextView) {
        textView.text = name
    }

    val isChecked: Boolean get() = checked

    fun id(): Int = id

    /**
     * Data-class equality: id, name and checked must all match.
     */
    fun compareSameName(old: EventTypeEntity): Boolean = old == this

    /**
     * Matches on name alone; id and checked are ignored.
     */
    fun compareSameId(old: EventTypeEntity): Boolean = old.name == this.name

    // Toggles the checked state.
    fun select(): EventTypeEntity {
        return this.copy(checked = !this.checked)
    }
    fun unselect(): EventTypeEntity {
        return this.copy(checked = false)
    }
    fun selected(): EventTypeEntity {
        return this.copy(checked = true)
    }
}
