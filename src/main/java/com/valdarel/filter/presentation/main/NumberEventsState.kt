/*
 * Screen states for a number-of-events load: progress with a message, empty, error text, or loaded
 * data.
 */
package com.valdarel.filter.presentation.main

import com.valdarel.filter.domain.entity.NumberOfEventsEntity

sealed class NumberEventsState {

    data class Progress(val message: String): NumberEventsState()
    object Empty: NumberEventsState()
    data class Error(val error: String): NumberEventsState()
    data class Success(val data: NumberOfEventsEntity): NumberEventsState()
}
