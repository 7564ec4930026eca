/*
 * A bottom sheet that asks the user to register or sign in, with a title chosen by the caller.
 * show() hands the sheet to the fragment manager and then stores the title. The view is built
 * later, when that transaction runs, so onViewCreated reads the stored title. Both buttons
 * navigate through the injected provider and then dismiss the sheet, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package com.valdarel.tribe.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.theme.databinding.GuardBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GuardBottomSheetDialog : BottomSheetDialogFragment(), KoinComponent {
    private var _binding: GuardBottomSheetDialogBinding? = null
    /**
     * Throws if read outside the view's lifetime instead of handing back a view that is gone.
     */
    private val binding: GuardBottomSheetDialogBinding
        get() = _binding ?: throw IllegalStateException("GuardBottomSheetDialogBinding? = null")

    private val navigationProvider: NavigationProvider by inject()

    private var title: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GuardBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Works here because the dialog already exists by this point, and the sheet container
        // belongs to the dialog window.
        setBackground()

        binding.let {
            it.textView.text = title
            it.button.setOnClickListener {
                navigationProvider.navigator.goToRegistration()
                dismiss()
            }
            it.authBtn.setOnClickListener {
                navigationProvider.navigator.goToAuthorization()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun show(text: String, fragmentManager: FragmentManager) {
        show(fragmentManager,TAG)
        title = text
    }

    private fun setBackground() {
        // Material's R is imported in this file, so the container id comes from it and the
        // drawable needs the fully qualified theme R.
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout?.setBackgroundResource(com.valdarel.tribe.theme.R.drawable.bg_bottom_sheet_dialog)
    }

    companion object {
        const val TAG = "GuardBottomSheetDialog"
    }
}
