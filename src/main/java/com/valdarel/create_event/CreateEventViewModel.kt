/*
 * Holds the shared state of a two-screen flow for creating and editing an event, and sends its
 * network work through CreateEventRepository. Results travel through StateFlows: firstScreenState
 * reports loading of tags and of an event to edit, and secondScreenState reports avatar upload,
 * create and update outcomes. After each repository call the code reads the repository's error
 * flow. A null value there counts as success, and an error's type picks the network, API or
 * unknown state. Plain var fields carry form data between the screens, and clearModel resets most
 * of them before the flow is reused.
 */
package com.valdarel.create_event

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.create_event.adapter_tags.TagsEntity
import com.valdarel.create_event.data.dto.ContactInfo
import com.valdarel.create_event.data.dto.CreateEventAvatarBodyDto
import com.valdarel.create_event.data.dto.CreateEventBodyDto
import com.valdarel.create_event.data.dto.EditEventDto
import com.valdarel.create_event.data.dto.EventAddress
import com.valdarel.create_event.data.dto.TagItemDto
import com.valdarel.create_event.data.dto.UpdateEventDto
import com.valdarel.create_event.data.repository.CreateEventRepository
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.util.Collections

class CreateEventViewModel(
    private val createEventRepository: CreateEventRepository,
    private val applicationToken: ApplicationToken
) : ViewModel() {

    private val _secondScreenState: MutableStateFlow<SecondScreenState?> =
        MutableStateFlow(null)
    val secondScreenState: StateFlow<SecondScreenState?> = _secondScreenState

    fun setSecondScreenState(value: SecondScreenState?) {
        _secondScreenState.value = value
    }

    private val _firstScreenState: MutableStateFlow<FirstScreenState?> =
        MutableStateFlow(null)
    val firstScreenState = _firstScreenState.asStateFlow()

    fun setFirstScreenState(state: FirstScreenState) {
        _firstScreenState.value = state
    }

    /**
     * Null until changeUri or addEmptyImages stores a list, and set back to null by clearModel.
     */
    private val _eventImageList = MutableStateFlow<List<Uri>?>(null)
    val eventImageList = _eventImageList.asStateFlow()

    private val _editEvent = MutableStateFlow<EditEventDto?>(null)
    val editEvent = _editEvent.asStateFlow()

    fun updateEventValue(editEventDto: EditEventDto) {
        _editEvent.value = editEventDto
    }

    private val _address = MutableStateFlow<EventAddress?>(null)
    val address = _address.asStateFlow()

    fun updateEventAddress(eventAddress: EventAddress) {
        _address.value = eventAddress
    }

    fun changeUri(uriList: List<Uri>) {
        _eventImageList.value = uriList
    }

    /**
     * Fills three slots with the same uri, giving [uri, uri, uri].
     */
    fun addEmptyImages(uri: Uri) {
        _eventImageList.value = mutableListOf(uri, uri, uri)
    }


    private val _tags = MutableStateFlow<List<TagsEntity>?>(null)
    val tag = _tags.asStateFlow()

    /**
     * Toggles the checked flag of a tag matched by name, not by id.
     */
    fun chooseInterest(interest: TagsEntity) {
        val checkedList = _tags.value?.toMutableList() ?: mutableListOf()
        // A null id marks a tag added through addNewTag, so its name is removed from the names to
        // create whichever way it is toggled. MutableList.remove drops only the first matching
        // entry.
        if(interest.id == null) {
            newTagNamesSet.remove(interest.name)
        }
        // Every tag whose name equals the chosen one flips, so two tags that share a name change
        // together.
        _tags.value = checkedList.map { if (it.name == interest.name) it.copy(checked = !it.checked) else it }
    }

    /**
     * Loads an existing event into the edit state and reports progress on firstScreenState, from
     * EditEventLoading to loaded or an error state.
     */
    fun getEventToEdit(eventId: Long, organizerId: String):Job{
      return viewModelScope.launch {
          _firstScreenState.value = FirstScreenState.EditEventLoading
          // Calling async and then await at once keeps the call sequential, so the error check
          // below sees the result of this request.
          val data = async { createEventRepository.getEventToEdit(eventId, organizerId)}.await()
          // These lists are written before the error check runs. On a failure that returns null
          // data they become empty.
          editEventTagList = data?.eventTags?.map { it.id } ?: emptyList()
          editEventGuestList = data?.invitations?.map { it.userId } ?: emptyList()
          defaultAvatarList = data?.avatarUrls?.toMutableList() ?: emptyList()
          // first() suspends until the error flow emits a value, and a null value means the load
          // succeeded.
          createEventRepository.getErrors().first().also { error ->
              when (error) {
                  null -> {
                      _firstScreenState.value = FirstScreenState.EditEventLoaded
                      _editEvent.value = data
                      _address.value = data?.addressDto
                      setFirstStart(false)
                  }

                  else -> {
                      when (error.type) {
                          TypeErrors.NETWORK -> _firstScreenState.value =
                              FirstScreenState.NetworkErrorLoadEditEvent

                          TypeErrors.API -> _firstScreenState.value =
                              FirstScreenState.ApiErrorLoadEditEvent(error.code)

                          else -> _firstScreenState.value =
                              FirstScreenState.UnknownErrorLoadEditEvent
                      }
                  }
              }
          }
      }
    }

    /**
     * Marks each tag as highlighted when its name contains text, using a case-sensitive match. For
     * example, "ru" highlights neither "Run" nor "Art", and an empty text highlights every tag. If
     * no tags were loaded, an empty list is stored.
     */
    fun searchTags(text:String):Job{
        return viewModelScope.launch {
            val list = mutableListOf<TagsEntity>()
            _tags.value?.forEach {
                if(!it.name.contains(text)){
                    list.add(it.copy(highlighted = false))
                } else {
                    list.add(it.copy(highlighted = true))
                }
            }
            _tags.value = list
        }
    }

    /**
     * Turns server tags into TagsEntity items built with the same positional flags, false and
     * true, and sets the LoadingTags state while doing so.
     */
    private fun handelTags(listTags: List<TagItemDto>): List<TagsEntity> {
        _firstScreenState.value = FirstScreenState.LoadingTags
        // In edit mode a tag starts checked only when its id is among the loaded event's tag ids.
        // This branch does not remove duplicates.
        if(ifEdit) {
            var list = _editEvent.value?.eventTags?.map { it.id }
            return listTags.map { TagsEntity(it.name, false, it.id, true) }.map { if(it.id != null) it.copy(checked = list?.contains(it.id) ?: false) else it.copy(checked = false) }
        }
        // distinctBy keeps the first occurrence of each id, so ids [1, 1, 2] give two entities.
        val uniqueFrom = listTags.distinctBy { it.id }

        return uniqueFrom.map { TagsEntity(it.name, false, it.id, true) }
    }

    fun getEventTags(id: Int): Job {
        return viewModelScope.launch {
            // Tags load only once. After clearModel sets _tags back to null, a new call loads them
            // again.
            if (_tags.value != null) return@launch
            val liste = async { createEventRepository.getTags(id) }.await()
            createEventRepository.getErrors().first().also { error ->
                when (error) {
                    null -> {
                        // handelTags sets LoadingTags, which TagsLoaded replaces right after.
                        val list = handelTags(liste)
                        _tags.value = list
                        _firstScreenState.value = FirstScreenState.TagsLoaded
                    }

                    else -> {
                        when (error.type) {
                            TypeErrors.NETWORK -> _firstScreenState.value =
                                FirstScreenState.TagsNetworkError

                            TypeErrors.API -> _firstScreenState.value =
                                FirstScreenState.TagsApiError(error.code)

                            else -> _firstScreenState.value =
                                FirstScreenState.TagsUnknownError
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the create request between screens, and clearModel sets it back to null.
     */
    var createEventBodyDto: CreateEventBodyDto? = null

    fun createEvent(event: CreateEventBodyDto): Job {
        return viewModelScope.launch {
            val response =
                createEventRepository.createEvent(event = event)
            // firstOrNull also yields null when the error flow completes without emitting, and
            // this case counts as success.
            createEventRepository.getErrors().firstOrNull().also { error ->
                when (error) {
                    null -> {
                        _secondScreenState.value = SecondScreenState.EventResponse(response)
                    }

                    else ->
                        when (error.type) {
                            TypeErrors.API -> _secondScreenState.value =
                                SecondScreenState.ApiError(error.code)

                            TypeErrors.NETWORK -> _secondScreenState.value =
                                SecondScreenState.NetworkError

                            else -> _secondScreenState.value =
                                SecondScreenState.UnknownError
                        }
                }
            }
        }
    }

    /**
     * Returns only checked tags that have a server id. Tags added locally have a null id and are
     * tracked by name in newTagNamesSet.
     */
    fun getTagIdSet(): Set<Long> {
        val setId = mutableSetOf<Long>()
        _tags.value?.filter { it.checked }?.forEach { tag ->
            tag.id?.let { setId.add(it) }
        }
        return setId
    }

    /**
     * A list, not a set: addNewTag appends a name even when it is already present.
     */
    var newTagNamesSet: MutableList<String> = mutableListOf()

    var avatarListToCreate = emptyList<String>()

    fun addNewTag(tagsEntity: TagsEntity) {
        val checkedNullList = _tags.value ?: emptyList()
        val checkedList = checkedNullList.toMutableList()
        // Duplicates are judged by name. An existing tag with the same name keeps its place and
        // flags, but the name is still appended below.
        if (checkedList.find { it.name == tagsEntity.name } == null) {
            checkedList.add(tagsEntity)
        }
        newTagNamesSet.add(tagsEntity.name)
        _tags.value = checkedList
    }

    val userId: String
        get() = applicationToken.userId.toString()


    var eventStartTime = ""
    var eventEndTime = ""

    /**
     * Outside code can change this only through setFirstStart. getEventToEdit clears it after a
     * successful load.
     */
    var firstStart = true
        private set


    fun setFirstStart(value: Boolean) {
        firstStart = value
    }

    /**
     * Uploads one image and returns the server response string. On any failure it returns an empty
     * string, which getEventAvatarUrls checks with isEmpty, after putting an error into
     * secondScreenState.
     */
    private suspend fun createEventAvatar(uri: Uri): String {
        val bodyAvatarByteArray =
            createEventRepository.compressImageAndConvertToByteArray(uri)
                ?: return "".also { _secondScreenState.value = SecondScreenState.UnknownError }
        val bodyAvatarDto = CreateEventAvatarBodyDto(
            avatarContentType = "image/jpeg",
            avatarData = bodyAvatarByteArray
        )
        val response = createEventRepository.createEventAvatar(avatar = bodyAvatarDto)

        createEventRepository.getErrors().firstOrNull().also { error ->
            when (error) {
                null -> {
                    return response
                }

                else ->
                    when (error.type) {
                        TypeErrors.API -> _secondScreenState.value =
                            SecondScreenState.ApiError(error.code)

                        TypeErrors.NETWORK -> _secondScreenState.value =
                            SecondScreenState.NetworkError

                        else -> _secondScreenState.value =
                            SecondScreenState.UnknownError
                    }
            }
        }
        return ""
    }

    /**
     * Uploads all uris at once, with one child coroutine each on Dispatchers.IO.
     */
    suspend fun getEventAvatarUrls(uriList: List<Uri>): List<String> {
        // A synchronized list is used because the children add to it from IO threads at the same
        // time.
        val resultList = Collections.synchronizedList(mutableListOf<String>())
        coroutineScope {
            val jobList = uriList.map { uri ->
                launch(Dispatchers.IO) {
                    val url = createEventAvatar(uri)
                    if (url.isEmpty()) {
                        // a failed upload drops the collected urls and stops the other uploads
                        resultList.clear()
                        this@coroutineScope.cancel()
                    } else {
                        // Urls are added in the order the uploads finish, which can differ from
                        // the order of uriList.
                        resultList.add(url)
                    }
                }
            }
            // Waits for every upload before the scope returns the collected list.
            jobList.joinAll()
        }
        return resultList
    }

    /**
     * ifEdit switches handelTags to pre-checking the edited event's tags, and clearModel resets
     * both flags.
     */
    var ifDelete = false
    var ifEdit = false

    var updateEventBodyDto: UpdateEventDto? = null
    /**
     * Mirrors createEvent, but a success is published as UpdatedEvent with the repository's
     * response.
     */
    fun updateEvent(event: UpdateEventDto): Job {
        return viewModelScope.launch {
            val response =
                createEventRepository.updateEvent(event = event)
            createEventRepository.getErrors().firstOrNull().also { error ->
                when (error) {
                    null -> {
                        _secondScreenState.value = SecondScreenState.UpdatedEvent(response)
                    }

                    else ->
                        when (error.type) {
                            TypeErrors.API -> _secondScreenState.value =
                                SecondScreenState.ApiError(error.code)

                            TypeErrors.NETWORK -> _secondScreenState.value =
                                SecondScreenState.NetworkError

                            else -> _secondScreenState.value =
                                SecondScreenState.UnknownError
                        }
                }
            }
        }
    }

    /**
     * This class itself writes only editEventTagList, editEventGuestList and defaultAvatarList,
     * all from the loaded edit event. The add and delete lists are public vars for other code to
     * fill.
     */
    var editEventTagList = emptyList<Long>()
    var editEventTagListToDelete = emptyList<Long>()
    var editEventTagListToAdd = emptyList<Long>()
    var editEventGuestList = emptyList<Long>()
    var editEventGuestListToDelete = emptyList<Long>()
    var editEventGuestListToAdd = emptyList<Long>()
    var defaultAvatarList = emptyList<String>()
    var editEventImageListToAdd = emptyList<String>()
    var editEventImageListToDelete = emptyList<String>()

    var addGuestFirstTime = true
    var contactInfo = emptyList<ContactInfo>()

    /**
     * Resets the flows, form fields and flags so the next create or edit starts from the initial
     * state. defaultAvatarList, editEventImageListToAdd and editEventImageListToDelete are not
     * reset here and keep their values.
     */
    fun clearModel(){
        _firstScreenState.value = null
        _secondScreenState.value = null
        _address.value = null
        _editEvent.value = null
        _eventImageList.value = null
        _tags.value = null
        newTagNamesSet.clear()
        ifDelete = false
        editEventTagList = emptyList()
        editEventTagListToDelete = emptyList()
        editEventTagListToAdd = emptyList()
        editEventGuestList = emptyList()
        editEventGuestListToAdd = emptyList()
        editEventGuestListToDelete = emptyList()
        firstStart = true
        addGuestFirstTime = true
        ifEdit = false
        createEventBodyDto = null
        updateEventBodyDto = null
        contactInfo = emptyList()
        eventEndTime = ""
        eventStartTime = ""
        avatarListToCreate = emptyList()
    }
}
