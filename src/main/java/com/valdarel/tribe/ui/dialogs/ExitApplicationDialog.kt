/*
 * A dialog that asks whether to exit, built from the activity and the callback passed to its
 * constructor; the positive button runs the callback and the negative one dismisses.
 */
package com.valdarel.tribe.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.valdarel.tribe.R

class ExitApplicationDialog(
    private val context: Activity? = null,
    private val onOk: () -> Unit = {}
) : DialogFragment() {
    // A copy the system restores has neither the activity nor the action, so it closes; back
    // asks again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (context == null) dismiss()
    }

    // The positive button only calls onOk, so closing the app is left to that callback, and the
    // AlertDialog closes itself after either button.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage(R.string.exit_dialog_title)
            .setCancelable(true)
            .setPositiveButton(R.string.exit_dialog_positive) { _, _ ->
                onOk()
            }
            .setNegativeButton(R.string.exit_dialog_negative) { _, _ ->
                dismiss()
            }
            .create()

        return alertDialog
    }
}
