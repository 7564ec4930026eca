/*
 * Lets callers register callbacks that receive each new application token.
 */
package com.valdarel.tribe.core.data.token_storage

interface TokenListener {
    fun onApplicationTokenChange(callback: (newToken: String) -> Unit)
}
