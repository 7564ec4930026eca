/*
 * Runs a caller-supplied action each time a fragment's view is created in a FragmentManager it is
 * registered with. The default action does nothing.
 */
package com.valdarel.tribe.data

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentLifecycleCallbacks(private val callback: () -> Unit = {}) :
    FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        callback.invoke()
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
    }
}
