/*
 * Error contract; toUi reads only code and never message.
 */
package com.valdarel.tribe.registration.domain

interface ValidationError {
    val code: Int
    val message: String
}
