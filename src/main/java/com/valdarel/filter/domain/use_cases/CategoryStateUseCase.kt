/*
 * Keeps one boolean state flow, starting false, that the getter toggles on every call before
 * handing it out read-only.
 */
package com.valdarel.filter.domain.use_cases

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryStateUseCase {
    private val categoryState = MutableStateFlow(false)

    fun getStateCategory(): StateFlow<Boolean> {
        // So the first call emits true, the second false, and so on.
        categoryState.value = !categoryState.value
        return categoryState.asStateFlow()
    }
}
