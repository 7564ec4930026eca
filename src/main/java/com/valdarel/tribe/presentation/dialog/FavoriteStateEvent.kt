/*
 * Two possible favorite changes, adding and removing an event.
 */
package com.valdarel.tribe.presentation.dialog

enum class FavoriteStateEvent {
    ADD,
    REMOVE
}
