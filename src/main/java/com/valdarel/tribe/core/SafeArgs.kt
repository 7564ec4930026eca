/*
 * Lets a fragment build an Arguments for a key, passing along the reified type's Java class.
 */
package com.valdarel.tribe.core

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.safeArgs(key:String):Arguments<T> = Arguments(key,T::class.java)
