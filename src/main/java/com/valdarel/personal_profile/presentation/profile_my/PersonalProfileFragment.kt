/*
 * Shows the signed-in user's own profile. It fills a header and an interests list from the view
 * model's userInfo stream, and its buttons lead to settings, promotion, subscribers and followings
 * screens. A three-page pager holds event lists, and count streams drive badges on two of its
 * tabs. onViewCreated wires adapters and click listeners first, then starts observing userInfo and
 * the loading/error state, both bound to the view lifecycle. The binding exists only between
 * onCreateView and onDestroyView, and every helper reads it through the throwing getter, so none
 * of them may run outside that window.
 */
package com.valdarel.personal_profile.presentation.profile_my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.FragmentPersonalProfileBinding
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import com.valdarel.personal_profile.presentation.adapters.ViewPagerAdapter
import com.valdarel.personal_profile.presentation.adapters.adapter_interests.SelectedInterestsInProfileAdapter
import com.valdarel.personal_profile.presentation.invited_events.InvitedEventFragment
import com.valdarel.personal_profile.presentation.my_event.MyEventFragment
import com.valdarel.personal_profile.presentation.participation_events.ParticipationFragment
import com.valdarel.personal_profile.utils.InternetError
import com.valdarel.personal_profile.utils.Loading
import com.valdarel.personal_profile.utils.ServerError
import com.valdarel.personal_profile.utils.Success
import com.valdarel.personal_profile.utils.UnknownError
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.personal_profile.utils.correctAge
import com.valdarel.personal_profile.utils.ifUnknownName
import com.valdarel.personal_profile.utils.loadAvatarWithToken
import com.valdarel.personal_profile.utils.stringWithAt
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.hide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalProfileFragment : Fragment() {

    private var _binding: FragmentPersonalProfileBinding? = null
    /**
     * Throws instead of yielding null, so any access after onDestroyView fails at once rather than
     * touching a detached view.
     */
    private val binding
        get() = _binding ?: error("FragmentPersonalProfileBinding == null")

    private val categoriesAdapter by lazy { SelectedInterestsInProfileAdapter() }

    private val personalProfileViewModel by viewModel<PersonalProfileViewModel>()

    private val token: ApplicationToken by inject()

    /**
     * Order must match the icons list and the tab_titles_event array, because the tab mediator
     * indexes all three by the same position. These page fragments are created once with this
     * fragment instance.
     */
    private val fragmentsList = listOf(
        MyEventFragment(),
        InvitedEventFragment(),
        ParticipationFragment()
    )

    private val icons = listOf(
        R.drawable.icon_my_events,
        R.drawable.icon_invitation,
        R.drawable.icon_i_will_go
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.guardHolder.hide()
        addTopMarginInFragment(binding)
        initialViewPager()
        openSettings()
        openPromotion()
        initCategoriesAdapter()
        openSubscribersDialog()
        openFollowingsDialog()
        // Observation starts only after the adapter and listeners are set, so the first emission
        // finds the interests list already attached.
        observe()
        observeState()
    }

    private fun initialViewPager() = with(binding) {
        val pagerAdapter = ViewPagerAdapter(
            this@PersonalProfileFragment,
            fragmentsList
        )
        tabLayout.also { tabLayout ->
            pager.adapter = pagerAdapter
            // The pager needs its adapter before the mediator is attached, since attach() builds
            // the tabs from that adapter.
            createTabLayoutMediator(tabLayout)
        }
    }

    private fun createTabLayoutMediator(tablelayout: TabLayout) {
        val tabTitlesEvent = resources.getStringArray(R.array.tab_titles_event)
        // The callback runs for each tab as it is built, and each call registers its own pair of
        // collectors. With three tabs, each count stream therefore gets three collectors, and the
        // position check lets only one of them change a badge.
        TabLayoutMediator(tablelayout, binding.pager) { tab, position ->
            // Badges: invitations on the invited tab, applications to private events on the own-events tab
            with(personalProfileViewModel) {
                invitedEventsCount.observeWithLifecycle(viewLifecycleOwner) { count ->
                    if (position == INVITED_TAB_POSITION) tab.orCreateBadge.let {
                        it.number = count
                        // A zero count hides the badge without removing it. For example, count 3
                        // shows a badge reading 3, and a later 0 hides it.
                        it.isVisible = count > ZERO_COUNT
                    }
                }
                countOfApplicationsToPrivateEvent.observeWithLifecycle(viewLifecycleOwner) { count ->
                    if (position == OWN_EVENTS_TAB_POSITION) tab.orCreateBadge.let {
                        it.number = count
                        it.isVisible = count > ZERO_COUNT
                    }
                }
            }
            // Position indexes both the title array and icons, so each needs an entry for every
            // page, positions 0 to 2 here.
            tab.text = tabTitlesEvent[position]
            tab.icon = requireContext().let { AppCompatResources.getDrawable(it, icons[position]) }
        }.attach()
    }

    private fun openSettings() = with(binding) {
        btnSettings.setOnClickListener {
            navigator().goToProfileSettings()
        }
        btnSettingsOval.setOnClickListener {
            navigator().goToProfileSettings()
        }
    }

    private fun openPromotion() = with(binding) {
        btnPromotion.setOnClickListener {
            navigator().goToPromoEvent()
        }
    }

    private fun openSubscribersDialog() = binding.subscribersCount.setOnClickListener {
        navigator().goToMySubscribersFragment()
    }

    private fun openFollowingsDialog() = binding.followingsCount.setOnClickListener {
        navigator().goToMyFollowingsFragment()
    }

    private fun initCategoriesAdapter() = with(binding) {
        rvCategories.layoutManager = StaggeredGridLayoutManager(
            SPAN_COUNT, RecyclerView.HORIZONTAL
        )
        rvCategories.adapter = categoriesAdapter
    }

    private fun observe() {
        personalProfileViewModel.userInfo.observeWithLifecycle(viewLifecycleOwner) { userInfo ->
            initUserInfo(userInfo)
        }
    }

    private fun observeState() {
        // Success and Loading only toggle the spinner. Each error kind shows its bottom sheet in
        // the child fragment manager and then hides the spinner, so a failure never leaves it
        // spinning.
        personalProfileViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Success -> hideLoading()
                is Loading -> showLoading()
                is InternetError -> {
                    ErrorBottomSheet.showInternetError(childFragmentManager)
                    hideLoading()
                }
                is ServerError -> {
                    ErrorBottomSheet.showServerError(childFragmentManager)
                    hideLoading()
                }
                is UnknownError -> {
                    ErrorBottomSheet.showUnknownError(childFragmentManager)
                    hideLoading()
                }
            }
        }
    }

    private fun initUserInfo(userInfo: UserInfoEntity?) = with(binding) {
        // A null user hides the whole layout and returns before any field is read. A later
        // non-null value makes it visible again.
        rootLayout.isVisible = userInfo != null
        userInfo ?: return
        // These three are always set together from one flag. A promoter or cashier gets the
        // promotion and oval settings buttons, and anyone else gets only the plain settings
        // button.
        btnSettings.isVisible = !userInfo.isPromoterOrCashier
        btnPromotion.isVisible = userInfo.isPromoterOrCashier
        btnSettingsOval.isVisible = userInfo.isPromoterOrCashier
        idProfile.text = stringWithAt(
            s = userInfo.username
        )
        name.text = ifUnknownName(
            name = userInfo.fullName
        )
        subscribersCount.text = userInfo.subscribersCount.toString()
        followingsCount.text = userInfo.following.toString()
        categoriesAdapter.submitList(userInfo.interests)
        // The avatar loader receives the token currently held by the injected ApplicationToken
        // along with the URL.
        loadAvatarWithToken(
            avatarUrl = userInfo.avatarUrl,
            view = binding.ivAvatarProfile,
            token = token.applicationToken
        )
        yearsUser.text = correctAge(
            userInfo.age
        )
        // Professions are joined with "/": ["Designer", "Artist"] becomes "Designer/Artist", and
        // an empty list leaves the text empty.
        tvProfession.text = userInfo.professions.joinToString(separator = SEPARATOR)
    }

    private fun showLoading() {
        binding.progressBarProfile.isVisible = true
    }

    private fun hideLoading() {
        binding.progressBarProfile.isVisible = false
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view. From here on the binding
        // getter throws.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Badge positions must agree with fragmentsList: index 1 is the invited-events page and
         * index 0 the own-events page.
         */
        private const val INVITED_TAB_POSITION = 1
        private const val OWN_EVENTS_TAB_POSITION = 0
        private const val SEPARATOR = "/"
        /**
         * Used as the row count of the horizontal staggered grid for interests.
         */
        private const val SPAN_COUNT = 1
        private const val ZERO_COUNT = 0
    }
}
