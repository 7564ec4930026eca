/*
 * Declares the single write operation that stores a filter value object.
 */
package com.valdarel.tribe.core.data.filter_storage

import com.valdarel.tribe.core.data.filter_storage.dto.ValueFilterDTO

interface Save {

    fun saveValueFilterToStorage(valuesFilter: ValueFilterDTO)
}
