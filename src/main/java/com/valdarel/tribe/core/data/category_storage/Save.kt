/*
 * Contract for persisting a whole list of event type records at once.
 */
package com.valdarel.tribe.core.data.category_storage

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

interface Save {
    fun save(data: List<EventTypeDto>)
}
