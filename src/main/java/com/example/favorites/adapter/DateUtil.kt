/*
 * Turns a timestamp string into display strings: a day-month-year date whose month name comes from
 * a string array resource, and an hours-and-minutes time, both read by splitting on "T", "-" and
 * ":".
 */
package com.example.favorites.adapter

import android.content.Context
import com.example.favorites.R

class DateUtil(private val context: Context) {

    // Expects "yyyy-MM-ddT..." and formats it as "dd <month name>, yyyy"
    fun getDate(fullDate: String?): String? {
        val arrayFirst = fullDate?.split("T")?.getOrNull(0)
        val year = arrayFirst?.split("-")?.getOrNull(0)
        val day = arrayFirst?.split("-")?.getOrNull(2)
        val month = arrayFirst?.split("-")?.getOrNull(1)
        // Month strings "01" to "11" pick entries 0 to 10; any other value, including null or
        // "12", picks entry 11, so the resource array needs at least twelve items. For example,
        // month "03" gives monthArray[2].
        val monthArray = context.resources.getStringArray(R.array.month_array)
        val monthValue = when (month) {
            "01" -> monthArray[0]
            "02" -> monthArray[1]
            "03" -> monthArray[2]
            "04" -> monthArray[3]
            "05" -> monthArray[4]
            "06" -> monthArray[5]
            "07" -> monthArray[6]
            "08" -> monthArray[7]
            "09" -> monthArray[8]
            "10" -> monthArray[9]
            "11" -> monthArray[10]
            else -> monthArray[11]
        }

        return "$day $monthValue, $year"
    }

    // Extracts "HH:mm" from the time part after "T"
    fun getTime(fullDate: String?): String? {
        // Anything after the minutes, such as seconds, is dropped; if the input or a part is
        // missing, the template writes the word null in its place.
        val arraySecond = fullDate?.split("T")?.getOrNull(1)
        val hour = arraySecond?.split(":")?.getOrNull(0)
        val min = arraySecond?.split(":")?.getOrNull(1)

        return "$hour:$min"
    }
}
