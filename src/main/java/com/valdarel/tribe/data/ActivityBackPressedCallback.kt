/*
 * Handles the system back press for an activity. It pops the fragment back stack when the stack
 * has entries, and otherwise shows a dialog about leaving the app.
 */
package com.valdarel.tribe.data

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.valdarel.tribe.ui.dialogs.ExitApplicationDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ActivityBackPressedCallback(
    private val context: Activity,
    private val fragmentManager: FragmentManager
) :
    OnBackPressedCallback(true), KoinComponent {

    /**
     * The activity and applicationExit are passed as parameters, so the dialog can finish the
     * activity's affinity.
     */
    private val exitApplicationDialog: ExitApplicationDialog by inject {
        parametersOf(context, ::applicationExit)
    }

    override fun handleOnBackPressed() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            exitApplicationDialog.show(fragmentManager, null)
        }
    }

    private fun applicationExit() = context.finishAffinity()
}
