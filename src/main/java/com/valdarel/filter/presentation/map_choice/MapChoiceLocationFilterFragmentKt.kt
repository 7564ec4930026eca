package com.valdarel.filter.presentation.map_choice

/**
 * Private to this file, so no other file can use it.
 */
private const val DEFAULT_COORDINATE = 0.0
