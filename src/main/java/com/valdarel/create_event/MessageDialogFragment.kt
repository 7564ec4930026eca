/*
 * Shows the DialogCheckEventBinding layout as a dialog that, once started, spans the full width
 * with a transparent, inset background.
 */
package com.valdarel.create_event

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valdarel.create_event.databinding.DialogCheckEventBinding

class MessageDialogFragment : DialogFragment() {

    private var _binding: DialogCheckEventBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * RuntimeException.
     */
    private val binding: DialogCheckEventBinding
        get() = _binding ?: throw RuntimeException("FilterFragmentBinding = null ")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogCheckEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog and its window exist. The width fills the screen and
        // the height wraps the content.
        if (dialog != null) {
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val back: Drawable = ColorDrawable(Color.TRANSPARENT)
            // The 24 px inset on every side keeps the content off the screen edges, and the
            // transparent fill lets the layout's own background show.
            val scaleInset: InsetDrawable = InsetDrawable(back, 24)
            dialog!!.window!!.setBackgroundDrawable(scaleInset)
        }
    }
}
