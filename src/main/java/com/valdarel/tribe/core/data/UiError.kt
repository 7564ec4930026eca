/*
 * Wraps one error value of type ERROR; the empty companion allows companion extensions.
 */
package com.valdarel.tribe.core.data

interface UiError<ERROR> {
    val error: ERROR

    companion object
}
