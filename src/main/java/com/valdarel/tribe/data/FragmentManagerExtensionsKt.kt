/*
 * Small FragmentManager helpers: a scope runner, a one-call replace or add, and a lookup of the
 * visible fragment.
 */
package com.valdarel.tribe.data

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.build(scope: FragmentManager.() -> Unit) {
    scope.invoke(this)
}

fun FragmentManager.replaceNow(
    containerId: Int,
    fragment: Fragment,
    addBackStack: Boolean = false,
    replace: Boolean = true
) {
    val transaction = if (replace) {
        this.beginTransaction().replace(containerId, fragment, fragment.tag)
    } else {
        this.beginTransaction().add(containerId, fragment, fragment.tag)
    }

    // The back stack entry is named after the fragment's class.
    if (addBackStack) transaction.addToBackStack(fragment::class.simpleName)
    transaction.commit()
}

/**
 * Throws NoSuchElementException when no fragment is visible.
 */
val FragmentManager.currentFragment: Fragment
    get() = this.fragments.first { it.isVisible }
