/*
 * Steps of the forgotten-password dialog, in the order nextStep walks them.
 */
package com.valdarel.authorization.pages.email.presentation.domain

enum class ForgetUiScreen {
    EMAIL,
    PIN,
    CONFIRM
}
