/*
 * Shows a Material bottom sheet for one error or validation message, chosen by an ErrorType passed
 * in the fragment arguments. Callers use the companion's factory functions, which all go through a
 * private show. That function packs the type and an optional text into a Bundle and displays the
 * sheet under one fixed tag. Once the view exists, onViewCreated restyles the sheet container,
 * fills the title, description and button from the type, and wires the button. Tapping the button
 * reports the type to the shared checkErrorState callback (except for the no-action internet
 * variant) and then closes the sheet, while hideError closes whichever sheet holds the tag.
 */
package com.valdarel.tribe.core.errors

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.valdarel.tribe.core.safeArgs
import com.valdarel.tribe.core.R
import com.valdarel.tribe.core.databinding.ErrorBottomSheetBinding
import com.valdarel.tribe.core.navigation.navigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class ErrorBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is reset to null so
     * the fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: ErrorBottomSheetBinding? = null
    /**
     * Non-null accessor used by every state method; reading it before onCreateView or after
     * onDestroyView throws IllegalStateException from checkNotNull.
     */
    private val binding: ErrorBottomSheetBinding
        get() = checkNotNull(_binding) { "ErrorBottomSheetBinding? = null" }

    /**
     * Read from the arguments under ERROR_TYPE, where show stores it as a Parcelable; it selects
     * both the texts shown and whether the button reports to checkErrorState.
     */
    private val errorType by safeArgs<ErrorType>(ERROR_TYPE)

    /**
     * Re-read from the arguments on each access; show stores null here for every type except
     * USER_ALREADY_INVITED, whose caller text becomes the whole description.
     */
    private val invitedUser: String?
        get() = arguments?.getString(GUEST_INVITED)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = ErrorBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps need the view and the dialog to exist, which is why they run here rather
        // than in onCreateView.
        setBackground()
        errorState()
        button()
    }

    private fun setBackground() {
        // Looks up the Material bottom sheet container inside the dialog; the safe calls turn this
        // into a no-op when the dialog or container is absent, leaving the default background.
        val frameLayout: FrameLayout? =
            dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        frameLayout?.setBackgroundResource(R.drawable.bg_bottom_sheet_error_dialog)

    }

    /**
     * Maps each ErrorType to one state method that writes into the binding. For example
     * TOO_BIG_PHOTO hides tvErrorName, shows too_big_photo as the description and labels the
     * button ok.
     */
    private fun errorState() {
        when (errorType) {
            ErrorType.INTERNET_ERROR -> {
                internetErrorState()
            }
            ErrorType.SERVER_ERROR -> {
                serverErrorState()
            }
            ErrorType.GPS_ERROR -> {
                gpsErrorState()
            }
            ErrorType.USER_BLOCK_ERROR -> {
                userBlockErrorState()
            }
            ErrorType.UNKNOWN_ERROR -> {
                unknownErrorState()
            }
            ErrorType.DELETED_EVENT -> {
                deletedEventNotification()
            }
            ErrorType.EVENT_NAME_ALREADY_EXISTS -> {
                eventNameAlreadyExists()
            }
            ErrorType.UNABLE_TO_LOAD_TAGS -> {
                unableToLoadTags()
            }
            ErrorType.UNABLE_TO_LOAD_EDIT_EVENT -> {
                unableToLoadEditEvent()
            }
            ErrorType.INVALID_EVENT_NAME_LENGTH -> {
                invalidEventNameLength()
            }
            ErrorType.ADD_EVENT_ADDRESS -> {
                missingEventAddress()
            }
            ErrorType.EVENT_IN_PAST -> {
                eventStartsInPast()
            }
            ErrorType.EVENT_STARTS_AFTER_AND -> {
                eventStartsAfterEnd()
            }
            ErrorType.EQUALS_START_AND_END_EVENT_TIME -> {
                equalsStartAndEndEventTime()
            }
            ErrorType.INVALID_EVENT_DESCRIPTION_LENGTH -> {
                invalidEventDescriptionLength()
            }
            ErrorType.LESS_THAN_FOUR_IMAGES -> {
                lessThanFourImages()
            }
            ErrorType.CREATE_EVENT_MAP_PERMISSION -> {
                createEventMapPermission()
            }
            ErrorType.UNABLE_TO_FIND_LOCATION -> {
                unableToFindLocation()
            }
            ErrorType.USER_ALREADY_INVITED -> {
                userAlreadyInvited()
            }
            ErrorType.NONE_ERROR -> {
                hideErrorState()
            }
            ErrorType.INTERNET_ERROR_WITHOUT_ACTION -> {
                internetErrorStateWithoutAction()
            }
            ErrorType.NO_PHOTO_LOADED -> {
                noPhotoLoaded()
            }
            ErrorType.TOO_BIG_PHOTO -> {
                photoIsToBig()
            }
            ErrorType.EVENT_ALREADY_STARTED -> {
                eventIsAlreadyStarted()
            }
        }
    }

    /**
     * Like the other validation states, this hides the title, puts its message in the description
     * and relabels the button with the ok string.
     */
    private fun eventIsAlreadyStarted() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.event_already_started)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun photoIsToBig() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.too_big_photo)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun noPhotoLoaded() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.no_photo_loaded)
            tvRetry.text = getString(R.string.ok)
        }
    }


    private fun userAlreadyInvited() {
        binding.run {
            tvErrorName.visibility = View.GONE
            // Shows the caller's string as is, with no resource lookup; a null value leaves the
            // description empty.
            tvErrorDescription.text = invitedUser
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun unableToFindLocation() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.unable_to_get_location)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun createEventMapPermission() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.no_gps_permission)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun lessThanFourImages() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.invalid_images_count)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun invalidEventDescriptionLength() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.invalid_event_description)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun equalsStartAndEndEventTime() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.event_start_equals_end)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun eventStartsAfterEnd() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.end_time_less_start_time)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun eventStartsInPast() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.past_time_event)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun missingEventAddress() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.enter_event_address)
            tvRetry.text = getString(R.string.ok)
        }
    }

    private fun invalidEventNameLength() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.invalid_event_name_length)
            tvRetry.text = getString(R.string.ok)
        }
    }

    /**
     * Unlike the validation states, this and the internet states keep the title visible with the
     * no-internet string and leave the button text as the layout defines it.
     */
    private fun unableToLoadEditEvent() {
        binding.run {
            tvErrorName.text = getString(R.string.no_internet)
            tvErrorDescription.text = getString(R.string.unabe_to_load_edit_event)
        }
    }

    private fun unableToLoadTags() {
        binding.run {
            tvErrorName.text = getString(R.string.no_internet)
            tvErrorDescription.text = getString(R.string.unable_to_load_tags)
        }
    }

    private fun internetErrorState() {
        binding.run {
            tvErrorName.text = getString(R.string.no_internet)
            tvErrorDescription.text = getString(R.string.check_internet)
        }
    }

    /**
     * Renders the same texts as internetErrorState; the two types differ only in button(), where
     * this one skips checkErrorState.
     */
    private fun internetErrorStateWithoutAction() {
        binding.run {
            tvErrorName.text = getString(R.string.no_internet)
            tvErrorDescription.text = getString(R.string.check_internet)
        }
    }

    private fun serverErrorState() {
        binding.run {
            tvErrorName.text = getString(R.string.server_error)
            // The description comes from clickableText, which replaces tvErrorDescription's text
            // with a styled version; here the highlighted part reacts to taps with nothing.
            clickableText(
                fulText = R.string.server_error_description,
                startIndex = R.string.clickableStartIndexServerError,
                onClick = {}
            )
        }
    }

    private fun gpsErrorState() {
        binding.run {
            tvErrorName.text = getString(R.string.gps)
            tvErrorDescription.text = getString(R.string.gps_description)
            tvRetry.text = getString(R.string.apply)
            // Only this state reveals the geolocation switch; the other states do not change its
            // visibility, so it keeps the layout's setting.
            switchGeolocationError.visibility = View.VISIBLE
        }
    }

    private fun userBlockErrorState() {
        binding.run {
            tvErrorName.text = getString(R.string.error)
            tvRetry.text = getString(R.string.report_a_problam)
            // Tapping the highlighted part of the description opens the web screen through
            // navigator() with PRIVACY_POLICY_LINK.
            clickableText(
                fulText = R.string.block_user_description,
                startIndex = R.string.clickableStartIndexUserBlock,
                onClick = {
                    navigator().goToWebFragment(PRIVACY_POLICY_LINK)
                }
            )
        }
    }

    private fun eventNameAlreadyExists() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.event_name_elready_exists)
            tvRetry.text = getString(R.string.ok)
        }
    }

    /**
     * Keeps the title and labels the button with the update string; pressing it still reports
     * UNKNOWN_ERROR to checkErrorState before closing.
     */
    private fun unknownErrorState() {
        binding.run {
            tvErrorName.text = getString(R.string.oops)
            tvErrorDescription.text = getString(R.string.something_wrong_)
            tvRetry.text = getString(R.string.update)
        }
    }

    private fun deletedEventNotification() {
        binding.run {
            tvErrorName.visibility = View.GONE
            tvErrorDescription.text = getString(R.string.deleted_event_toast)
            tvRetry.text = getString(R.string.ok)
        }
    }

    /**
     * A sheet opened with NONE_ERROR dismisses itself as soon as its view exists. hideError
     * dismisses the error sheet already on screen instead.
     */
    private fun hideErrorState() {
        dismiss()
    }

    // Colors the part of the description matching the startIndex string and makes it clickable
    private fun clickableText(fulText: Int, startIndex: Int, onClick: () -> Unit) {
        // startIndex is a string resource ID, not a position: its text is searched for in the full
        // text, and the first match sets the span range. For example, with a full text "Read our
        // terms" and a marker "terms", indexOf gives 9 and the end is 9 + 5 = 14, so characters 9
        // to 13 are styled.
        val text = getString(fulText)
        val spannableText = SpannableString(text)

        // Both spans cover the same range; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the span.
        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }
        },
            text.indexOf(getString(startIndex)),
            text.indexOf(getString(startIndex))
                    + getString(startIndex).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tab_title_selected
                )
            ),
            text.indexOf(getString(startIndex)),
            text.indexOf(getString(startIndex))
                    + getString(startIndex).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvErrorDescription.run {
            setText(spannableText)
            // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so
            // onClick would never run.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The listener reads errorType on each tap; every type except INTERNET_ERROR_WITHOUT_ACTION is
     * passed to checkErrorState first, and the sheet is dismissed after the callback returns.
     */
    private fun button() {
        binding.llRetryConnect.setOnClickListener {
            // Runs in the view's lifecycle scope, which is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                if (errorType != ErrorType.INTERNET_ERROR_WITHOUT_ACTION) {
                    checkErrorState(errorType)
                }
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before calling super, so any later access through binding throws instead of
        // touching the old views.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Shared tag under which show adds the sheet and hideError looks it up.
         */
        private const val TAG_ERROR_DIALOG = "ErrorBottomSheet"
        private const val PRIVACY_POLICY_LINK = "https://policy-host.example/policy.html"
        /**
         * Bundle keys shared by show and the argument readers; changing one side alone makes the
         * sheet read missing arguments.
         */
        private const val ERROR_TYPE = "error type"
        private const val GUEST_INVITED = "guest invited"

        /**
         * Mutable callback shared by all sheets: whichever code assigns it last receives every
         * button report, and the default ignores the type.
         */
        var checkErrorState = { _: ErrorType -> }

        /**
         * Each call creates a new sheet, so calling it while one is already showing adds a second
         * sheet with the same tag.
         */
        private fun show(
            fragmentManager: FragmentManager,
            errorType: ErrorType,
            invitedUser: String?
        ) {
            val dialog = ErrorBottomSheet()
            val args = Bundle()
            args.putParcelable(ERROR_TYPE, errorType)
            args.putString(GUEST_INVITED, invitedUser)
            dialog.arguments = args
            // DialogFragment.show commits a transaction, which throws IllegalStateException once
            // the manager has saved its state; in that case the sheet is not shown at all.
            if (!fragmentManager.isStateSaved) {
                dialog.show(fragmentManager, TAG_ERROR_DIALOG)
            }
        }

        /**
         * Each factory fixes one ErrorType and passes null text; only userAlreadyInvited forwards
         * a string, which becomes the description.
         */
        fun showInternetError(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.INTERNET_ERROR, null)
        }

        fun internetErrorWithoutAction(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(
                fragmentManager,
                ErrorType.INTERNET_ERROR_WITHOUT_ACTION,
                null
            )
        }

        fun showServerError(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.SERVER_ERROR, null)
        }

        fun showGpsError(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.GPS_ERROR, null)
        }

        fun showUserBlockError(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.USER_BLOCK_ERROR, null)
        }

        fun showUnknownError(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.UNKNOWN_ERROR, null)
        }

        fun notifyUserWhenEventDeleted(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.DELETED_EVENT, null)
        }

        fun eventNameAlreadyExists(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.EVENT_NAME_ALREADY_EXISTS, null)
        }

        fun unableToLoadTags(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.UNABLE_TO_LOAD_TAGS, null)
        }

        fun unableToLoadEditEvent(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.UNABLE_TO_LOAD_EDIT_EVENT, null)
        }

        fun invalidEventNameLength(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.INVALID_EVENT_NAME_LENGTH, null)
        }

        fun invalidEventDescriptionLength(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(
                fragmentManager,
                ErrorType.INVALID_EVENT_DESCRIPTION_LENGTH,
                null
            )
        }

        fun addEventAddress(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.ADD_EVENT_ADDRESS, null)
        }

        fun eventStartsInPast(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.EVENT_IN_PAST, null)
        }

        fun eventStartsAfterEnd(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.EVENT_STARTS_AFTER_AND, null)
        }

        fun equalsStartAndEndEventTime(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(
                fragmentManager,
                ErrorType.EQUALS_START_AND_END_EVENT_TIME,
                null
            )
        }

        fun lessThenFourImages(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.LESS_THAN_FOUR_IMAGES, null)
        }

        fun createEventMapPermission(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.CREATE_EVENT_MAP_PERMISSION, null)
        }

        fun unableToFindLocation(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.UNABLE_TO_FIND_LOCATION, null)
        }

        fun userAlreadyInvited(fragmentManager: FragmentManager, text: String) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.USER_ALREADY_INVITED, text)
        }

        fun noPhotoLoaded(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.NO_PHOTO_LOADED, null)
        }

        /**
         * Uses dismissAllowingStateLoss, so unlike show it still acts after state is saved. The
         * safe cast does nothing when no fragment has the tag or it is another type, and with
         * several sheets sharing the tag only the one findFragmentByTag returns is closed.
         */
        fun hideError(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG_ERROR_DIALOG) as? ErrorBottomSheet)
                ?.dismissAllowingStateLoss()
        }

        fun toBigPhoto(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.TOO_BIG_PHOTO, null)
        }

        fun eventAlreadyStarted(fragmentManager: FragmentManager) {
            ErrorBottomSheet.show(fragmentManager, ErrorType.EVENT_ALREADY_STARTED, null)
        }
    }
}
