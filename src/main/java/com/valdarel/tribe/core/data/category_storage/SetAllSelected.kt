/*
 * Contract for marking every stored event type as selected in one step.
 */
package com.valdarel.tribe.core.data.category_storage

interface SetAllSelected {
    fun setAllSelected()
}
