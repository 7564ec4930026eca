/*
 * Unchecked exception that pairs an integer code with a parsed ApiError body.
 */
package com.valdarel.tribe.core.errors

class ApiErrorException(val code: Int, val errorBody: ApiError) : IllegalArgumentException()
