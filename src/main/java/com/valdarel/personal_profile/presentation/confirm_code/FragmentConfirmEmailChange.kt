/*
 * Shows a screen where the user confirms a new email address with a four-digit code. The address
 * arrives in the arguments set by newInstance and is used to send a code when the view is created
 * and again on each retry tap. When all four cells are filled, the code goes to the view model's
 * changeEmail; success shows a toast and returns to the profile settings screen, and failure shows
 * an error toast. The binding exists only between onCreateView and onDestroyView, so every view
 * access happens inside that window.
 */
package com.valdarel.personal_profile.presentation.confirm_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.FragmentConfirmationChangeBinding
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.animationEnterTransitionSlide
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.personal_profile.utils.onCompleteInputPin
import com.valdarel.personal_profile.utils.setFocus
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentConfirmEmailChange : Fragment() {

    private var _binding: FragmentConfirmationChangeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so observers and click handlers
     * must be tied to the view lifecycle.
     */
    private val binding get() = _binding ?: error("FragmentConfirmationChangeBinding is null")
    private val confirmCodeViewModel: ConfirmCodeViewModel by viewModel()

    /**
     * Built fresh from the current binding on each access, and the order code1 to code4 sets the
     * order of the digits.
     */
    private val pinList
        get() = listOf(binding.code1, binding.code2, binding.code3, binding.code4)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmationChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationEnterTransitionSlide(this)
        // Runs each time the view is created, so a recreated view sends another code.
        confirmCodeViewModel.sendToEmailCodeToChangeEmail(newEmail)
        configurePin()
        addTopMarginInFragment(binding)
        binding.targetEmail.setText(newEmail)
        resendCodeToEmail()
        loadingState()
    }
    private fun loadingState() {
        // Observed with viewLifecycleOwner so updates stop before the binding is cleared.
        confirmCodeViewModel.loading.observeWithLifecycle(viewLifecycleOwner) { loading ->

            binding.progressBarConfirmCode.visibility = if (loading) View.VISIBLE else View.GONE

        }
    }
    private fun configurePin() {
        pinList.setFocus(
            onNext = { !it.isBlank() },
            onBack = { it.isBlank() },
            0
        )
        pinList.onCompleteInputPin {
            // Parsing as Int drops leading zeros, so the entry 0427 is sent as 427.
            onPinComplete(it.toInt())
        }
    }

    private fun resendCodeToEmail() {
        binding.retryCode.setOnClickListener {
            confirmCodeViewModel.sendToEmailCodeToChangeEmail(newEmail)

        }
    }

    private fun onPinComplete(code: Int) {
        // Tied to the view's lifecycle scope, so a pending request is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            confirmCodeViewModel.changeEmail(code).apply {
                ifSuccess {
                    myToast(R.string.successful)
                    // Return to the profile settings screen
                    navigator().popBackStack("PersonalProfileSettingsFragment", false)
                }
                ifError {
                    myToast(R.string.wrong_password)
                }
            }
        }
    }

    private val newEmail
        get() = checkNotNull(arguments?.getString(EMAIL_KEY)) { "newEmail in FragmentConfirmEmailChange == null" }

    companion object {
        private const val EMAIL_KEY = "new email"
        fun newInstance(newEmail: String): FragmentConfirmEmailChange {
            return FragmentConfirmEmailChange().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_KEY, newEmail)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Released so the fragment holds no view references while its view is destroyed, for
        // example while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
