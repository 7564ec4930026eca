/*
 * Shows the password-reset dialog. It forwards each field edit and each send press to
 * ForgetPasswordViewModel, and it redraws itself from the view model's state and error flows. Both
 * flows are collected against viewLifecycleOwner from onViewCreated. The binding lives from
 * onCreateView until onDestroyView. When a state arrives with dismiss set, the dialog closes
 * itself.
 */
package com.valdarel.authorization.pages.email.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.valdarel.authorization.R
import com.valdarel.authorization.databinding.ForgetPasswordDialogBinding
import com.valdarel.authorization.pages.email.presentation.domain.ForgetDialogUiState
import com.valdarel.tribe.core.domain.observeWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPasswordDialog: DialogFragment() {

    private var _binding: ForgetPasswordDialogBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * _binding is null outside the view's lifetime.
     */
    private val binding
        get() = _binding ?: error("ForgetPasswordDialogBinding")

    private val viewModel: ForgetPasswordViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ForgetPasswordDialogBinding.inflate(inflater, container, false)
        // Gives the window a transparent background so only the inflated layout is drawn. If the
        // dialog is null at this point, the safe calls skip this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observeWithLifecycle(viewLifecycleOwner, ::observeUi)
        viewModel.uiErrors.observeWithLifecycle(viewLifecycleOwner, ::showError)
        btSend.setOnClickListener {
            viewModel.buttonClick()
            // The progress bar is shown at once on click. observeUi sets it back to INVISIBLE on
            // the next state emission.
            progressBar.visibility = View.VISIBLE
        }
        mail.setTextChanger { viewModel.updateEmail(it) }
        inputPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the whole current text rather than the change, so the view
                // model always holds the full PIN.
                s?.let { viewModel.updatePin(it.toString()) }
            }
        })

        firstValue.setTextChanger { viewModel.updateNewPassword(it) }
        confirmValue.setTextChanger { viewModel.updateConfirmPassword(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeUi(uiState: ForgetDialogUiState) = with(binding) {
        btSend.isEnabled = uiState.sendButtonEnabled
        inputPin.isVisible = uiState.inputPinShow
        mail.isVisible = uiState.showEmail
        mail.setError(uiState.emailError)
        firstValue.isVisible = uiState.newPasswordShow
        confirmValue.isVisible = uiState.confirmPasswordShow
        progressBar.visibility = View.INVISIBLE

        firstValue.setError(uiState.newPasswordError)
        confirmValue.setError(uiState.confirmPasswordError)
        // Each new state hides the error line. showError makes it visible again when uiErrors
        // emits.
        errorTextRecover.visibility = View.GONE
        if(uiState.dismiss) dismiss()
    }

    private fun showError(text: String) = with(binding){
        errorTextRecover.visibility = View.VISIBLE
        // The match is exact string equality with the literals set in ForgetPasswordViewModel.
        // Only these two are mapped to string resources.
        when(text){
            "Вы ввели неверный код" -> errorTextRecover.text = getString(R.string.wrong_code)
            "Проверьте интернет соединение" -> errorTextRecover.text = getString(R.string.check_internet_connection)
        }
    }
}
