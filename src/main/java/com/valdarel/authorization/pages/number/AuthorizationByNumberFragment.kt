/*
 * Shows the phone-number sign-in screen through a view binding made in onCreateView and wires a
 * clear button that empties the phone number field. The binding is kept only while the view
 * exists.
 */
package com.valdarel.authorization.pages.number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valdarel.authorization.databinding.FragmentAuthorizationByNumberBinding

class AuthorizationByNumberFragment: Fragment() {
    private var _binding: FragmentAuthorizationByNumberBinding? = null
    /**
     * This non-null accessor throws NullPointerException if it is read before onCreateView or
     * after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthorizationByNumberBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here because the binding's views exist only after onCreateView
        // has returned.
        clearWrittenText()
    }

    private fun clearWrittenText() {
        binding.btnClear.setOnClickListener {
            binding.phoneNumberInput.setText("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
