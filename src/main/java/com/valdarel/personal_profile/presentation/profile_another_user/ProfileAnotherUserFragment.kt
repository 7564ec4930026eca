/*
 * Shows another user's profile in a fragment and lets the viewer follow, unfollow or message that
 * user. The user id comes from the fragment arguments set by newInstance. It is read wherever it
 * is needed: for the events tab, the subscribers screen and nothing else. After the view is
 * created, the fragment wires click listeners and starts observing the view model's profile, load
 * state and button-enabled flows. Profile emissions drive both the visible fields and the
 * visibility of the follow and message buttons. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.valdarel.personal_profile.presentation.profile_another_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.FragmentPersonalProfileBinding
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import com.valdarel.personal_profile.presentation.adapters.ViewPagerAdapter
import com.valdarel.personal_profile.presentation.adapters.adapter_interests.SelectedInterestsInProfileAdapter
import com.valdarel.personal_profile.presentation.another_user_events.AnotherUserEventsFragment
import com.valdarel.personal_profile.utils.InternetError
import com.valdarel.personal_profile.utils.Loading
import com.valdarel.personal_profile.utils.ServerError
import com.valdarel.personal_profile.utils.Success
import com.valdarel.personal_profile.utils.UnknownError
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.correctAge
import com.valdarel.personal_profile.utils.ifUnknownName
import com.valdarel.personal_profile.utils.loadAvatarWithToken
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.personal_profile.utils.stringWithAt
import com.valdarel.tribe.core.ChatInfoParcelize
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.hide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAnotherUserFragment : Fragment() {
    private var _binding: FragmentPersonalProfileBinding? = null
    /**
     * Throws if a view is touched outside the view's lifetime, for example from a callback that
     * runs after onDestroyView has cleared _binding.
     */
    private val binding: FragmentPersonalProfileBinding get() =
        _binding ?: throw IllegalStateException("ProfileAnotherUserFragment == null")

    private val personalProfileViewModel: ProfileAnotherUserViewModel by viewModel()
    private val categoriesAdapter: SelectedInterestsInProfileAdapter by lazy { SelectedInterestsInProfileAdapter() }

    private val token: ApplicationToken by inject()

    /**
     * Throws only when no arguments Bundle was set; a Bundle without the key yields 0 because
     * Bundle.getInt defaults to 0.
     */
    private val anotherUserIdArgument get() =
            arguments?.getInt(ANOTHER_USER_ID) ?: throw IllegalStateException("anotherUserIdArgument == null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners and observers below must all be registered here, after binding exists. The
        // observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when it is recreated.
        binding.guardHolder.hide()
        addTopMarginInFragment(binding)
        initialViewPager()
        initCategoriesAdapter()
        openSubscribersDialog()
        openFollowingsDialog()
        goBack()
        observeInfo()
        observeState()
        subscribe()
        unsubscribe()
        subscribeButtonState()
        unsubscribeButtonState()
    }

    private fun initialViewPager(): TabLayout {
        // The pager holds one page, the events list of the shown user, so the tab strip has one
        // tab.
        val initEventsView = listOf(AnotherUserEventsFragment.newInstance(anotherUserIdArgument))
        val adapter = ViewPagerAdapter(this, initEventsView)
        val tablelayout = binding.tabLayout
        val viewPager = binding.pager
        viewPager.adapter = adapter
        createTabLayoutMediator(tablelayout)
        return tablelayout
    }

    private fun createTabLayoutMediator(tablelayout: TabLayout) {
        val eventsIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.icon_my_events)
        val mediator = TabLayoutMediator(
            tablelayout,
            binding.pager,
        ) { tab: TabLayout.Tab, _ ->
            tab.text = getString(R.string.events)
            tab.icon = eventsIcon
        }
        mediator.attach()
    }

    private fun subscribeButtonState() {
        // The view model drives the enabled flag, so a button can stay visible while it cannot be
        // pressed.
        personalProfileViewModel.subscribeButtonEnabled.observeWithLifecycle(viewLifecycleOwner) { enabled ->
            binding.btnSubscribe.isEnabled = enabled
        }
    }

    private fun unsubscribeButtonState() {
        personalProfileViewModel.unsubscribeButtonEnabled.observeWithLifecycle(viewLifecycleOwner) { enabled ->
            binding.btnUnsubscribe.isEnabled = enabled
        }
    }

    private fun openSubscribersDialog() {
        // Opens the subscribers list for the shown user's id.
        binding.subscribersCount.setOnClickListener {
            navigator().goToSubscribersFragment(anotherUserIdArgument)
        }
    }

    private fun openFollowingsDialog() {
        binding.followingsCount.setOnClickListener {
            // The followings count leads to no screen here; tapping it only shows a toast.
            myToast(R.string.access_closed)
        }
    }

    private fun initCategoriesAdapter() {
        // With a span count of 1 and horizontal orientation, interests form one row that scrolls
        // sideways.
        val interestsManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.HORIZONTAL)
        binding.rvCategories.layoutManager = interestsManager
        binding.rvCategories.adapter = categoriesAdapter
    }

    private fun observeInfo() {
        personalProfileViewModel.getUserInfo.observeWithLifecycle(viewLifecycleOwner) { info ->
            initUserInfo(info)
        }
    }

    private fun observeState() {
        // Each error branch shows its bottom sheet and then hides the progress bar, so the spinner
        // never outlives a failure; Success only hides it.
        personalProfileViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                InternetError -> {
                    ErrorBottomSheet.showInternetError(childFragmentManager)
                    hideLoading()
                }
                Loading -> showLoading()
                UnknownError -> {
                    ErrorBottomSheet.showUnknownError(childFragmentManager)
                    hideLoading()
                }
                Success -> hideLoading()
                ServerError -> {
                    ErrorBottomSheet.showServerError(childFragmentManager)
                    hideLoading()
                }
            }
        }
    }

    private fun initUserInfo(info: UserInfoEntity?) {
        // A null profile hides the whole layout and returns before any listener or button state is
        // set.
        binding.rootLayout.isVisible = info != null

        if (info == null) return

        state(info)
        // Runs on every profile emission and replaces the previous click listener, so the button
        // always uses the latest chatId.
        createOrOpenChat(info)

        with(binding) {
            idProfile.text = stringWithAt(info.username)
            name.text = ifUnknownName(info.fullName)
            // Counts are shown as their plain decimal values, for example 12 becomes "12".
            subscribersCount.text = "${info.subscribersCount}"
            followingsCount.text = "${info.following}"
            categoriesAdapter.submitList(info.interests)
            val url = info.avatarUrl

            loadAvatarWithToken(url, ivAvatarProfile, token.applicationToken)
            yearsUser.text = correctAge(info.age)
            // Professions are joined with the separator, so ["Designer", "Artist"] shows as
            // "Designer/Artist".
            tvProfession.text = info.professions.joinToString(SEPARATOR)
        }
    }

    private fun state(info: UserInfoEntity) {
        with(binding) {
            btnSettings.visibility = View.GONE
            pressBackButton.visibility = View.VISIBLE
            // Messaging needs both flags to be true. For example, isFollowed = true and
            // isFollowing = false shows only the unsubscribe button. Both flags false shows only
            // subscribe, unless the ids match.
            btnMessage.isVisible = info.isFollowed && info.isFollowing
            btnUnsubscribe.isVisible = info.isFollowed
            // The subscribe button is hidden on the current user's own profile
            btnSubscribe.isVisible =
                info.isFollowed.not() && token.userId !=
                info.userId
            hiddenView.visibility = View.GONE
        }
    }

    private fun createOrOpenChat(info: UserInfoEntity) {
        binding.btnMessage.setOnClickListener {
            // An existing chatId opens the chat at once. Otherwise the view model is asked to
            // create a chat, and its callback opens it with the new id.
            info.chatId?.let { chatId ->
                openMessages(chatId, info)
            } ?: personalProfileViewModel.createNewChat { chatId ->
                openMessages(chatId, info)
            }
        }
    }

    private fun openMessages(chatId: Long, info: UserInfoEntity) {
        // Null profile fields become empty strings, because ChatInfoParcelize is built from
        // non-null values here. The chat is always marked as one-to-one and offline.
        navigator().goToMessages(
            chatInfo = ChatInfoParcelize(
                chatId = chatId,
                chatAvatar = info.avatarUrl ?: EMPTY_STRING,
                chatName = info.username ?: EMPTY_STRING,
                authorFullName = info.fullName ?: EMPTY_STRING,
                isGroup = false,
                authorId = info.userId,
                isOnline = false
            )
        )
    }

    private fun subscribe() {
        binding.btnSubscribe.setOnClickListener {
            personalProfileViewModel.subscribe()
        }
    }

    private fun unsubscribe() {
        binding.btnUnsubscribe.setOnClickListener {
            personalProfileViewModel.unsubscribe()
        }
    }

    private fun showLoading() {
        binding.progressBarProfile.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBarProfile.visibility = View.GONE
    }

    private fun goBack() {
        binding.pressBackButton.setOnClickListener {
            navigator().popBackStack()
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the destroyed view tree is not retained while the
        // fragment instance lives on in the back stack.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ANOTHER_USER_ID = "anotherUserId"
        private const val EMPTY_STRING = ""
        private const val SEPARATOR = "/"
        private const val SPAN_COUNT = 1
        /**
         * The id is stored under ANOTHER_USER_ID, the same key that anotherUserIdArgument reads.
         */
        fun newInstance(anotherUserId: Int) = ProfileAnotherUserFragment().apply {
            arguments = Bundle().apply {
                putInt(ANOTHER_USER_ID, anotherUserId)
            }
        }
    }
}
