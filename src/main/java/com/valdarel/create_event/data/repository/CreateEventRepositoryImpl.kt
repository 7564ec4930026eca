/*
 * Wraps the event API calls in suspend functions that run on the injected IO dispatcher. Each call
 * turns its outcome into either a returned value or an ApplicationError on a shared state flow.
 * Every network method clears that flow, runs the Retrofit call, then registers the result's
 * success, API, network and unknown handlers so the one for the outcome fills the local result or
 * the error. Callers read the return value and, when it comes back null or empty, the error flow.
 * Separately, image preparation decodes a URI through Glide into a bitmap and re-encodes it as
 * JPEG bytes for upload.
 */
package com.valdarel.create_event.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdarel.create_event.R
import com.valdarel.create_event.data.dto.CreateEventAvatarBodyDto
import com.valdarel.create_event.data.dto.CreateEventBodyDto
import com.valdarel.create_event.data.dto.EditEventDto
import com.valdarel.create_event.data.dto.EventResponseDto
import com.valdarel.create_event.data.dto.TagItemDto
import com.valdarel.create_event.data.dto.UpdateEventDto
import com.valdarel.create_event.data.dto.UpdateEventResponseDto
import com.valdarel.create_event.data.retrofit.CreateEventRetrofit
import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class CreateEventRepositoryImpl(
    private val createEventRetrofit: CreateEventRetrofit,
    private val dispatchers: ApplicationDispatchers,
    private val context: Context
) : CreateEventRepository {

    /**
     * Holds the latest call's error, and null means that call has not failed. As a state flow it
     * keeps only the newest value, so each new call overwrites the previous error.
     */
    private val _errors = MutableStateFlow<ApplicationError?>(null)


    override fun getErrors(): Flow<ApplicationError?> = _errors.asStateFlow()

    override suspend fun createEvent(event: CreateEventBodyDto): EventResponseDto? =
        withContext(dispatchers.io) {
            var createdEvent: EventResponseDto? = null
            // Clearing first keeps an error from an earlier call from being read as this call's
            // failure.
            _errors.value = null
            val res = createEventRetrofit.createEvent(body = event)
            // Only the success branch assigns the result, so any other outcome leaves null to
            // return.
            res.onSuccess {
                createdEvent = it!!
            }
            // API failures carry the server's own messages and timestamp together with the HTTP
            // status code.
            res.onApiError { body, code ->
                _errors.value = ApplicationError(
                    messages = body.errorMessage,
                    type = TypeErrors.API,
                    time = body.time,
                    code = code
                )
            }
            // Network failures get a fixed message and the current local time in the device's
            // default zone, as ISO-8601 text from LocalDateTime.toString.
            res.onNetworkError {
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            // The thrown exception is not kept; only a fixed message, the UNKNOWN type and the
            // local time are recorded.
            res.onUnknownError { e ->
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            createdEvent
        }

    /**
     * Uploads the avatar and returns the unique file name the server assigned to it, with the same
     * error handling as createEvent.
     */
    override suspend fun createEventAvatar(avatar: CreateEventAvatarBodyDto): String =
        withContext(dispatchers.io) {
            val res = createEventRetrofit.createEventAvatar(avatar)
            // Only the success branch replaces this, so a failed upload returns it unchanged
            // alongside an error on the flow.
            var avatarName = ""
            _errors.value = null
            res.onSuccess {
                avatarName = it!!.uniqueFileName
            }
            res.onApiError { body, code ->
                _errors.value = ApplicationError(
                    messages = body.errorMessage,
                    type = TypeErrors.API,
                    time = body.time,
                    code = code
                )
            }
            res.onNetworkError {
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            res.onUnknownError { e ->
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            avatarName
        }

    /**
     * Loads an existing event for editing by event id and organizer id, returning null and setting
     * the error flow on failure, as createEvent does.
     */
    override suspend fun getEventToEdit(eventId: Long, organizerId: String): EditEventDto? {
        return  withContext(dispatchers.io) {
            var event: EditEventDto? = null
            _errors.value = null
            val res = createEventRetrofit.getEventToEdit(eventId = eventId, organizerId = organizerId)
            res.onSuccess {
                event = it!!
            }
            res.onApiError { body, code ->
                _errors.value = ApplicationError(
                    messages = body.errorMessage,
                    type = TypeErrors.API,
                    time = body.time,
                    code = code
                )
            }
            res.onNetworkError {
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            res.onUnknownError { e ->
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            event
        }
    }

    /**
     * Unlike the other calls, this checks isSuccess and folds every failure kind into one NETWORK
     * error with no messages and a blank time.
     */
    override suspend fun getTags(id: Int): List<TagItemDto> {
        return withContext(dispatchers.io) {
            var list = emptyList<TagItemDto>()
            _errors.value = null
            val res = createEventRetrofit.getTags(id = id)
            if (res.isSuccess()) {
                res.onSuccess {
                    list = it!!
                }
            } else {
                // On a MutableStateFlow tryEmit always succeeds and simply sets the value, so this
                // acts like the assignments used elsewhere.
                _errors.tryEmit(
                    ApplicationError(
                        messages = emptyList(),
                        type = TypeErrors.NETWORK,
                        time = ""
                    )
                )
            }
           // An empty list comes back both on failure and when there are no tags, and only the
           // error flow tells them apart.
           list
        }
    }

    /**
     * Sends the edited event and returns the server's update response, or null with the error flow
     * set.
     */
    override suspend fun updateEvent(event: UpdateEventDto): UpdateEventResponseDto? =
        withContext(dispatchers.io) {
            var updateRes: UpdateEventResponseDto? = null
            _errors.value = null
            val res = createEventRetrofit.updateEvent(body = event)
            res.onSuccess {
                updateRes = it!!
            }
            res.onApiError { body, code ->
                _errors.value = ApplicationError(
                    messages = body.errorMessage,
                    type = TypeErrors.API,
                    time = body.time,
                    code = code
                )
            }
            res.onNetworkError {
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            res.onUnknownError { e ->
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }
            updateRes
        }

    /**
     * Returns JPEG bytes for upload, or null when the image needs no upload or cannot be decoded
     * or compressed; nothing is published to the error flow here.
     */
    override suspend fun compressImageAndConvertToByteArray(imagePath: Uri): ByteArray? {
        // The default image and URIs under the server address are not compressed
        if (imagePath.toString() == context.getString(R.string.base_image_uri)
            || imagePath.toString().startsWith(context.getString(R.string.https_dev_tribual_ru))
        ) {
            return null
        }
        // A failed decode, such as an unreadable URI or a Glide load error raised by get, makes
        // the function return null instead of throwing.
        val bitMap: Bitmap = try {
            getBitMap(imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            val stream = ByteArrayOutputStream()
            // Quality 80 of 100 shrinks the encoded data, and no resizing is done here, so the
            // pixel dimensions stay as decoded.
            bitMap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            val byteArray = stream.toByteArray()
            return byteArray
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Decodes synchronously, since submit().get() blocks the calling thread until Glide finishes,
     * which is why it runs in an IO context.
     */
    private suspend fun getBitMap(uri: Uri): Bitmap = withContext(Dispatchers.IO){
        // Both caches are bypassed so each call decodes the current content at the URI rather than
        // a cached copy.
        return@withContext Glide
            .with(context)
            .asBitmap()
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .submit()
            .get()
    }

}
