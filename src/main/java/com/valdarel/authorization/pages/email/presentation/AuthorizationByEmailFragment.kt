/*
 * Drives an email and password sign-in screen: input edits go to the view model, and the enter
 * button asks it to log in and shows a progress bar. Results come back through bind and showError,
 * and both streams are attached after the layout is inflated. The layout exists only between
 * onCreateView and onDestroyView. A forgot-password link opens a dialog.
 */
package com.valdarel.authorization.pages.email.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valdarel.authorization.R
import com.valdarel.authorization.databinding.FragmentAuthorizationByEmailBinding
import com.valdarel.authorization.pages.email.presentation.domain.AuthorizationByEmailState
import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.domain.ErrorShower
import com.valdarel.tribe.core.domain.StateBinder
import com.valdarel.tribe.core.domain.bindErrorWithLifecycle
import com.valdarel.tribe.core.domain.bindWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AuthorizationByEmailFragment: Fragment(), ErrorShower<ApplicationError>,
    StateBinder<AuthorizationByEmailState> {

    private var _binding: FragmentAuthorizationByEmailBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, so a late
     * callback fails rather than touching stale views.
     */
    private val binding get() = _binding?: throw IllegalStateException("FragmentAuthorizationByEmailBinding is null")
    private val viewModel: AuthorizationByEmailViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthorizationByEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureView()
        recoverPassword()
    }

    private fun recoverPassword() {
        binding.fogotPassLink.setOnClickListener {
            val dialog = ForgetPasswordDialog()
            // Shown on the activity's fragment manager under the tag "dialog", not on
            // childFragmentManager.
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        }
    }

    private fun configureView(){
        binding.btnEnter.setOnClickListener {
            viewModel.login()
            // Only showError hides this bar again; bind never touches it, so a state update alone
            // leaves it spinning.
            binding.progressBar.visibility = View.VISIBLE
        }

        // Both streams are bound to viewLifecycleOwner rather than the fragment, which matches the
        // lifetime of binding.
        viewModel.state.bindWithLifecycle(viewLifecycleOwner, this)
        viewModel.errors.bindErrorWithLifecycle(viewLifecycleOwner, this)


        binding.emailInput.setTextChanger(viewModel::updateEmailInput)
        binding.passInput.setTextChanger(viewModel::updatePasswordInput)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any binding access from here on throws.
        _binding = null
    }

    override fun showError(error: ApplicationError) {
        // Network and API errors share handleError, which picks the message by code; for example,
        // 404 shows email_is_not_registered.
        when(error.type){
            TypeErrors.NETWORK -> {
                handleError(error.code)
            }
            TypeErrors.API -> {
                handleError(error.code)
            }
            // Unknown errors only hide the progress bar.
            TypeErrors.UNKNOWN -> { binding.progressBar.visibility = View.GONE }
        }
    }

    private fun handleError(code: Int){
        when(code){
            400 -> {
                binding.progressBar.visibility = View.GONE
                // Both inputs get the same one-space error, leaving the readable message to
                // errorText.
                binding.emailInput.error = " "
                binding.passInput.error = " "
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = getString(R.string.wrong_credentials)
            }
            404 -> {
                binding.progressBar.visibility = View.GONE
                binding.emailInput.error = " "
                binding.passInput.error = " "
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = getString(R.string.email_is_not_registered)
            }
            999 -> {
                binding.progressBar.visibility = View.GONE
                binding.emailInput.error = " "
                binding.passInput.error = " "
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = getString(R.string.check_internet_connection)
            }
            else -> { binding.progressBar.visibility = View.GONE }
        }
    }

    override fun bind(state: AuthorizationByEmailState) {
        // Every state update hides errorText, so a server message lasts until the next state, and
        // the field errors take the state's values, which may be null.
        binding.errorText.visibility = View.GONE
        binding.emailInput.error = state.emailError
        binding.passInput.error = state.passwordError
        binding.btnEnter.isEnabled = state.showButton
    }
}
