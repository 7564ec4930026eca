/*
 * Enumerates error kinds, with comments grouping some of them into sections, and makes each
 * constant Parcelable. Writing to a parcel stores only the constant's name string, and CREATOR
 * reads it back through valueOf. Renaming a constant therefore stops parcels written under the old
 * name from being read.
 */
package com.valdarel.tribe.core.errors

import android.os.Parcel
import android.os.Parcelable

enum class ErrorType : Parcelable {
    DELETED_EVENT,
    INTERNET_ERROR,
    SERVER_ERROR,
    GPS_ERROR,
    USER_BLOCK_ERROR,
    UNKNOWN_ERROR,
    EVENT_NAME_ALREADY_EXISTS,

    //Edit event
    UNABLE_TO_LOAD_TAGS,
    UNABLE_TO_LOAD_EDIT_EVENT,
    INVALID_EVENT_NAME_LENGTH,
    INVALID_EVENT_DESCRIPTION_LENGTH,
    ADD_EVENT_ADDRESS,
    EVENT_IN_PAST,
    EVENT_STARTS_AFTER_AND,
    EQUALS_START_AND_END_EVENT_TIME,

    //create event
    LESS_THAN_FOUR_IMAGES,
    CREATE_EVENT_MAP_PERMISSION,
    UNABLE_TO_FIND_LOCATION,

    //invite people
    USER_ALREADY_INVITED,
    NONE_ERROR,
    INTERNET_ERROR_WITHOUT_ACTION,
    NO_PHOTO_LOADED,
    TOO_BIG_PHOTO,
    EVENT_ALREADY_STARTED;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ErrorType> {
        /**
         * Throws if the stored string is null, because of the !! operator, or if it matches no
         * constant, because of valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ErrorType?>(size)
    }
}
