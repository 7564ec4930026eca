/*
 * Shows VK and Google sign-in buttons that hand clicks to the injected view model, and displays
 * the view model's errors as long toasts. The binding exists only between onViewCreated and
 * onDestroyView, so listeners and the error observer are attached in that window.
 */
package com.valdarel.tribe.external_api_auth.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.data.UiError
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.external_api_auth.R
import com.valdarel.tribe.external_api_auth.databinding.FragmentExternalApiAuthBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExternalApiAuthFragment : Fragment(R.layout.fragment_external_api_auth) {

    private val externalApiViewModel by viewModel<ExternalApiAuthViewModel>()
    /**
     * Throws IllegalStateException if read before onViewCreated or after onDestroyView, instead of
     * returning null.
     */
    private val binding: FragmentExternalApiAuthBinding
        get() {
            return _binding
                ?: error("View binding in ExternalApiAuthFragment is Null")
        }
    private var _binding: FragmentExternalApiAuthBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentExternalApiAuthBinding.bind(view)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and it should not hold the destroyed
        // view hierarchy.
        _binding = null
    }

    private fun setupListeners(){
        with(binding){
            btnSignWithVk.setOnClickListener {
                externalApiViewModel.launchVkLogin()
            }
            btnSignWithGoogle.setOnClickListener {
                externalApiViewModel.launchGoogleLogin()
            }
        }

        externalApiViewModel.errors.observeWithLifecycle(viewLifecycleOwner, ::showError)
    }

    private fun showError(error: UiError<String>){
        Toast.makeText(
            requireContext(),
            error.error,
            Toast.LENGTH_LONG
        ).show()
    }
}
