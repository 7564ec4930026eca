/*
 * Keeps two lists of choice-event categories, one light and one dark, as Gson JSON strings under
 * separate keys of one private SharedPreferences file. Each save replaces the whole stored string,
 * each read parses it back, and the empty checks only test whether a string is stored; Base serves
 * every small interface that Mutable combines.
 */
package com.dranorex.choice_type_event.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranorex.choice_type_event.data.dto.TypesCategoriesChoiceEvents

interface AnimationChoiceEventStorage {
    interface Save {
        fun saveLight(data: List<TypesCategoriesChoiceEvents>)
        fun saveDark(data: List<TypesCategoriesChoiceEvents>)
    }

    interface Read {
        fun readLight(): List<TypesCategoriesChoiceEvents>
        fun readDark(): List<TypesCategoriesChoiceEvents>
    }

    interface Clear{
        fun clear()
    }

    interface Empty {
        fun isEmptyLight(): Boolean
        fun isEmptyDark(): Boolean
    }

    interface Mutable : Save, Read, Clear, Empty

    class Base(
        context: Context
    ) : Mutable {
        private val sharedPreferences: SharedPreferences = context
            .getSharedPreferences(ANIMATION_CHOICE_EVENT_FILE_NAME, Context.MODE_PRIVATE)

        override fun saveLight(data: List<TypesCategoriesChoiceEvents>) {
            val str = Gson().toJson(data)
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // an immediate read sees the new list.
            sharedPreferences.edit().putString(ANIMATION_CHOICE_EVENT_LIGHT_KEY, str).apply()
        }

        override fun saveDark(data: List<TypesCategoriesChoiceEvents>) {
            val str = Gson().toJson(data)
            sharedPreferences.edit().putString(ANIMATION_CHOICE_EVENT_DARK_KEY, str).apply()
        }

        override fun readLight(): List<TypesCategoriesChoiceEvents> {
            // With nothing stored, the empty default is what reaches Gson, so callers check
            // isEmptyLight before reading.
            val str = sharedPreferences.getString(ANIMATION_CHOICE_EVENT_LIGHT_KEY, "").toString()
            // The anonymous TypeToken subclass keeps the List element type that erasure would
            // drop, so Gson builds TypesCategoriesChoiceEvents objects.
            val type = object : TypeToken<List<TypesCategoriesChoiceEvents>>() {}.type
            return Gson().fromJson(str, type)
        }

        override fun readDark(): List<TypesCategoriesChoiceEvents> {
            val str = sharedPreferences.getString(ANIMATION_CHOICE_EVENT_DARK_KEY, "").toString()
            val type = object : TypeToken<List<TypesCategoriesChoiceEvents>>() {}.type
            return Gson().fromJson(str, type)
        }

        override fun clear() {
            sharedPreferences.edit().clear().apply()
        }

        override fun isEmptyLight(): Boolean =
            sharedPreferences.getString(ANIMATION_CHOICE_EVENT_LIGHT_KEY, "").toString() == ""

        override fun isEmptyDark(): Boolean =
            sharedPreferences.getString(ANIMATION_CHOICE_EVENT_DARK_KEY, "").toString() == ""
    }

    companion object {
        const val ANIMATION_CHOICE_EVENT_FILE_NAME = "animation_choice_event_file_name"
        const val ANIMATION_CHOICE_EVENT_LIGHT_KEY = "value_filter_events_light_key"
        const val ANIMATION_CHOICE_EVENT_DARK_KEY = "value_filter_events_dark_key"
    }
}
