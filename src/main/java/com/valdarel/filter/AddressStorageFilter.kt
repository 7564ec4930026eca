/*
 * Stores an address filter in a private SharedPreferences file. Base implements Mutable, which
 * combines the Save, Read and Clear roles. Each save writes its keys with apply, so the writes are
 * asynchronous. Reads fill in defaults for missing keys, and readAddress builds one AddressFilter
 * from the name, coordinates, radius and zoom. Double values go through the putDouble and
 * getDouble extension pair at the end of Base.
 */
package com.valdarel.filter

import android.content.Context
import android.content.SharedPreferences

/**
 * AddressStorageFilter - это интерфейс, который позволяет читать, сохранять и очищать адреса
 * Методы:
 * - read() для чтения
 * - save(data: String, s: Float) для сохранения
 * - clear() для очистки адреса
 */
interface AddressStorageFilter {

    interface Save {

        fun save(data: String, s: Float)

        fun save(longitude: Double, latitude: Double)

        fun saveZoom(zoom: Float)

        fun saveRadius(radius: Float)

        fun isEmpty(): Boolean
    }

    interface Read {

        fun read(): String

        fun readAddress(): AddressFilter

        fun readZoom(): Float
    }

    interface Clear {

        fun clear()
    }

    interface Mutable: Save, Read, Clear

    class Base(
        context: Context
    ) : Mutable {

        private val sharedPreferences = context.getSharedPreferences(ADDRESS_FILE_NAME, Context.MODE_PRIVATE)


        /**
         * The address text and the radius are written in two separate edits, and each apply queues
         * its own write.
         */
        override fun save(data: String, radius: Float) {

            sharedPreferences
                .edit()
                .putString(ADDRESS_KEY, data)
                .apply()

            sharedPreferences
                .edit()
                .putFloat(RADIUS_LOCATION_KEY, radius)
                .apply()
        }

        /**
         * Longitude and latitude are each stored through putDouble as raw long bits.
         */
        override fun save(
            longitude: Double,
            latitude: Double
        ) {

            sharedPreferences
                .edit()
                .putDouble(LONGITUDE_LOCATION_KEY, longitude)
                .apply()

            sharedPreferences
                .edit()
                .putDouble(LATITUDE_LOCATION_KEY, latitude)
                .apply()
        }


        override fun saveZoom(zoom: Float) {

            sharedPreferences
                .edit()
                .putFloat(ZOOM, zoom)
                .apply()
        }

        override fun saveRadius(radius: Float) {

            sharedPreferences
                .edit()
                .putFloat(RADIUS_LOCATION_KEY, radius)
                .apply()
        }

        /**
         * Returns an empty string when no address is stored.
         */
        override fun read() : String {

            return sharedPreferences
                .getString(ADDRESS_KEY, "")
                .toString()
        }

        override fun readZoom(): Float {

            return sharedPreferences
                .getFloat(ZOOM, 15.0f)
        }

        override fun readAddress(): AddressFilter {

            // Missing coordinates come back as Double.MIN_VALUE, the smallest positive double, not
            // as null or zero.
            val latitude = sharedPreferences.getDouble(LATITUDE_LOCATION_KEY, Double.MIN_VALUE)

            val longitude = sharedPreferences.getDouble(LONGITUDE_LOCATION_KEY, Double.MIN_VALUE)

            // When no radius is stored, the default is 3 * 2 * 100 = 600.
            val radius = sharedPreferences.getFloat(RADIUS_LOCATION_KEY, 3*2f*100f)

            val zoom = sharedPreferences.getFloat(ZOOM, 15f)

            return AddressFilter(
                read(),
                latitude,
                longitude,
                radius,
                zoom
            )
        }

        /**
         * Removes every key in the file, including zoom and radius, not only the address.
         */
        override fun clear() {

            sharedPreferences
                .edit()
                .clear()
                .apply()
        }

        /**
         * The default here is the string "null", so this returns true when no address key exists,
         * and also when the literal text "null" was saved.
         */
        override fun isEmpty(): Boolean {

            return sharedPreferences
                .getString(ADDRESS_KEY, "null")
                .toString() == "null"
        }

        // SharedPreferences has no double type, so the raw bits are stored as a long
        fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor {
            return putLong(key, java.lang.Double.doubleToRawLongBits(value))
        }

        private fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double {
            // The default is encoded to bits and decoded back, so a missing key returns exactly
            // defaultValue.
            return java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
        }

    }

    /**
     * Keys and file name shared by every Base; ZOOM is read by both readZoom and readAddress with
     * the same default of 15.
     */
    companion object {

        @Deprecated("")
        const val ZOOM = "zoom"

        @Deprecated("")
        const val LATITUDE_LOCATION_KEY = "latitude_filter"

        @Deprecated("")
        const val LONGITUDE_LOCATION_KEY = "longitude_filter"

        @Deprecated("")
        const val RADIUS_LOCATION_KEY = "radius_filter"

        @Deprecated("")
        const val ADDRESS_KEY = "address_key_filter"

        @Deprecated("")
        const val ADDRESS_FILE_NAME = "address_filter"

    }
}
