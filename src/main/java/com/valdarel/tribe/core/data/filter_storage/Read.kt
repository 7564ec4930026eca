/*
 * Declares read access to stored filter values, as a DTO or string map.
 */
package com.valdarel.tribe.core.data.filter_storage

import com.valdarel.tribe.core.data.filter_storage.dto.ValueFilterDTO

interface Read {

    fun readMapFilter(): Map<String, String>

    fun readValueFilterDTO(): ValueFilterDTO
}
