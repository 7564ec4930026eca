/*
 * Result kinds a search state can carry; SUCCESS marks no failure.
 */
package com.valdarel.create_event.domain

enum class Error {
    NETWORK,
    SERVER,
    UNKNOWN,
    BAD_REQUEST,
    SUCCESS
}
