/*
 * Decides where the splash goes next, based on whether any event-type ids have been selected and
 * stored.
 */
package com.valdarel.tribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.tribe.core.data.category_storage.TypeEventStorage

import kotlinx.coroutines.launch

class SplashViewModel(private val eventStorage: TypeEventStorage) : ViewModel() {

    /**
     * Stays OnBoarding until tryLoadEvents finishes its read.
     */
    private var _destinationScreen: DestinationScreen = DestinationScreen.OnBoarding
    val destinationScreen get() = _destinationScreen

    fun tryLoadEvents() {
        viewModelScope.launch {
            val selectedIds = eventStorage.readSelectedIds()
            // No stored ids leads to OnBoarding, while one or more ids lead to MainFeed.
            _destinationScreen = if (selectedIds.isEmpty()) DestinationScreen.OnBoarding
            else DestinationScreen.MainFeed
        }
    }
}
