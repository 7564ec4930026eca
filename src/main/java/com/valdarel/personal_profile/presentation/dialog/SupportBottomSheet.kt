/*
 * Bottom sheet offering two ways to contact support: a WhatsApp link and an email. Each icon click
 * builds an implicit intent and starts it. If no installed app can handle the intent, the
 * ActivityNotFoundException is caught and a toast is shown instead of crashing. The sheet's
 * default container background is replaced with a drawable from the core module.
 */
package com.valdarel.personal_profile.presentation.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valdarel.personal_profile.databinding.SupportBottomSheetLayoutBinding
import com.valdarel.personal_profile.utils.myToast
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SupportBottomSheet : BottomSheetDialogFragment() {
    private var _binding: SupportBottomSheetLayoutBinding? = null
    /**
     * checkNotNull throws IllegalStateException when the binding is read outside the view
     * lifecycle.
     */
    private val binding get() = checkNotNull(_binding) { "SupportBottomSheetLayoutBinding? = null" }

    companion object {
        private const val WHATSAPP_URL = "https://api.whatsapp.com/send?phone=70000000000"
        private const val EMAIL_SUPPORT = "mailto:support@helpdesk.example"
        private const val TRIBE_THEME = "Tribe Support"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SupportBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackground()
        openWhatsAppWithNumber()
        openEmail()
    }

    private fun setBackground() {
        // design_bottom_sheet is Material's container FrameLayout. The safe calls skip styling
        // when the dialog or that view is absent.
        dialog?.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )?.setBackgroundResource(com.valdarel.tribe.core.R.drawable.bg_bottom_sheet_error_dialog)
    }

    private fun openWhatsAppWithNumber() {
        binding.ivWhatsapp.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                // This is an https link, so a browser can handle it when WhatsApp is missing; the
                // catch only fires if no app at all opens it.
                data = Uri.parse(WHATSAPP_URL)
                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    myToast(com.valdarel.personal_profile.R.string.whatsApp_is_not_installed)
                }
            }
        }
    }

    private fun openEmail() {
        binding.ivEmail.setOnClickListener {
            Intent(Intent.ACTION_SENDTO).apply {
                // SENDTO with a mailto URI limits the choice to email apps, and the subject is
                // prefilled through EXTRA_SUBJECT.
                data = Uri.parse(EMAIL_SUPPORT)
                putExtra(Intent.EXTRA_SUBJECT, TRIBE_THEME)
                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    myToast(com.valdarel.personal_profile.R.string.dont_found_email_app)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before the superclass teardown, whereas the other dialogs here
        // clear it afterwards.
        _binding = null
        super.onDestroyView()
    }
}
