/*
 * Marker exception based on kotlinx SerializationException, with no message or extra fields.
 */
package com.valdarel.tribe.core.errors

import kotlinx.serialization.SerializationException

class BadModelException : SerializationException()
