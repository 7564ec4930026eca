/*
 * Shows the signed-in user's profile settings and sends the user's edits to
 * PersonalProfileSettingsViewModel. onViewCreated sets everything up once per view: it attaches
 * adapters, registers click and text listeners, and subscribes to view-model streams through
 * viewLifecycleOwner. Streams for user info, interests, professions, avatar, nickname errors and
 * screen state render into the bound views. Taps, typing, image picks and Save go back as
 * view-model calls, and Save builds a ChangeUserInfoBody from the current field values. The
 * activity-result launchers are property initializers because registerForActivityResult must be
 * called before the fragment is started.
 */
package com.valdarel.personal_profile.presentation.profile_settings

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.FragmentPersonalProfileSettingsBinding
import com.valdarel.personal_profile.domain.entity.ChangeUserInfoBody
import com.valdarel.personal_profile.domain.entity.UserSettingsInfoEntity
import com.valdarel.personal_profile.presentation.adapters.adapter_interests.InterestsAdapter
import com.valdarel.personal_profile.presentation.adapters.adapter_interests.SelectedInterestsAdapter
import com.valdarel.personal_profile.presentation.adapters.adapters_professions.AllProfessionsAdapter
import com.valdarel.personal_profile.presentation.adapters.adapters_professions.MyProfessionsAdapter
import com.valdarel.personal_profile.presentation.dialog.CustomDatePickerDialog
import com.valdarel.personal_profile.presentation.dialog.DialogAccountDelete
import com.valdarel.personal_profile.presentation.dialog.ProfileSettingsDialog
import com.valdarel.personal_profile.presentation.dialog.SupportBottomSheet
import com.valdarel.personal_profile.utils.InternetError
import com.valdarel.personal_profile.utils.Loading
import com.valdarel.personal_profile.utils.ServerError
import com.valdarel.personal_profile.utils.Success
import com.valdarel.personal_profile.utils.UnknownError
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.addZeroToDay
import com.valdarel.personal_profile.utils.askUserForOpeningAppSettings
import com.valdarel.personal_profile.utils.checkMonthLength
import com.valdarel.personal_profile.utils.getAppVersion
import com.valdarel.personal_profile.utils.getDp
import com.valdarel.personal_profile.utils.loadAvatarWithToken
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.personal_profile.utils.putEmail
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.hideKeyboard
import com.valdarel.tribe.core.navigation.navigator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalProfileSettingsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so listeners and observers may touch views only while the view exists.
     */
    private var _binding: FragmentPersonalProfileSettingsBinding? = null
    /**
     * Set in updateUi to the ids of the user's professions; reading it before the first non-null
     * userInfo throws UninitializedPropertyAccessException.
     */
    private lateinit var lisOfProfessions: List<Int>
    /**
     * Keeps the last nickname watcher so userNameFieldBehavior can detach it before adding a new
     * one, since updateUi runs on every userInfo emission.
     */
    private var nickNameWatcher: TextWatcher? = null
    private val personalProfileSettingsViewModel: PersonalProfileSettingsViewModel by viewModel()
    private val binding get() = _binding ?: error("PersonalProfileSettingsFragment == null")
    /**
     * Koin resolves this lazily; its applicationToken goes to avatar loading.
     */
    private val token by inject<ApplicationToken>()
    /**
     * GetContent returns null when the picker is cancelled, and then nothing happens; otherwise
     * the URI string goes to changeAvatar, whose callback text is shown as a toast.
     */
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                personalProfileSettingsViewModel.changeAvatar(uri.toString()) {
                    myToast(it)
                }

            }
        }
    /**
     * The lazy adapters belong to the fragment, not the view, so a recreated view re-attaches the
     * same instances to its new RecyclerViews.
     */
    private val interestsAdapter by lazy {
        InterestsAdapter()
    }
    private val selectedInterestsAdapter by lazy {
        SelectedInterestsAdapter()
    }

    private val allProfessionsAdapter by lazy {
        AllProfessionsAdapter()
    }

    private val myProfessionsAdapter by lazy {
        MyProfessionsAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentPersonalProfileSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adapters and layout managers are attached before the observers begin submitting lists.
     * setLocationButton fires a permission request every time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        tagsAdapters()
        observeTags()
        professionsAdapters()
        observeProfessions()
        setUpAvatar()
        hideTugButton()
        hideTProfessionsButton()
        calendar()
        goBackButton()
        setAvatar()
        loginOut()
        changeEmailButton()
        changePasswordButton()
        openDialogChangePhone()
        observeUserInfo()
        changeUserInfo()
        deleteAccount()
        addProfession()
        checkSameProfession()

        setLocationButton()
        geolocationSwitch()

        openPrivacyPolice()
        openSupport()

        observeAvatarLoading()
        observeScreenState()
        observeNickName()

        showAppVersion()

    }

    private fun showAppVersion() {
        binding.versionTv.text = getAppVersion(requireContext())
    }

    /**
     * Toggles the full interests list. The card radius is 16dp while it is expanded and 32dp while
     * it is collapsed. observeTags also sets this radius, so whichever runs last decides the
     * value.
     */
    private fun hideTugButton() {
        binding.hideButton.setOnClickListener {
            binding.RVInterests.isVisible = !binding.RVInterests.isVisible
            if (binding.RVInterests.isVisible) {
                binding.cvInterests.radius = 16.getDp().toFloat()
                binding.hideButton.setImageResource(R.drawable.arrow_up_profile)
            } else {

                binding.cvInterests.radius = 32.getDp().toFloat()
                binding.hideButton.setImageResource(R.drawable.arrow_down_profile)
            }
        }

    }

    /**
     * Same toggle as hideTugButton, applied to the full professions list and its card.
     */
    private fun hideTProfessionsButton() {
        binding.hideProfessionsButton.setOnClickListener {
            binding.rvAllProfessions.isVisible = !binding.rvAllProfessions.isVisible
            if (binding.rvAllProfessions.isVisible) {
                binding.cvProfessions.radius = 16.getDp().toFloat()
                binding.hideProfessionsButton.setImageResource(R.drawable.arrow_up_profile)
            } else {

                binding.cvProfessions.radius = 32.getDp().toFloat()
                binding.hideProfessionsButton.setImageResource(R.drawable.arrow_down_profile)
            }
        }

    }




    /**
     * Each emission is the whole interest list with checked flags. For example, 5 interests with 2
     * checked put those 2 in the chosen list with a 16dp card; 0 checked hides the chosen list and
     * uses 32dp.
     */
    private fun observeTags() {
        personalProfileSettingsViewModel.listOfInterests.observeWithLifecycle(
            viewLifecycleOwner
        ) { list ->
            val checkedList = list.filter { it.checked }
            selectedInterestsAdapter.submitList(checkedList)
            interestsAdapter.submitList(list)
            if (checkedList.isNotEmpty()) {
                binding.RVChosenInterests.isVisible = true
                binding.cvInterests.radius = 16.getDp().toFloat() }
            else {
                binding.RVChosenInterests.isVisible = false
                binding.cvInterests.radius = 32.getDp().toFloat() }
        }
    }

    /**
     * The full list scrolls vertically. The chosen list uses a flexbox that wraps items into
     * centered rows. Taps in either list call chooseInterest, so the new state reaches the screen
     * only through listOfInterests.
     */
    private fun tagsAdapters() {
        // A new layout manager is built here because a RecyclerView rejects a layout manager
        // already attached to another one.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER

        binding.RVInterests.layoutManager = LinearLayoutManager(context)
        binding.RVInterests.adapter = interestsAdapter
        interestsAdapter.onClickListener = {
            personalProfileSettingsViewModel.chooseInterest(it)
        }

        binding.RVChosenInterests.layoutManager = layoutManager
        binding.RVChosenInterests.adapter = selectedInterestsAdapter
        selectedInterestsAdapter.onClickListener = {
            personalProfileSettingsViewModel.chooseInterest(it)
        }
    }

    /**
     * Mirrors tagsAdapters for professions. Both lists route taps to chooseProfession.
     */
    private fun professionsAdapters() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER

        binding.rvAllProfessions.layoutManager = LinearLayoutManager(context)
        binding.rvAllProfessions.adapter = allProfessionsAdapter
        allProfessionsAdapter.onClickListener = {
            personalProfileSettingsViewModel.chooseProfession(it)
        }

        binding.rvMyProfessions.layoutManager = layoutManager
        binding.rvMyProfessions.adapter = myProfessionsAdapter
        myProfessionsAdapter.onClickListener = {
            personalProfileSettingsViewModel.chooseProfession(it)
        }
    }


    /**
     * Splits each emission like observeTags: checked professions go to the "my" list, and every
     * profession goes to the full list.
     */
    private fun observeProfessions() {
        personalProfileSettingsViewModel.getProfessions.observeWithLifecycle(
            viewLifecycleOwner
        ) { list ->
            val checkedList = list.filter { it.checked }

            myProfessionsAdapter.submitList(checkedList)
            allProfessionsAdapter.submitList(list)
            if (checkedList.isNotEmpty()) {
                binding.rvMyProfessions.isVisible = true
                binding.cvProfessions.radius = 16.getDp().toFloat() }
            else {
                binding.rvMyProfessions.isVisible = false
                binding.cvProfessions.radius = 32.getDp().toFloat() }
        }
    }


    /**
     * Makes the "my professions" list visible even when the input is blank. Only trimmed,
     * non-blank text is passed to addProfession.
     */
    private fun addProfession() {
        binding.addProfessionButton.setOnClickListener {
            binding.rvMyProfessions.isVisible = true
            val text = binding.etProfession.text?.toString()?.trim()
            if (!text.isNullOrBlank()) {
                personalProfileSettingsViewModel.addProfession(text)
                // Clearing the field runs checkSameProfession's watcher again, this time with an
                // empty string.
                binding.etProfession.text?.clear()
                binding.etProfession.clearFocus()
            }
        }
    }


    private fun checkSameProfession() {
        binding.etProfession.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The text is lowercased and trimmed before the check, so " Designer " is compared as
            // "designer".
            override fun afterTextChanged(p0: Editable?) {
                // The add button is hidden while the typed profession already exists
                personalProfileSettingsViewModel.checkSameProfessions(
                    p0.toString().lowercase().trim()
                ) { isSame ->
                    binding.addProfessionButton.isVisible = !isSame

                }
            }
        })
    }

    /**
     * The picked date is written as year, month and day joined by hyphens. getUserInfo later reads
     * this same text back as the birthday.
     */
    private fun calendar() {
        binding.etCalendar.setOnClickListener {
            CustomDatePickerDialog(requireContext(),
                object : CustomDatePickerDialog.OnDateSetListener {
                    override fun onDateSetStartEvent(day: Int, month: Int, year: Int) {
                        binding.etCalendar.text = "$year" + "-" + "${checkMonthLength(month)}" + "-" + "${addZeroToDay(day)}"

                    }
                }).show()
        }
    }

    /**
     * Each avatar emission is loaded into the image view together with the stored application
     * token and the emitted withToken flag.
     */
    private fun setUpAvatar() {
        personalProfileSettingsViewModel.avatar.observeWithLifecycle(viewLifecycleOwner) { member ->
            loadAvatarWithToken(
                member.avatarUrl,
                binding.avatar,
                token.applicationToken,
                member.withToken
            )
        }
    }

    private fun observeAvatarLoading() {
        personalProfileSettingsViewModel.avatarLoadingState.observeWithLifecycle(
            viewLifecycleOwner
        ) { isLoading ->
            binding.avatarProgressBar.isVisible = isLoading
        }
    }

    private fun goBackButton() {
        binding.pressBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    private fun setAvatar() {
        binding.avatar.setOnClickListener {
            // The MIME filter limits the picker to images. The result arrives in pickImage.
            pickImage.launch("image/*")
        }
    }

    private fun openDialogChangePhone() {
        binding.llPhone.setOnClickListener {
            val bottomDialogPhone = ProfileSettingsDialog()
            // The phone dialog is a child fragment shown under the "phone_tag" tag.
            bottomDialogPhone.show(childFragmentManager, "phone_tag")

        }
    }

    private fun changePasswordButton() {
        binding.llPassword.setOnClickListener {
            navigator().goToChangePasswordFragment()
        }
    }

    private fun changeEmailButton() {
        binding.llMail.setOnClickListener {
            navigator().goToChangeEmailFragment()
        }
    }

    /**
     * Navigation to onboarding happens right after loginOut is called, without waiting for any
     * result from it.
     */
    private fun loginOut() {
        binding.logOut.setOnClickListener {
            personalProfileSettingsViewModel.loginOut()
            navigator().goToOnboarding()
        }
    }


    /**
     * A null value hides the whole settings layout; a non-null value shows it and fills the fields
     * through updateUi.
     */
    private fun observeUserInfo() {
        personalProfileSettingsViewModel.userInfo.observeWithLifecycle(viewLifecycleOwner) {
            binding.rootLayoutSettings.isVisible = it!=null

            it?.let { updateUi(it) }
        }
    }

    private fun observeScreenState() {
        val element =  personalProfileSettingsViewModel.state
        // Each state first hides the progress bar, so it stays visible only for Loading. The three
        // error states open an ErrorBottomSheet in the child fragment manager.
        element.observe(viewLifecycleOwner){
            hideLoading()
            when(it){
                InternetError -> ErrorBottomSheet.showInternetError(childFragmentManager)
                Loading -> showLoading()
                ServerError -> ErrorBottomSheet.showServerError(childFragmentManager)
                Success -> hideLoading()
                UnknownError -> ErrorBottomSheet.showUnknownError(childFragmentManager)
            }
        }
    }

    /**
     * userNameFieldBehavior runs before the nickname is set, so the new watcher already sees that
     * setText and sends the loaded name to insertNewName.
     */
    private fun updateUi(userInfo: UserSettingsInfoEntity) {
        userInfo.username?.let { userNameFieldBehavior(it) }
        // The password row is shown only when neither Google nor VK authentication is present.
        binding.llPassword.isVisible =
            !userInfo.hasGoogleAuthentication && !userInfo.hasVkAuthentication
        binding.llMail.isVisible = userInfo.hasEmailAuthentication
        binding.etUserNameNick.setText(userInfo.username)
        binding.etUsername.setText(userInfo.first_name)
        binding.etUserSurname.setText(userInfo.last_name)
        binding.etCalendar.text = userInfo.birthday
        binding.tvMyEmail.text = userInfo.email
        binding.tvMyEmailInDelete.text = userInfo.email
        lisOfProfessions = userInfo.professions.map { it.id }
        // A null email is stored as an empty string.
        putEmail(userInfo.email ?: "")
    }

    /**
     * The lambda passed to changeUserInfo returns to the previous screen.
     */
    private fun changeUserInfo() {
        binding.btSave.setOnClickListener {
            personalProfileSettingsViewModel.changeUserInfo(
                getUserInfo()
            ) {
                navigator().popBackStack()
            }
        }
    }

    /**
     * Reads the current field contents: empty fields become empty strings, and birthday is
     * whatever etCalendar shows, either the loaded value or a picked date.
     */
    private fun getUserInfo(): ChangeUserInfoBody {
        val nickname = binding.etUserNameNick.text.toString()
        val firstName = binding.etUsername.text.toString()
        val lastName = binding.etUserSurname.text.toString()
        val birthday = binding.etCalendar.text.toString()
        val geolocation = binding.switchGeolocation.isChecked

        return ChangeUserInfoBody(
            username = nickname,
            birthday = birthday,
            first_name = firstName,
            last_name = lastName,
            is_geolocation_available = geolocation

        )
    }

    /**
     * currentNickName is captured at call time, so the end icon restores the nickname from the
     * latest userInfo, not whatever was typed after it.
     */
    private fun userNameFieldBehavior(currentNickName: String) {

        // The cancel icon is shown only while the nickname field has focus.
        binding.etUserNameNick.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                binding.usernameContainer.setEndIconDrawable(R.drawable.cancel)
            } else {
                binding.usernameContainer.setEndIconDrawable(null)
            }
        }

        // The end icon restores the current nickname
        binding.usernameContainer.setEndIconOnClickListener {
            // Clearing focus first also removes the end icon. The setText that follows fires the
            // watcher, which sends the restored name to insertNewName.
            binding.etUserNameNick.clearFocus()
            binding.etUserNameNick.setText(currentNickName)
            this.hideKeyboard()
        }

        // Removing the previous watcher keeps a single one attached; otherwise each userInfo
        // emission would add another watcher calling insertNewName.
        nickNameWatcher?.let { binding.etUserNameNick.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    personalProfileSettingsViewModel.insertNewName(s.toString())
                }
            }
        binding.etUserNameNick.addTextChangedListener(watcher)
        nickNameWatcher = watcher
    }

    private fun observeNickName() {
        // The emitted value becomes the error text under the nickname field, and null clears it.
        personalProfileSettingsViewModel.nickNameValidatorState.observeWithLifecycle(viewLifecycleOwner) {
            binding.usernameContainer.error = it
        }
    }

    private fun showLoading() {
        binding.progressBarProfileSettings.isVisible = true
    }

    private fun hideLoading() {
        binding.progressBarProfileSettings.isVisible = false
    }

    private fun deleteAccount() {
        binding.tvDelete.setOnClickListener {
            val dialog = DialogAccountDelete()
            // The delete dialog is shown as a child fragment with an empty tag.
            dialog.show(childFragmentManager,"")
        }
    }

    /**
     * Used when the user turns the geolocation switch on; its result goes to
     * onGotLocationPermissionsResult.
     */
    private val requestLocationPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onGotLocationPermissionsResult(result) }


    /**
     * Used once per view creation: the switch ends up checked only if every requested permission
     * is granted. For example, fine denied and coarse granted leaves it unchecked. A change to
     * checked also triggers the switch's listener.
     */
    private val permissionResultContract =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                binding.switchGeolocation.isChecked = result.all { it.value }
            }

    @SuppressLint("MissingPermission")
    private fun setLocationButton() {
        // If both permissions are already granted, the system returns the result without showing a
        // dialog.
        permissionResultContract.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * On success a toast is shown. On any denial the switch is unchecked; this does not launch a
     * new request, because the listener acts only on checked. If the system says no rationale is
     * needed for coarse location, the user is offered the app settings.
     */
    private fun onGotLocationPermissionsResult(results: Map<String, @JvmSuppressWildcards Boolean>) {
        if (results.all { it.value }) {
            myToast(SUCCESS)
        } else {
            binding.switchGeolocation.isChecked = false
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                askUserForOpeningAppSettings()
            }
        }
    }

    private fun geolocationSwitch() {
        // Only switching on requests permissions. Switching off just changes the value that
        // getUserInfo reads on Save.
        binding.switchGeolocation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requestLocationPermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }
    private fun openPrivacyPolice() {
        binding.tvPrivacyPolicy.setOnClickListener {
            // Opens the privacy policy page in the in-app web fragment.
            navigator().goToWebFragment(PRIVACY_POLICY_LINK)
        }
    }

    private fun openSupport() {
        binding.tvSupport.setOnClickListener {
            val supportDialog = SupportBottomSheet()
            // Support is shown as a child bottom sheet with an empty tag.
            supportDialog.show(childFragmentManager,"")
        }
    }

    override fun onDestroyView() {
        // The binding is dropped here so the fragment does not keep the destroyed view; later
        // access through binding then throws.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Constants: the privacy page address and the toast text shown after location permissions are
     * granted.
     */
    companion object {
        private const val PRIVACY_POLICY_LINK = "https://dev.example/policy.html"
        private const val SUCCESS = "Success"
    }
}
