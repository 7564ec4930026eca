/*
 * Marker exception based on java.util.concurrent.TimeoutException, with no message or extra
 * fields.
 */
package com.valdarel.tribe.core.errors

import java.util.concurrent.TimeoutException

class InternetConnectionException : TimeoutException()
