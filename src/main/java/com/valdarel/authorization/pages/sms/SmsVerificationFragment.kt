/*
 * Inflates the SMS verification layout through view binding and keeps the binding only between
 * onCreateView and onDestroyView. No listeners or logic are attached to its views.
 */
package com.valdarel.authorization.pages.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valdarel.authorization.databinding.FragmentSmsVerificationBinding

class SmsVerificationFragment: Fragment() {
    private var _binding: FragmentSmsVerificationBinding? = null
    /**
     * This throws NullPointerException when read outside the view lifecycle, because _binding is
     * null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSmsVerificationBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
