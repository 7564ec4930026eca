/*
 * Carries the email and registrationId arguments of a confirmation screen. It converts them to and
 * from a Bundle or a SavedStateHandle under the keys "email" and "registrationId". The to-methods
 * write both keys. The from-methods read those keys back and throw IllegalArgumentException when a
 * key is missing or its value is null, so a round trip through either container returns equal
 * values.
 */
package com.valdarel.tribe.registration.data

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class ConfirmationFragmentArgs(
    val email: String,
    val registrationId: Int
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putInt("registrationId", this.registrationId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        result.set("registrationId", this.registrationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationFragmentArgs {
            // The class loader is set before any value is read, so values taken out of the bundle
            // resolve their classes through this class's loader.
            bundle.classLoader = ConfirmationFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __registrationId : Int
            // getInt returns 0 for an absent key, so checking the key first keeps a missing
            // argument from silently becoming registration id 0.
            if (bundle.containsKey("registrationId")) {
                __registrationId = bundle.getInt("registrationId")
            } else {
                throw IllegalArgumentException("Required argument \"registrationId\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationFragmentArgs(__email, __registrationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmationFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __registrationId : Int?
            if (savedStateHandle.contains("registrationId")) {
                // SavedStateHandle holds boxed values, so a key can be present with a null value.
                // That case is rejected separately from a missing key.
                __registrationId = savedStateHandle["registrationId"]
                if (__registrationId == null) {
                    throw IllegalArgumentException("Argument \"registrationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationId\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationFragmentArgs(__email, __registrationId)
        }
    }
}
