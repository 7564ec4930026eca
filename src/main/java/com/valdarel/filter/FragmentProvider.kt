package com.valdarel.filter

import androidx.fragment.app.Fragment

/**
 * Ce Provider contient le fragment courant et le donne au besoin
 * @param fragment le fragment courant
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * se charge de redonner le fragment
     */
    override operator fun invoke(): Fragment {
        // Always the instance given at construction, even if the fragment is later replaced.
        return fragment
    }
}
