/*
 * Declares the suspend operations the event-creation feature relies on: creating and updating
 * events, uploading an avatar, compressing a picked image, and loading an event for editing or
 * tags by id.
 */
package com.valdarel.create_event.data.repository

import android.net.Uri

import com.valdarel.create_event.data.dto.CreateEventAvatarBodyDto
import com.valdarel.create_event.data.dto.CreateEventBodyDto
import com.valdarel.create_event.data.dto.EditEventDto
import com.valdarel.create_event.data.dto.EventResponseDto
import com.valdarel.create_event.data.dto.TagItemDto
import com.valdarel.create_event.data.dto.UpdateEventDto
import com.valdarel.create_event.data.dto.UpdateEventResponseDto
import com.valdarel.tribe.core.data.ErrorHandler

/**
 * Also extends ErrorHandler, so every implementation must meet that contract alongside these
 * calls.
 */
interface CreateEventRepository: ErrorHandler {
    /**
     * The result is nullable, so callers must handle the null case.
     */
    suspend fun createEvent(event: CreateEventBodyDto): EventResponseDto?
    suspend fun createEventAvatar(avatar: CreateEventAvatarBodyDto): String
    /**
     * Reads the image behind the given Uri, and callers must handle a null result.
     */
    suspend fun compressImageAndConvertToByteArray(imagePath: Uri): ByteArray?
    suspend fun updateEvent(event: UpdateEventDto): UpdateEventResponseDto?
    suspend fun getEventToEdit(eventId: Long, organizerId: String): EditEventDto?
    suspend fun getTags(id: Int): List<TagItemDto>
}
