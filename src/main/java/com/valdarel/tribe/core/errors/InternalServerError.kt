/*
 * Unchecked exception whose localized message is always the fixed text "Internal Server error".
 */
package com.valdarel.tribe.core.errors

class InternalServerError : IllegalArgumentException() {
    override fun getLocalizedMessage(): String = "Internal Server error"
}
