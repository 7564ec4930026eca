/*
 * Holds the map screen's data: event type categories, events loaded page by page for the checked
 * types, a running loaded count with a progress flag, and favorite add/remove calls to the
 * service. loadAllTypesCategory fills `types` from storage, and loadEventsByLocal and
 * selectTypeEvent both work on that list, so categories must be loaded first; with `types` empty,
 * no type ids are sent and each emitted list is empty. selectTypeEvent flips a type's checked
 * flag, republishes the list and saves it back to storage. Callers only see the state through the
 * read-only flows that the getters return.
 */
package com.valdarel.tribe.domain

import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.data.filter_storage.ValueFilterStorage
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.domain.entity.Resource
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventTypeFeedDto
import com.valdarel.tribe.domain.use_cases.dto.FavoriteBodyDto
import com.valdarel.tribe.domain.use_cases.dto.MapService
import com.valdarel.tribe.domain.use_cases.dto.Mapper
import com.valdarel.tribe.domain.use_cases.dto.MapperEventTypeDtoToCategoryStorage

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class MapRepositoryImpl(
    private val service: MapService,
    private val mapper: Mapper,
    private val filterValueStorage: ValueFilterStorage,
    private val typesCategoryStorage: TypeEventStorage,
    private val token: ApplicationToken,
    private val mapperEventTypeDtoToStorage: MapperEventTypeDtoToCategoryStorage,
) : MapRepository {
    /**
     * Replay of one lets a collector that subscribes late still get the latest page result or
     * error.
     */
    private val allEventsByType = MutableSharedFlow<Resource<List<AllEventEntity>>>(1)
    /**
     * Null means nothing has been published yet; the same holds for allTypeCategory.
     */
    private val allEventsOneType =
        MutableStateFlow<Resource<List<ContentEntity>>?>(null)
    private val allTypeCategory =
        MutableStateFlow<Resource<List<EventTypeFeedDto>>?>(null)
    /**
     * First is the number of events loaded so far, second is whether loading is still in progress.
     */
    private val countEvents = MutableStateFlow(INITIAL_COUNT_EVENTS to false)
    private var mapFromFilter: Map<String, String> = emptyMap()
    /**
     * Current categories with their checked flags; the checked ids go into each request, and each
     * type gets one entry in every emitted events list.
     */
    private var types: MutableList<EventTypeFeedDto> = mutableListOf()

    /**
     * Falls back to EMPTY_ID when no user id is stored.
     */
    private val myId: Int
        get() = token.userId ?: EMPTY_ID

    override suspend fun loadAllTypesCategory() {
        withContext(Dispatchers.IO) {
            // Read outside the try, so a failure here reaches the caller instead of being emitted.
            mapFromFilter = filterValueStorage.readMapFilter()
            try {
                val stored = typesCategoryStorage.read()
                // Replaced with a new list, so repeated loads never duplicate entries.
                types = mutableListOf<EventTypeFeedDto>().apply {
                    stored.forEach { add(it.map(mapper)) }
                }
                allTypeCategory.value = Resource.success(data = types)
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                // Load errors go to the events flow, so allTypeCategory keeps whatever value it
                // had before.
                allEventsByType.emit(Resource.error(throwable = Throwable(e.message)))
            }
        }
    }

    override suspend fun loadEventsByLocal(search: Map<String, String>) {
        withContext(Dispatchers.IO) {
            // Only checked types are requested; with none checked the id list is empty.
            val typeId = types.filter { it.type_checked }.map { it.id }
            var pageSize = INITIAL_REQUESTED_VALUE
            // Progress turns on with a zero count before the first request returns.
            countEvents.value = INITIAL_FULL_SIZE_COUNT to true
            var count = INITIAL_COUNT_EVENTS
            var fullSize = INITIAL_FULL_SIZE_COUNT
            // At most 31 pages (0 through 30), so at most 4650 items with the page size of 150.
            for (i in 0..30) {
                try {
                    val dto = service.getEventsBySize(
                        eventTypeId = typeId,
                        params = search,
                        size = pageSize,
                        page = i,
                    )
                    try {
                        // Each emission is built from this page's content alone, one entry per
                        // type, so it replaces the previous emission rather than adding to it.
                        allEventsByType.emit(
                            Resource.success(
                                data = types.map { type ->
                                    mapper.mapAllEventsByTypeDtoToEntityByLocal(
                                        type,
                                        dto.content,
                                    )
                                },
                            ),
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that the general catch below doesn't treat
                        // it as a page error.
                        throw e
                    } catch (e: Exception) {
                        allEventsByType.emit(Resource.error(throwable = e))
                        // A mapping failure skips the count for this page and moves to the next
                        // page.
                        continue
                    }
                    try {

                        count += dto.content.size
                        // With totalElements = 400, pages of 150 are asked for: page 0 (fullSize
                        // becomes 150), page 1 (300), page 2 (450), page 3; there 400 is not
                        // above 450, so loading stops. The page size stays fixed, since page i
                        // of a larger size would skip the items between.
                        if (dto.metadata.totalElements > fullSize) {
                            countEvents.value = count to true
                            // Pauses between requests while more pages remain.
                            delay(DELAY_REQUEST_LOAD_EVENTS)
                            fullSize += pageSize
                        } else {
                            countEvents.value = count to false
                            // Returning from withContext ends the whole loop, leaving progress off
                            // with the final count.
                            return@withContext
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        allEventsByType.emit(Resource.error(throwable = e))
                        continue
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A page that can't be had ends the search with its error: the next page
                    // would skip this one's events.
                    allEventsByType.emit(Resource.error(throwable = e))
                    return@withContext
                }
            }
        }
    }

    override suspend fun selectTypeEvent(event: EventTypeFeedDto) {
        // Matches by type_name, so every entry with that name is flipped; building a new list
        // gives the state flow a new value to publish.
        types = types.map {
            when {
                it.type_name == event.type_name -> it.copy(type_checked = !it.type_checked)
                else -> it
            }
        }.toMutableList()
        allTypeCategory.value = Resource.success(types)
        // Saved after publishing, so if saving fails the caller gets the exception while the flow
        // already shows the new flags.
        typesCategoryStorage.save(
            types.map {
                it.map<EventTypeDto>(mapper = mapperEventTypeDtoToStorage)
            },
        )
    }

    override fun getEventsByType(): SharedFlow<Resource<List<AllEventEntity>>> = allEventsByType.asSharedFlow()

    override fun getOneTypesEvents(): StateFlow<Resource<List<ContentEntity>>?> = allEventsOneType.asStateFlow()

    override fun getTypeCategory(): StateFlow<Resource<List<EventTypeFeedDto>>?> = allTypeCategory.asStateFlow()

    override fun getCountEventAndProgress(): StateFlow<Pair<Int, Boolean>> = countEvents.asStateFlow()

    override suspend fun removeFromFavorite(eventId: Int): Resource<Unit> {
        // If no user id is stored, the request is sent with EMPTY_ID.
        val result = service.removeFromFavorite(
            user_id = myId,
            event_id = eventId,
        )
        // Any non-success result becomes a fixed error message, and the details of the result are
        // dropped.
        return when {
            result.isSuccess() -> {
                Resource.success(Unit)
            }

            else -> {
                Resource.error(Throwable(ERROR_REMOVE_FROM_FAVORITE))
            }
        }
    }

    override suspend fun addToFavorite(eventId: Int): Resource<Unit> {
        // The user id is sent as a string here but as an Int in removeFromFavorite.
        val result = service.addToFavorite(
            favoriteBody = FavoriteBodyDto(
                user_id = myId.toString(),
                event_id = eventId,
            ),
        )
        return when {
            result.isSuccess() -> Resource.success(Unit)
            else -> Resource.error(Throwable(ERROR_ADD_TO_FAVORITE))
        }
    }

    companion object {
        private const val ERROR_ADD_TO_FAVORITE =
            "Не получилось добавить в избранное"
        private const val ERROR_REMOVE_FROM_FAVORITE =
            "Не получилось удалить из избранного"
        private const val INITIAL_COUNT_EVENTS = 0
        private const val INITIAL_FULL_SIZE_COUNT = 0
        /**
         * Page size used for every request in loadEventsByLocal.
         */
        private const val INITIAL_REQUESTED_VALUE = 150
        /**
         * Milliseconds to wait between page requests.
         */
        private const val DELAY_REQUEST_LOAD_EVENTS = 100L
        private const val MULTIPLIER_REQUESTED_VALUE = 2
        private const val EMPTY_ID = 0
    }
}
