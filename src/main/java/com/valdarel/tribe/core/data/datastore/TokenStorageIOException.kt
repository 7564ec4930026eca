/*
 * Reports token-store write failures as an IOException carrying the cause's message.
 */
package com.valdarel.tribe.core.data.datastore

import java.io.IOException

internal class TokenStorageIOException(override val message: String) : IOException()
