/*
 * Password validator contract: takes a String and returns String error text or null.
 */
package com.valdarel.authorization.core.validators

internal interface PasswordValidator : FieldValidator<String, String>
