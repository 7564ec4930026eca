/*
 * Declares a Throwable subclass that carries no message, cause or extra fields.
 */
package com.valdarel.tribe.core.data.repositorys.social

class GoogleSignException : Throwable()
