package com.valdarel.create_event

/**
 * Default coordinate value; 0.0 is itself a real map position.
 */
private const val DEFAULT_COORDINATE = 0.0
