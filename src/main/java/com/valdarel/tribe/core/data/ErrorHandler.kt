/*
 * Contract exposing a flow of nullable application errors.
 */
package com.valdarel.tribe.core.data

import kotlinx.coroutines.flow.Flow

interface ErrorHandler {
    fun getErrors(): Flow<ApplicationError?>
}
