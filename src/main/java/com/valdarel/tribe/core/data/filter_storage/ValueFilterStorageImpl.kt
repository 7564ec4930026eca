/*
 * Persists one filter value object as JSON under a single key in a private SharedPreferences file.
 * Reads fall back to the default object when the stored text is missing, blank or fails to decode,
 * and the map view is derived from that decoded object.
 */
package com.valdarel.tribe.core.data.filter_storage

import android.content.Context
import android.content.SharedPreferences

import com.valdarel.tribe.core.data.filter_storage.dto.ValueFilterDTO

import kotlinx.serialization.json.Json

class ValueFilterStorageImpl(context: Context) : ValueFilterStorage {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(VALUE_FILTER_EVENTS_FILE_NAME, Context.MODE_PRIVATE)

    override fun readMapFilter(): Map<String, String> = readValueFilterDTO().toMap()

    override fun clear() {
        // Wipes the whole file, so the next read yields the default object.
        sharedPreferences.edit().clear().apply()
    }

    override fun saveValueFilterToStorage(valuesFilter: ValueFilterDTO) {
        sharedPreferences.edit().putString(
            VALUE_FILTER_EVENTS_KEY,
            Json.encodeToString(ValueFilterDTO.serializer(), valuesFilter),
        ).apply()
    }

    override fun readValueFilterDTO(): ValueFilterDTO {
        // A missing key yields the empty default, which the blank check below turns into the
        // default object.
        val json = sharedPreferences.getString(VALUE_FILTER_EVENTS_KEY, "").toString()
        return if (json.isBlank()) {
            ValueFilterDTO.createDefault()
        } else {
            try {
                Json.decodeFromString(ValueFilterDTO.serializer(), json)
            } catch (e: Exception) {
                ValueFilterDTO.createDefault()
            }
        }
    }

    private companion object {

        const val VALUE_FILTER_EVENTS_FILE_NAME = "value_filter_events"
        const val VALUE_FILTER_EVENTS_KEY = "value_filter_events_key"
    }
}
