package com.example.favorites.data.repository

import com.valdarel.tribe.core.data.ErrorHandler
import com.example.favorites.data.dto.EventResponseItem

/**
 * Calls report failure as null or false; the details come through getErrors().
 */
interface FavoriteEventSRepository : ErrorHandler {

    // null when the request did not succeed; the reason is published through getErrors()
    suspend fun getFavoriteEvents(): List<EventResponseItem>?

    suspend fun deleteFromFavoriteEvents(eventId: Int): Boolean
}
