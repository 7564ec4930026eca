/*
 * Exception type marking a server-side failure, with no message or cause.
 */
package com.valdarel.personal_profile.utils

class ServerException : Exception()
