/*
 * Contract for wiping the stored event type data in one call.
 */
package com.valdarel.tribe.core.data.category_storage

interface Clear {
    fun clear()
}
