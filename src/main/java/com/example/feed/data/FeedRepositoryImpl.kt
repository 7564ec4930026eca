/*
 * Keeps the feed's events grouped by event type in one state flow and keeps that flow in step with
 * remote loads, local type storage and favorite changes. initialLoading has to run first: it
 * rebuilds the type list from storage, or from the events repository when storage is empty, and
 * seeds one group per type. loadAllEvents reads the stored filter, fetches one type's events and
 * merges them into the groups, while loadOneTypeEvents pages through a type using the filter map
 * the last full load left behind. Favorite calls and a global callback registered at construction
 * rewrite favorite flags inside the groups, and filter checks publish whether a user filter is
 * active.
 */
package com.example.feed.data

import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.filter_storage.ValueFilterStorage
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepository
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.errors.InternetException
import com.valdarel.tribe.core.calBackFavoriteFromDetailInfoToFeedFragment
import com.example.feed.data.dto.EventTypeFeedDto
import com.example.feed.data.dto.FavoriteBodyDto
import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.AllEventEntity
import com.example.feed.domain.entity.ContentEntity
import com.example.feed.domain.entity.EventSorted
import com.example.feed.domain.entity.Resource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeedRepositoryImpl(
    private val service: FeedService,
    private val mapper: Mapper,
    private val filterValueStorage: ValueFilterStorage,
    private val typesCategoryStorage: TypeEventStorage,
    private val mapperEventTypeDtoToStorage: MapperEventTypeDtoToCategoryStorage,
    private val token: ApplicationToken,
    private val fetchEventsRepository: FetchEventsRepository
) : FeedRepository {

    /**
     * One AllEventEntity per type; every change assigns a whole new list, so collectors of
     * getEventsByType receive each update as a new value.
     */
    private val allEventsByType = MutableStateFlow<List<AllEventEntity>>(emptyList())

    /**
     * Created with no replay or buffer, so emit waits for current collectors and a collector that
     * subscribes later misses earlier states.
     */
    private val filterIsActive: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Filled only by loadAllEvents and reused by loadOneTypeEvents, so it stays empty until a full
     * load has run.
     */
    private var mapFromFilter: MutableMap<String, String> = mutableMapOf()

    private val typesMutex = Mutex()
    /**
     * Replaced under typesMutex in initialLoading; selectTypeEvent toggles flags in it and writes
     * it back to storage.
     */
    private var types = mutableListOf<EventTypeFeedDto>()

    /**
     * Rebuilt on every read, so it always uses the current token, joined to the prefix by one
     * space.
     */
    private val myToken: String
        get() = String.format("%s %s", ADD_TO_TOKEN, token.applicationToken)

    /**
     * Falls back to EMPTY_ID (0) when no user id is stored.
     */
    private val myId: Int
        get() = token.userId ?: EMPTY_ID

    init {
        // Registers the global favorite callback while the repository is being constructed.
        changeFavoriteFlagFromDetailInfoFragment()
    }

    override suspend fun initialLoading(): Resource<Unit> {
        return try {
            typesMutex.withLock {
                // Starting from an empty list keeps a repeated call from adding every type twice.
                types = mutableListOf()
                val localTypes = typesCategoryStorage.read()
                // The stored list, which selectTypeEvent rewrites, wins; the network is asked only
                // when nothing is stored.
                if (localTypes.isNotEmpty()) {
                    localTypes.forEach {
                        types.add(it.map(mapper))
                    }
                } else {
                    fetchEventsRepository.loadAllType().forEach {
                        types.add(it.map(mapper))
                    }
                }
            }
            // Replaces every group, which drops any events loaded before.
            allEventsByType.value =
                types.map { eventDto -> mapper.mapAllEventsByTypeDtoToEntity(eventDto) }
            Resource.success(Unit)
        } catch (internetException: IOException) {
            Resource.internetError()
        } catch (e: Exception) {
            Resource.error(Throwable(e.message))
        }
    }

    private suspend fun filterState() {
        // Emits false when no filter parameter other than the search text and the default
        // isFinished is set.
        val userFilter = mapFromFilter - "text"
        // Example: {text=party, isFinished=false} minus text leaves {isFinished=false}, so false
        // is emitted; {isFinished=true} emits true.
        if (userFilter.isEmpty() || userFilter == mapOf("isFinished" to "false")) {
            filterIsActive.emit(false)
        } else {
            filterIsActive.emit(true)
        }
    }

    override suspend fun loadAllEvents(searchText: String, tagId: Int): Resource<Unit> {
        return try {
            Dispatchers.IO
            mapFromFilter = filterValueStorage.readMapFilter().toMutableMap()
            // Adds isFinished=false when the stored filter lacks the key.
            if (!mapFromFilter.containsKey("isFinished")) {
                mapFromFilter["isFinished"] = "false"
            }
            if (searchText.isNotBlank()) {
                // Copies the map and then puts text, so the search text replaces any stored text
                // entry.
                mapFromFilter = mutableMapOf<String, String>().apply {
                    putAll(mapFromFilter)
                    putAll(mapOf("text" to searchText))
                }
            }
            val response =
                fetchEventsRepository.loadAllEvents(
                    search = mapFromFilter,
                    eventTypeId = listOf(tagId),
                    sortedType = null
                )
            if (response.isSuccessful) {
                // A null body leaves events null, so the requested group is cleared and nothing is
                // merged.
                val events = response.body()?.content?.map { content ->
                    mapper.mapContentDtoToContentEntity(content)
                }
                // Empties the requested type's group first, so it ends up holding only the events
                // just fetched.
                clearAllEventsByType(tagId)
                allEventsByType.value =
                    allEventsByType.value.map { oldEvent: AllEventEntity ->
                        val mutableEntity = oldEvent.listContentEntity?.toMutableSet()
                        // Each fetched event is removed by id from every group and then added only
                        // where its eventType equals the group's typeName. Example: fetched id 7
                        // of type Concert drops an old id 7 from the Sport group and lands in
                        // Concert.
                        events?.forEach { newEvent ->
                            val findEventSameId =
                                mutableEntity?.firstOrNull { it.eventId == newEvent.eventId }
                            if (mutableEntity != null && findEventSameId != null) {
                                mutableEntity.remove(findEventSameId)
                            }
                            if (newEvent.eventType == oldEvent.typeName) {
                                mutableEntity?.add(newEvent)
                            }
                        }
                        // The set keeps insertion order, so surviving old events come first and
                        // new ones follow.
                        return@map oldEvent.copy(listContentEntity = mutableEntity?.toMutableList())
                    }.toMutableList()
            } else {
                // Returns before filterState, so no filter state is emitted on a failed response.
                return Resource.error(Throwable(ERROR_LOAD_EVENTS))
            }
            filterState()
            Resource.success(Unit)
        } catch (internetException: IOException) {
            Resource.internetError()
        } catch (e: Exception) {
            Resource.error(Throwable(e.message))
        }
    }

    override fun getEventsByType() = allEventsByType.asStateFlow()

    /**
     * Toggles checked on the matching type in both the flow and the types list, so calling twice
     * restores the original state, and then saves the whole types list.
     */
    override suspend fun selectTypeEvent(event: AllEventEntity) {
        val list = mutableListOf<AllEventEntity>()
        allEventsByType.value.forEach { item ->
            if (item.typeEventId == event.typeEventId) {
                list.add(item.copy(checked = !item.checked))
            } else {
                list.add(item)
            }
        }
        allEventsByType.value = list

        types.forEach { type ->
            if (type.id == event.typeEventId) type.type_checked = !type.type_checked
        }

        val localList = types.map {
            it.map(mapperEventTypeDtoToStorage)
        }

        typesCategoryStorage.save(localList)
    }

    /**
     * Returns the page to the caller and leaves allEventsByType unchanged; an absent coordinate is
     * sent as an empty map.
     */
    override suspend fun loadOneTypeEvents(
        eventTypeId: Int,
        page: Int,
        size: Int,
        sortedType: EventSorted?,
        coordinate: Map<String, Double>?
    ): Resource<List<ContentEntity>> {
        return try {
            val response = fetchEventsRepository.loadAllEvents(
                search = mapFromFilter,
                eventTypeId = listOf(eventTypeId),
                page = page,
                size = size,
                sortedType = sortedType?.name,
                coordinate = coordinate ?: emptyMap()
            )
            val events = if (response.isSuccessful && response.body() != null) {
                response.body()!!.content.map {
                    mapper.mapContentDtoToContentEntity(it)
                }
            } else {
                // Thrown on purpose so that the generic catch turns it into an error result
                // carrying this message.
                throw Exception("Не получилось загрузить события")
            }
            filterState()
            Resource.success(events)
        } catch (internetException: InternetException) {
            Resource.internetError()
        } catch (e: Exception) {
            Resource.error(Throwable(e.localizedMessage))
        }
    }

    /**
     * Calls the service with the bearer token and user id; with updateFeed false the flow is not
     * changed.
     */
    override suspend fun removeFromFavorite(eventId: Int, updateFeed: Boolean): Resource<Unit> {
        val response = service.removeFromFavorite(myToken, myId, eventId)
        return if (response.isSuccess()) {
            if (updateFeed) {
                // Only the element with the matching id is cast to ContentEntity and copied with
                // favoriteEvent false; every other element is kept as it is.
                allEventsByType.emit(allEventsByType.value.map {
                    it.copy(
                        listContentEntity = it.listContentEntity?.map { contentEntityBase ->
                            if (contentEntityBase.eventId == eventId)
                                (contentEntityBase as ContentEntity).copy(
                                    favoriteEvent = false
                                )
                            else contentEntityBase
                        }
                    )
                })
            }
            Resource.success(Unit)
        } else {
            // A failed response becomes internetError when it is a network error and an error with
            // a fixed message otherwise.
            if (response.isNetworkError()) {
                Resource.internetError()
            } else {
                Resource.error(Throwable(ERROR_REMOVE_FROM_FAVORITE))
            }
        }
    }

    override suspend fun addToFavorite(eventId: Int, updateFeed: Boolean): Resource<Unit> {
        // The user id goes into the body as a string, which is "0" when no id is stored.
        val body = FavoriteBodyDto(user_id = myId.toString(), event_id = eventId)
        val response = service.addToFavorite(myToken, body)
        return if (response.isSuccess()) {
            if (updateFeed) {
                // Same rewrite as in removeFromFavorite, setting favoriteEvent to true on the
                // matching id.
                allEventsByType.emit(allEventsByType.value.map {
                    it.copy(
                        listContentEntity = it.listContentEntity?.map { contentEntityBase ->
                            if (contentEntityBase.eventId == eventId) (contentEntityBase as ContentEntity).copy(
                                favoriteEvent = true
                            )
                            else contentEntityBase
                        }
                    )
                })
            }
            Resource.success(Unit)
        } else {
            if (response.isNetworkError()) {
                Resource.internetError()
            } else {
                Resource.error(Throwable(ERROR_ADD_TO_FAVORITE))
            }
        }
    }

    private fun changeFavoriteFlagFromDetailInfoFragment() {
        // The pair's first value is converted with toInt and compared to event ids, and its second
        // value is the new flag. In a group containing that id, every element is cast to
        // ContentEntity and only the matching one gets the flag. Groups without the id are copied
        // with their list unchanged.
        calBackFavoriteFromDetailInfoToFeedFragment = { favoriteEvent ->
            val list = mutableListOf<AllEventEntity>()
            allEventsByType.value.forEach { oldEvents ->
                if (oldEvents.listContentEntity?.map { list -> list.eventId }
                        ?.contains(favoriteEvent.first.toInt()) == true) {
                    val newList = oldEvents.listContentEntity?.map { contentEntity ->
                        (contentEntity as ContentEntity).copy(
                            favoriteEvent = if (contentEntity.eventId == favoriteEvent.first.toInt()) favoriteEvent.second
                            else contentEntity.favoriteEvent
                        )
                    }
                    list.add(oldEvents.copy(listContentEntity = newList))
                } else {
                    list.add(oldEvents.copy(listContentEntity = oldEvents.listContentEntity))
                }
            }
            allEventsByType.value = list
        }
    }

    override fun isFilterUsed(): SharedFlow<Boolean> = filterIsActive.asSharedFlow()

    private fun clearAllEventsByType(tagId: Int) {
        // The group whose typeEventId equals tagId gets an empty list even when its list was null,
        // and all other groups keep their lists.
        allEventsByType.value = allEventsByType.value.map { oldEvent ->
            oldEvent.copy(
                listContentEntity = if (tagId == oldEvent.typeEventId) emptyList() else oldEvent.listContentEntity
            )
        }
    }

    companion object {
        private const val EMPTY_ID = 0
        private const val ADD_TO_TOKEN = "Bearer"
        private const val ERROR_REMOVE_FROM_FAVORITE = "Не получилось удалить из избранного"
        private const val ERROR_ADD_TO_FAVORITE = "Не получилось добавить в избранное"
        private const val ERROR_LOAD_EVENTS = "Не получилось загрузить события"
    }
}
