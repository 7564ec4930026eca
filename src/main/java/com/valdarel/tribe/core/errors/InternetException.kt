/*
 * IOException subtype whose message defaults to "Internet problem" when no message is given.
 */
package com.valdarel.tribe.core.errors

import java.io.IOException

private const val DEFAULT_MESSAGE = "Internet problem"

class InternetException(
        override val message: String = DEFAULT_MESSAGE
) : IOException()
