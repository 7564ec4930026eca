package com.valdarel.filter.presentation.map_choice.map_adapter

/**
 * Longitude is compared to this with ==, so only an exact 0.0 marks the no-results row.
 */
internal const val DEFAULT_COORDINATE = 0.0
