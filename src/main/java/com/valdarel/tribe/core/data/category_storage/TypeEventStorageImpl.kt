/*
 * Stores the event type list as a single JSON string in a private SharedPreferences file. Each
 * save overwrites the whole list, so reset and select-all reload the list, copy every item with a
 * new checked flag and save it back. A missing, blank or unreadable value reads as an empty list.
 */
package com.valdarel.tribe.core.data.category_storage

import android.content.Context
import android.content.SharedPreferences

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class TypeEventStorageImpl(context: Context) : TypeEventStorage {
  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences(TYPE_EVENTS_FILE_NAME, Context.MODE_PRIVATE)

  override fun read(): List<EventTypeDto> {
    val data = sharedPreferences.getString(TYPE_EVENTS_KEY, "").toString()
    return if (data.isBlank()) {
      emptyList()
    } else {
      try {
        Json.decodeFromString(ListSerializer(EventTypeDto.serializer()), data)
      } catch (e: IllegalArgumentException) {
        emptyList()
      }
    }
  }

  override fun readSelectedIds(): List<Int> =
    read().mapNotNull { item ->
      if (item.checked) item.id else null
    }

  override fun save(data: List<EventTypeDto>) {
    sharedPreferences
      .edit()
      .putString(
        TYPE_EVENTS_KEY,
        Json.encodeToString(
          serializer = ListSerializer(elementSerializer = EventTypeDto.serializer()),
          value = data,
        ),
      )
      .apply()
  }

  override fun clear() {
    sharedPreferences.edit().clear().apply()
  }

  override fun reset() {
    save(read().map { it.copy(checked = false) })
  }

  override fun setAllSelected() {
    save(read().map { it.copy(checked = true) })
  }

  private companion object {
    const val TYPE_EVENTS_FILE_NAME = "type_events_storage"
    const val TYPE_EVENTS_KEY = "type_events_storage_key"
  }
}
