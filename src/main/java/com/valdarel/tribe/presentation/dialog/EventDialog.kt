/*
 * Contract for showing a single event's details in a dialog.
 */
package com.valdarel.tribe.presentation.dialog

import com.valdarel.tribe.domain.use_cases.dto.ContentEntity

interface EventDialog {
    fun showItemDialog(data: ContentEntity?)
}
