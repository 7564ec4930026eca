package com.valdarel.filter.presentation.map_choice

private const val INITIAL_VALUE = ""

/**
 * Shorter text is never searched.
 */
private const val MIN_LENGTH = 3

/**
 * Milliseconds typing must pause before a search starts.
 */
private const val DEBOUNCE = 500L
