package com.valdarel.tribe.core.navigation

import androidx.fragment.app.Fragment

/**
 * Casts the host activity; throws if detached or not a Navigator.
 */
fun Fragment.navigator(): Navigator = requireActivity() as Navigator
