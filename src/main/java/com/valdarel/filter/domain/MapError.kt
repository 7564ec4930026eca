/*
 * Outcome of a map address search; SUCCESS means no error.
 */
package com.valdarel.filter.domain

enum class MapError {
    NETWORK,
    SERVER,
    UNKNOWN,
    BAD_REQUEST,
    SUCCESS
}
