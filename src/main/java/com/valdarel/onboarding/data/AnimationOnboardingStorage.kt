/*
 * Keeps two lists of event-type DTOs, one for the light theme and one for the dark, as JSON
 * strings in a private SharedPreferences file. Callers can depend on just Save, Read, Clear or
 * Empty, and Mutable joins all four for Base. Saving encodes with kotlinx Json and writes with
 * apply. Reading decodes the same key back, while the emptiness checks only test whether the
 * stored string is blank, without decoding it.
 */
package com.valdarel.onboarding.data

import android.content.Context
import android.content.SharedPreferences
import com.valdarel.onboarding.data.dto.TypesCategoriesEventsDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

interface AnimationOnboardingStorage {

    interface Save {
        fun saveLight(data: List<TypesCategoriesEventsDto>)
        fun saveDark(data: List<TypesCategoriesEventsDto>)
    }

    interface Read {
        fun readLight(): List<TypesCategoriesEventsDto>
        fun readDark(): List<TypesCategoriesEventsDto>
    }

    interface Clear {
        fun clear()
    }

    interface Empty {
        fun isEmptyLight(): Boolean
        fun isEmptyDark(): Boolean
    }

    interface Mutable : Save, Read, Clear, Empty

    class Base(context: Context) : Mutable {
        private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(ANIMATION_ONBOARDING_NAME, Context.MODE_PRIVATE)

        /**
         * apply updates the in-memory preferences at once and writes to disk in the background, so
         * a read right after this sees the new list.
         */
        override fun saveLight(data: List<TypesCategoriesEventsDto>) {
            sharedPreferences.edit()
                .putString(
                    ANIMATION_ONBOARDING_LIGHT_KEY,
                    Json.encodeToString(data)
                )
                .apply()
        }

        override fun saveDark(data: List<TypesCategoriesEventsDto>) {
            sharedPreferences.edit()
                .putString(
                    ANIMATION_ONBOARDING_DARK_KEY,
                    Json.encodeToString(data)
                )
                .apply()
        }

        override fun readLight(): List<TypesCategoriesEventsDto> {
            // A missing key yields the default "", which takeIf turns into null, so the result is
            // emptyList. A non-blank value is decoded, and malformed JSON throws from
            // decodeFromString instead of giving an empty list.
            return sharedPreferences.getString(ANIMATION_ONBOARDING_LIGHT_KEY, "").takeIf { it.isNullOrBlank().not() }
                ?.let { Json.decodeFromString(ListSerializer(TypesCategoriesEventsDto.serializer()), it) }
                ?: emptyList()
        }

        override fun readDark(): List<TypesCategoriesEventsDto> {
            return sharedPreferences.getString(ANIMATION_ONBOARDING_DARK_KEY, "").takeIf { it.isNullOrBlank().not() }
                ?.let { Json.decodeFromString(ListSerializer(TypesCategoriesEventsDto.serializer()), it) }
                ?: emptyList()
        }

        override fun clear() {
            // Removes every key in this preferences file, so both lists read back as empty
            // afterwards.
            sharedPreferences.edit().clear().apply()
        }

        override fun isEmptyLight(): Boolean {
            // Only the raw string is tested. A saved empty list is stored as "[]", which is not
            // blank, so this returns false even though readLight returns an empty list.
            val res = sharedPreferences.getString(ANIMATION_ONBOARDING_LIGHT_KEY, "")
            return res.isNullOrBlank()
        }

        override fun isEmptyDark(): Boolean {
            val res = sharedPreferences.getString(ANIMATION_ONBOARDING_DARK_KEY, "")
            return res.isNullOrBlank()
        }
    }

    companion object {
        const val ANIMATION_ONBOARDING_DARK_KEY = "animation_onboarding_dark_key"

        const val ANIMATION_ONBOARDING_LIGHT_KEY = "animation_onboarding_light_key"

        const val ANIMATION_ONBOARDING_NAME = "animation_onboarding_name"
    }
}
