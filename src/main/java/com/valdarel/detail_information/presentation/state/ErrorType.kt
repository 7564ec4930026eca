/*
 * Outcome categories, including SUCCESS, reported through ErrorHandlerState.errorState.
 */
package com.valdarel.detail_information.presentation.state

enum class ErrorType {
    SUCCESS,
    SERVER,
    BAD_REQUEST,
    INTERNET,
    UNKNOWN
}
