/*
 * Runs two validators in sequence and checks next only when base passes.
 */
package com.valdarel.filter.presentation.data_range_dialog.validator

class UiValidatorChain(
    private val base: UiValidator,
    private val next: UiValidator
) : UiValidator {

    private var baseValid = false

    override fun isValid(text: String): Boolean {
        baseValid = base.isValid(text)
        return if(baseValid) next.isValid(text) else false
    }

    /**
     * Depends on the latest isValid call; before any call, base's message is returned.
     */
    override fun errorMessage(): String = if(baseValid) next.errorMessage() else base.errorMessage()


}
