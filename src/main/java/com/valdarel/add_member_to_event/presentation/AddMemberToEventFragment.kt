/*
 * Screen for picking guests for an event. A two-tab ViewPager hosts UsersFragment and
 * FriendsFragment, a flexbox list shows the guests already picked, and the search field feeds the
 * trimmed query to AddMemberViewModel. The invite button opens AddMemberConfirmFragment. On yes,
 * confirm() either hands the picked guests back through callBackForInvitedGuests or asks the view
 * model to invite them and waits for the state stream. The choice depends on whether the back
 * stack entry below this one is named R.string.createeventmainfragment. The back button and system
 * back both go through goBackSettings, and each of these exits resets the view model's repository
 * data.
 */
package com.valdarel.add_member_to_event.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valdarel.add_member_to_event.R
import com.valdarel.add_member_to_event.databinding.FragmentAddMemberToEventBinding
import com.valdarel.add_member_to_event.presentation.adapters.RecyclerViewAdapterForPickedMembers
import com.valdarel.add_member_to_event.presentation.adapters.VpAdapterUsers
import com.valdarel.tribe.core.callBackForInvitedGuests
import com.valdarel.tribe.core.customTextListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddMemberToEventFragment : Fragment(), AddMemberConfirmFragment.ConfirmButtonClick {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the getter throws
     * outside that window.
     */
    private var _binding: FragmentAddMemberToEventBinding? = null
    private val binding: FragmentAddMemberToEventBinding
        get() = _binding ?: throw RuntimeException("FragmentAddMemberToEventBinding == null")

    /**
     * Registered with viewLifecycleOwner, so the dispatcher removes it when the view is destroyed.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    private val addMemberViewModel: AddMemberViewModel by viewModel()

    /**
     * Lazy and tied to the fragment instance, so the same adapter is reused when the view is
     * recreated; its click handler is set in onMemberClick.
     */
    private val adapterForPickedMembers: RecyclerViewAdapterForPickedMembers by lazy {
        RecyclerViewAdapterForPickedMembers()
    }


    /**
     * Order matters: index 0 is the users tab, matching USERS_FRAGMENT and the tab titles built in
     * initViewPager.
     */
    private val fragmentList: List<Fragment> = listOf(
        UsersFragment(),
        FriendsFragment()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddMemberToEventBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRcView()
        onMemberClick()
        initViewPager()
        updateAdapter()
        searchByEditText()
        getInvitedUsersId()
        goBack()
        handleState()
        onBackPressed()
        onErrorBottomClick()
        setupStatusBarColor()
    }

    private fun showDialog() {
        val dialog = AddMemberConfirmFragment()
        // Registers this fragment as the listener, so a yes tap reaches onClickYes and then
        // confirm().
        dialog.setupCallback(this)
        // Shown through childFragmentManager so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "AddMemberConfirmFragment")
    }


    private fun initViewPager() {
        // Titles are looked up by pager position, so this order must follow fragmentList.
        val tabsName = listOf(
            getString(R.string.all),
            getString(R.string.friends)
        )
        val vpAdapter =
            VpAdapterUsers(
                this,
                fragmentList
            )
        binding.AllUsersAndOnLineUsersListsViewPager.adapter = vpAdapter
        TabLayoutMediator(
            binding.tabLayoutUser, binding.AllUsersAndOnLineUsersListsViewPager
        ) { tab, position ->
            tab.text = tabsName[position]
        }.attach()
    }

    /**
     * With three back stack entries this returns the name at index 1. With zero or one entry it
     * returns "NoBackStack", and an unnamed entry gives "UnknownFragment".
     */
    private fun getPreviousFragmentName(): String {
        val fragmentManager = requireActivity().supportFragmentManager
        // The entry before the top one is the fragment that opened this screen
        return if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 2)
                .name ?: "UnknownFragment"
        } else {
            "NoBackStack"
        }
    }

    private fun getInvitedUsersId() {
        binding.inviteUsers.setOnClickListener {
            showDialog()
        }
    }

    private fun confirm() {
        // In the create-event flow the picks are returned to the caller instead of being sent.
        // Otherwise they are invited to an existing event.
        if (getPreviousFragmentName() == getString(R.string.createeventmainfragment)) {
            callBackForInvitedGuests.invoke(addMemberViewModel.invitedGuests.value)
            addMemberViewModel.resetRepositoryData()
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            // The button is locked before the request starts, so it stays inactive while the
            // invite runs; error states may unlock it again.
            lockInviteButton()
            addMemberViewModel.inviteGuests()
        }
    }

    private fun goBackSettings() {
        // From the create-event screen, going back still returns the current picks; from anywhere
        // else an empty list is sent.
        if (getPreviousFragmentName() == getString(R.string.createeventmainfragment)) {
            callBackForInvitedGuests.invoke(addMemberViewModel.invitedGuests.value)
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            callBackForInvitedGuests.invoke(listOf())
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Runs after popBackStack in both branches; popBackStack is asynchronous, so the fragment
        // is still attached here.
        addMemberViewModel.resetRepositoryData()
    }

    private fun goBack() {
        binding.backButton.setOnClickListener {
            goBackSettings()
        }
    }

    private fun searchByEditText() {
        binding.searchEditText.customTextListener {
            // Whitespace is trimmed before the query reaches the view model, so "  ann " becomes
            // "ann".
            addMemberViewModel.setRequestValue(it.trim())
        }
    }

    private fun updateAdapter() {
        // Each new list of picked guests refreshes the chips and sets the invite button's state.
        addMemberViewModel.invitedGuests.observeWithLifecycle(viewLifecycleOwner) { memberList ->
            adapterForPickedMembers.submitList(memberList)
            with(binding) {
                if (memberList.isEmpty()) {
                    lockInviteButton()
                    // Clearing the flag stops the error branches in handleState from unlocking the
                    // button while nothing is picked.
                    addMemberViewModel.isGuestInvited = false
                } else {
                    linRec.visibility = View.VISIBLE
                    unlockInviteButton()
                }
            }
        }
    }

    private fun lockInviteButton() {
        binding.run {
            inviteUsers.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_invite_inactive
                )
            )
            inviteUsers.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.inactive_button_background)
            inviteUsers.isClickable = false
        }
    }

    private fun unlockInviteButton() {
        binding.run {
            inviteUsers.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_invite))
            inviteUsers.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_background_color)
            inviteUsers.isClickable = true
        }
    }

    private fun onMemberClick() {
        // A tap on a picked chip passes that item to setChanges.
        adapterForPickedMembers.onItemClickCallback = {
            addMemberViewModel.setChanges(it)
        }
    }

    private fun initRcView() {
        // Chips flow left to right, wrap into new rows, and are centered in each row.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.CENTER
        binding.pickedMembersRecyclerView.layoutManager = manager
        binding.pickedMembersRecyclerView.adapter = adapterForPickedMembers
    }

    private fun onBackPressed() {
        // Enabled from the start, so system back always goes through goBackSettings instead of the
        // default pop.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackSettings()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback as OnBackPressedCallback
        )
    }

    private fun handleState() {
        addMemberViewModel.state.observeWithLifecycleLatestResume(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    showProgressBar(true)
                    lockInviteButton()
                }

                is State.Invited -> {
                    // After a successful invite an empty list is sent back, then the event id and
                    // repository data are cleared before leaving.
                    callBackForInvitedGuests.invoke(listOf())
                    addMemberViewModel.resetEventId()
                    addMemberViewModel.resetRepositoryData()
                    requireActivity().supportFragmentManager.popBackStack()
                }

                is State.NetworkError -> {
                    // The button is unlocked again only if guests are still picked, so the user
                    // can retry.
                    if (addMemberViewModel.isGuestInvited) {
                        unlockInviteButton()
                    }
                    showProgressBar(false)
                    ErrorBottomSheet.showInternetError(childFragmentManager)
                }

                is State.UnknownError -> {
                    if (addMemberViewModel.isGuestInvited) {
                        unlockInviteButton()
                    }
                    showProgressBar(false)
                    ErrorBottomSheet.showUnknownError(childFragmentManager)
                }

                is State.OnApiError -> {
                    if (addMemberViewModel.isGuestInvited) {
                        unlockInviteButton()
                    }
                    showProgressBar(false)
                    // Codes below 500 only hide the progress bar: 404 shows nothing, while 503
                    // shows the server error sheet.
                    if (state.code >= SERVER_ERROR) {
                        ErrorBottomSheet.showServerError(childFragmentManager)
                    }
                }

                is State.Loaded -> {
                    println("StateLoaded")
                }
            }
        }
    }

    private fun showProgressBar(isVisible: Boolean) {
        with(binding) {
            progressBarInvite.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun onErrorBottomClick() {
        // Assigns a single shared hook on ErrorBottomSheet, replacing any earlier one. Only
        // internet errors trigger it: tab 0 calls callBackUser and any other tab calls
        // callBackFriend.
        ErrorBottomSheet.checkErrorState = { errorType ->
            val currentPosition = binding.tabLayoutUser.selectedTabPosition
            if (errorType == ErrorType.INTERNET_ERROR) {
                if (currentPosition == USERS_FRAGMENT) {
                    callBackUser.invoke()
                } else {
                    callBackFriend.invoke()
                }
            }
        }
    }

    private fun setupStatusBarColor() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.fragment_background)
    }


    override fun onResume() {
        super.onResume()
        // Puts the last query held by the view model back into the search field when the screen
        // resumes.
        binding.searchEditText.setText(addMemberViewModel.queryState.value)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClickYes() {
        confirm()
    }

    companion object {
        private const val SERVER_ERROR = 500

        private const val USERS_FRAGMENT = 0

        private const val EVENT_ID = "event_id"
        /**
         * Builds the screen for an existing event, storing eventId in the arguments under
         * EVENT_ID.
         */
        fun newInstanceForInvite(eventId: Long): AddMemberToEventFragment {
            val fragment = AddMemberToEventFragment()
            val args = Bundle()
            args.putLong(EVENT_ID, eventId)
            fragment.arguments = args
            return fragment

        }

    }
}
