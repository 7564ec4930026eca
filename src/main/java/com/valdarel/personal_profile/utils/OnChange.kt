package com.valdarel.personal_profile.utils

/**
 * A plain class, not a data class: every new wrapper differs from the last, so a StateFlow emits
 * it even when the wrapped value is equal.
 */
class OnChange<T>(val value: T)
