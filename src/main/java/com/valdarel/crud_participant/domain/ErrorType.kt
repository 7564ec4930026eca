/*
 * Outcomes published on errorState: three success kinds and five failure kinds.
 */
package com.valdarel.crud_participant.domain

enum class ErrorType {
    SUCCESS,
    SUCCESS_DELETE,
    SUCCESS_EDIT,
    USER_EXIST,
    SERVER,
    BAD_REQUEST,
    INTERNET,
    UNKNOWN,
}
