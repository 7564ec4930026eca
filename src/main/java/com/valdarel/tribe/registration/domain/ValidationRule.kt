/*
 * Rule contract that returns a pass flag paired with an optional ValidationError.
 */
package com.valdarel.tribe.registration.domain

interface ValidationRule<T> {
    fun check(input: T): Pair<Boolean, ValidationError?>

}
