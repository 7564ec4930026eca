/*
 * Lists the sort orders for events and makes each one Parcelable by writing its constant name as a
 * string and reading it back.
 */
package com.example.feed.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class EventSorted : Parcelable {
    DATE,
    DISTANCE,
    ALCOHOL;

    companion object CREATOR : Parcelable.Creator<EventSorted> {
        override fun createFromParcel(parcel: Parcel): EventSorted {
            // Throws if the string read is null or matches no constant name, so it must read what
            // writeToParcel wrote.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EventSorted?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
