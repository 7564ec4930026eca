/*
 * Callback contract that receives one error value per showError call.
 */
package com.valdarel.tribe.core.domain

interface ErrorShower<ERROR> {
    fun showError(error: ERROR)
}
