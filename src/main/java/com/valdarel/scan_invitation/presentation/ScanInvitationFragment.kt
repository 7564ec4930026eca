/*
 * Scans invitation QR codes with the back camera and shows whether a ticket was activated or
 * rejected. When the view is created it checks the camera permission and either starts the camera
 * or asks for it; a refusal shows a toast and leaves the screen. Starting the camera builds a
 * LifecycleCameraController and then collects the view model's state while the view is resumed.
 * Each state turns the frame analyzer on only in SCANNING and restyles the overlay and the result
 * card. Tapping the card or pausing the fragment calls continueScanning, and the basket opens the
 * participant list for the event id taken from the arguments.
 */
package com.valdarel.scan_invitation.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valdarel.scan_invitation.R
import com.valdarel.scan_invitation.databinding.FragmentScanInvitationBinding
import com.valdarel.scan_invitation.domain.model.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.addTopMarginInFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScanInvitationFragment : Fragment() {
    private var _binding: FragmentScanInvitationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException through error().
     */
    private val binding get() = _binding ?: error("FragmentScanInvitationBinding == null")

    /**
     * Assigned only in startCamera; setAnalyzer is reached only from state collection that
     * startCamera itself starts, so the controller exists before it is used.
     */
    private lateinit var cameraController: LifecycleCameraController

    /**
     * Created as a property initializer so the launcher is registered before the fragment starts,
     * as the Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            startCamera()
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.permission_granted_error),
                Toast.LENGTH_LONG,
            ).show()

            // Without the camera nothing can be scanned, so the screen is closed.
            navigator().popBackStack()
        }
    }

    private val viewModel: ScanInvitationViewModel by viewModel {
        // Hands the event id to the view model through Koin; a missing key gives 0L from getLong,
        // and null arguments give null.
        parametersOf(arguments?.getLong(EVENT_ID_KEY))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentScanInvitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)

        requestPermissions()
        // The flag lives on the host activity window, so it is set here and cleared in
        // onDestroyView to keep it from outliving this screen.
        setFlagKeepScreenOn(true)
        setCardResultClickListener()
        setBasketClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setFlagKeepScreenOn(false)
        _binding = null
    }

    override fun onPause() {
        // Resets the view model to scanning when the fragment pauses, so a result card is not
        // still showing on return.
        viewModel.continueScanning()
        super.onPause()
    }

    private fun setCardResultClickListener() = with(binding) {
        cardScanResult.root.setOnClickListener {
            viewModel.continueScanning()
        }
    }

    private fun setBasketClickListener() = with(binding) {
        cameraOverlay.onBasketClickListener = {
            // Переход в список участников мероприятия
            arguments?.getLong(EVENT_ID_KEY)?.let { eventId ->
                navigator().goToPresentParticipantsFragment(eventId)
            }
        }
    }

    private fun requestPermissions() {
        // isPermissionGranted checks CAMERA_PERMISSION against the current context.
        if (requireContext().isPermissionGranted(CAMERA_PERMISSION)) {
            startCamera()
        } else {
            requestPermissionLauncher.launch(CAMERA_PERMISSION)
        }
    }

    private fun startCamera() {
        // A new controller is built on each call and bound to the view lifecycle rather than the
        // fragment's.
        cameraController = LifecycleCameraController(requireContext()).apply {
            cameraSelector = CameraSelector.Builder().requireLensFacing(
                CameraSelector.LENS_FACING_BACK
            ).build()
            // Older frames are dropped while the analyzer is busy, so it always sees the most
            // recent frame.
            imageAnalysisBackpressureStrategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
        }
        // Must follow the controller assignment above, because rendering a state calls setAnalyzer
        // on cameraController.
        observeState()
        cameraController.bindToLifecycle(viewLifecycleOwner)
        binding.previewCamera.controller = cameraController
    }

    private fun setFlagKeepScreenOn(keepScreenOn: Boolean) {
        if (keepScreenOn) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and starts again on resume, so no
            // rendering happens while paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { state ->
                    renderState(state)
                }
            }
        }
    }

    private fun renderState(state: ScanInvitationUiState) = with(binding) {
        // In ACTIVATED and ERROR the analyzer is cleared, so no new code is read while a result is
        // shown until continueScanning moves the state back to SCANNING.
        setAnalyzer(isEnabled = state.screenState == ScreenState.SCANNING)
        cameraOverlay.apply {
            setCustomText(getCameraOverlayTitle(state.screenState, state.error))
            setBasketCount(state.participantCount)
            setCustomBackgroundColor(getCameraOverlayColor(state.screenState))
        }
        updateItemScanResult(state)
    }

    private fun setAnalyzer(isEnabled: Boolean) {
        if (isEnabled) {
            // Frames reach the view model's analyzer on the main thread.
            cameraController.setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(requireContext()),
                viewModel.analyzer,
            )
        } else {
            cameraController.clearImageAnalysisAnalyzer()
        }
    }

    /**
     * Returns a string resource id that the overlay resolves, not the text itself.
     */
    private fun getCameraOverlayTitle(screenState: ScreenState, error: ErrorType?) = when (screenState) {
        ScreenState.SCANNING -> R.string.scanning_overlay_title
        ScreenState.ACTIVATED -> R.string.success_overlay_title
        ScreenState.ERROR -> getErrorMessage(error)
    }

    /**
     * A null error and every kind except ERROR_TICKET_ACTIVATED map to the generic error title.
     */
    private fun getErrorMessage(error: ErrorType?) = if (error == null) {
        R.string.error_overlay_title
    } else {
        when (error) {
            ErrorType.ERROR_TICKET_ACTIVATED -> R.string.exist_error_overlay_title
            else -> R.string.error_overlay_title
        }
    }

    private fun getCameraOverlayColor(screenState: ScreenState) = when (screenState) {
        ScreenState.SCANNING, ScreenState.ACTIVATED -> {
            ContextCompat.getColor(requireContext(), R.color.bg_overlay)
        }
        ScreenState.ERROR -> {
            ContextCompat.getColor(requireContext(), R.color.bg_error_overlay)
        }
    }

    private fun updateItemScanResult(state: ScanInvitationUiState) = with(binding) {
        with(cardScanResult) {
            when (state.screenState) {
                ScreenState.SCANNING -> {
                    // Блок результата сканирования скрыт
                    llCardScanResult.isVisible = false
                }
                ScreenState.ACTIVATED -> {
                    // Аватар для карточки
                    ivResult.setImageResource(R.drawable.ic_photo_placeholder)
                    // Иконка справа
                    ivAction.setImageResource(R.drawable.ic_action_done)
                    // Имя участника
                    tvTitle.text = state.getParticipantName().orEmpty()
                    // Номер телефона участника
                    tvDetails.text = state.getParticipantPhone().orEmpty()
                    // Hides the phone row when there is no number; for example, a null phone
                    // becomes "" and the row is gone.
                    tvDetails.isVisible = tvDetails.text.isNotEmpty()
                    // Показать блок результата сканирования
                    llCardScanResult.isVisible = true
                }
                ScreenState.ERROR -> {
                    // Аватар для карточки
                    ivResult.setImageResource(R.drawable.ic_qr_code)
                    // Иконка справа
                    ivAction.setImageResource(R.drawable.ic_action_error)
                    // Заголовок ошибки
                    tvTitle.text = getErrorResultTitle(state)
                    // Only ERROR_UNKNOWN yields details; every other error gives null, which
                    // becomes "" and hides the row on the next line.
                    tvDetails.text = getErrorResultDetails(state.error).orEmpty()
                    tvDetails.isVisible = tvDetails.text.isNotEmpty()
                    // Показать блок результата сканирования
                    llCardScanResult.isVisible = true
                }
            }
        }
    }

    /**
     * For an already activated ticket, shows the name of the participant who holds it if known;
     * other error kinds without their own branch, and a null error, fall back to the unknown
     * title.
     */
    private fun getErrorResultTitle(state: ScanInvitationUiState) = state.error?.let {
        when (it) {
            ErrorType.ERROR_TICKET_ACTIVATED -> {
                state.getErrorParticipantName() ?: getString(R.string.unknown_error_result_title)
            }
            ErrorType.ERROR_TICKET_NOT_FOUND -> {
                getString(R.string.not_found_error_result_title)
            }
            ErrorType.ERROR_WRONG_QRCONTENT -> {
                getString(R.string.wrong_content_error_result_title)
            }
            ErrorType.ERROR_WRONG_EVENT -> {
                getString(R.string.wrong_event_error_result_title)
            }
            ErrorType.ERROR_INSUFFICIENT_PRIVILEGES -> {
                getString(R.string.privileges_error_result_title)
            }
            else -> {
                getString(R.string.unknown_error_result_title)
            }
        }
    } ?: getString(R.string.unknown_error_result_title)

    /**
     * Returns text only for ERROR_UNKNOWN and null otherwise, so the caller can hide the details
     * row.
     */
    private fun getErrorResultDetails(error: ErrorType?) = if (error == ErrorType.ERROR_UNKNOWN) {
        getString(R.string.unknown_error_result_details)
    } else {
        null
    }

    companion object {
        private const val EVENT_ID_KEY = "event_id_key"
        private const val CAMERA_PERMISSION = android.Manifest.permission.CAMERA

        /**
         * The only place that stores the event id that the view model and the basket click read
         * from the arguments.
         */
        fun newInstance(eventId: Long) = ScanInvitationFragment().apply {
            arguments = Bundle().apply {
                putLong(EVENT_ID_KEY, eventId)
            }
        }
    }
}
