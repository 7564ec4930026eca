/*
 * Creates and shows a loading dialog that back presses and outside touches cannot dismiss, then
 * returns it so the caller can call dismiss.
 */
package com.valdarel.tribe.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

object LoadingCustomDialog {

    fun showLoadingDialog(context: Context): Dialog {
        val loadingProgressDialog = Dialog(context)
        loadingProgressDialog.show()
        // The transparent window background leaves only the loading_progress_bar layout visible.
        loadingProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingProgressDialog.setContentView(R.layout.loading_progress_bar)
        loadingProgressDialog.setCancelable(false)
        loadingProgressDialog.setCanceledOnTouchOutside(false)
        return loadingProgressDialog
    }

}
