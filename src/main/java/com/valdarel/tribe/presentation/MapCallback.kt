/*
 * Sealed set of map results: a tapped item, a tapped cluster with its items, an error message, and
 * a string map for search.
 */
package com.valdarel.tribe.presentation

import com.valdarel.tribe.domain.use_cases.dto.ContentEntity

sealed class MapCallback {
    class ClickOnItemListener(val data: ContentEntity) : MapCallback()
    class ClickOnClusterListener(val data: List<ContentEntity>) : MapCallback()
    class Error(val message: String) : MapCallback()
    class LocalForSearch(val data: Map<String, String>) : MapCallback()
}
