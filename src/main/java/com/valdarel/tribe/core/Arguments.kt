/*
 * Read-only delegate that fetches a Parcelable fragment argument by key on every access. It uses
 * the class-typed getParcelable on API 33 and later and the untyped one below that. A missing
 * arguments bundle or missing key throws IllegalStateException.
 */
package com.valdarel.tribe.core

import android.os.Build
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class Arguments<V>(
    private val key: String,
    private val argType: Class<V>
) : ReadOnlyProperty<Fragment, V> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        val value: V? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            thisRef.arguments?.getParcelable(key, argType)
        } else {
            thisRef.arguments?.getParcelable(key)
        }

        return value ?: error("argument is ${thisRef::class.simpleName} is null")
    }
}
