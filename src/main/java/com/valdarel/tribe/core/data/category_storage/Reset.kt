/*
 * Contract for an operation that resets the stored event type selections.
 */
package com.valdarel.tribe.core.data.category_storage

interface Reset {
    fun reset()
}
