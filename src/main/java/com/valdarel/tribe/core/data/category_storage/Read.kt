/*
 * Contract for loading stored event types and the ids of the selected ones.
 */
package com.valdarel.tribe.core.data.category_storage

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

interface Read {
    fun read(): List<EventTypeDto>
    fun readSelectedIds(): List<Int>
}
