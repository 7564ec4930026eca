/*
 * Classifies HTTP status codes by range, e.g. 404 is a bad request, 503 a server error, and 302
 * neither.
 */
package com.valdarel.tribe.core

fun isBadRequest(code: Int) = code in 400..499
fun isServerException(code: Int) = code in 500..599
