/*
 * Shows a screen where the user enters a four-digit code, sent by email, to confirm a password
 * reset. When the view is created, it asks the view model to send the code, wires up the four pin
 * fields and shows the view model's loading flag as a progress bar. Once the pin is complete, its
 * value is parsed as an Int and checked through the view model. A correct code pops the back
 * stack, and a wrong one shows a toast. The binding exists only between onCreateView and
 * onDestroyView, and every helper reads it through the throwing getter.
 */
package com.valdarel.personal_profile.presentation.confirm_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.FragmentConfirmationChangeBinding
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.animationEnterTransitionSlide
import com.valdarel.personal_profile.utils.email
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.personal_profile.utils.onCompleteInputPin
import com.valdarel.personal_profile.utils.setFocus
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentConfirmPasswordChange : Fragment() {

    private var _binding: FragmentConfirmationChangeBinding? = null
    private val confirmCodeViewModel by viewModel<ConfirmCodeViewModel>()
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so view access outside the
     * view lifetime fails loudly.
     */
    private val binding get() = _binding ?: throw IllegalStateException("FragmentConfirmationChangeBinding is null")
    /**
     * A getter so the binding is read only after onCreateView has set it. The list is built from
     * the current view's binding on each access.
     */
    private val pinList: List<AppCompatEditText>
        get() = listOf(
            binding.code1,
            binding.code2,
            binding.code3,
            binding.code4
        )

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
        // Runs on every onViewCreated, so a recreated view sends another code by email.
        confirmCodeViewModel.sendToEmailCodeToRestPassword()
        configurePin()
        addTopMarginInFragment(binding)
        loadingState()
        binding.targetEmail.text = email
        resendCodeToEmail()

    }

    private fun configurePin() {
        // Focus movement is driven by two predicates: non-blank text for moving forward and blank
        // text for moving back.
        pinList.setFocus(onNext = { !it.isBlank() }, onBack = { it.isBlank() }, 0)
        // Leading zeros are lost when the value is parsed, so an entered 0427 reaches the view
        // model as 427.
        pinList.onCompleteInputPin(callback = { value ->
            onPinComplete(value.toInt())
        })
    }

    private fun loadingState() {
        confirmCodeViewModel.loading.observeWithLifecycle(viewLifecycleOwner) { progress ->
            binding.progressBarConfirmCode.isVisible = progress
        }
    }

    private fun resendCodeToEmail() {
        binding.retryCode.setOnClickListener {
            confirmCodeViewModel.sendToEmailCodeToRestPassword()
        }
    }

    private fun onPinComplete(code: Int) {
        // Runs in the view's lifecycle scope, so the check is cancelled if the view is destroyed
        // before it finishes and no stale binding or navigator call follows.
        viewLifecycleOwner.lifecycleScope.launch {
            val isCode = confirmCodeViewModel.confirmResetPasswordWithCode(code)
            if (isCode) {
                navigator().popBackStack()
            } else myToast(R.string.wrong_password)
        }
    }


    override fun onDestroyView() {
        // Cleared so the fragment keeps no references to destroyed views.
        _binding = null
        super.onDestroyView()
    }
}
