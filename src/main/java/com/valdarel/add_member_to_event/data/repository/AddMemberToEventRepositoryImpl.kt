package com.valdarel.add_member_to_event.data.repository

/**
 * Sentinel id meaning no event is set.
 */
private const val NO_EVENT_ID = -1L
private const val PAGE_SIZE = 30
private const val START_REQUEST = ""
