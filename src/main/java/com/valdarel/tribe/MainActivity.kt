/*
 * Sets up the app's single screen container and implements the Navigator calls by swapping
 * fragments in nav_host_fragment_activity_main. onCreate wires Back handling and bottom-bar
 * selection. It also registers a fragment lifecycle callback that passes the shown fragment, the
 * bottom bar and the add button to updateUi, requests permissions and sets up the add button. On a
 * fresh start it then opens the splash screen and any event named by the launching intent. Most
 * go-to methods hand a new fragment to open, which replaces the container through replaceNow;
 * onboarding, splash and the feed go in without a back-stack entry, and login and registration
 * first let NavigationProvider save the main flow's back state.
 */
package com.valdarel.tribe

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dranorex.choice_type_event.presentation.EventTypeFragment
import com.example.feed.presentation.FeedFragment
import com.example.feed.presentation.OneTypeEventFragment
import com.valdarel.add_member_to_event.presentation.AddMemberToEventFragment
import com.valdarel.authorization.main.AuthorizationViewPager
import com.valdarel.chat.presentation.fragments.MessagesFragment
import com.valdarel.chat.presentation.fragments.SearchMessageInChatFragment
import com.valdarel.create_event.ConfirmFragment
import com.valdarel.create_event.CreateEventMainFragment
import com.valdarel.create_event.MapChoiceLocationEventFragment
import com.valdarel.crud_participant.presentation.add_participant.AddParticipantFragment
import com.valdarel.crud_participant.presentation.edit_participant.EditParticipantFragment
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.filter.FilterFragment
import com.valdarel.filter.presentation.map_choice.MapChoiceLocationFilterFragment
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.personal_profile.presentation.add_to_private_event.AddToPrivateEventFragment
import com.valdarel.personal_profile.presentation.change_email.ChangeEmailFragment
import com.valdarel.personal_profile.presentation.change_password.ChangePasswordFragment
import com.valdarel.personal_profile.presentation.confirm_code.FragmentConfirmEmailChange
import com.valdarel.personal_profile.presentation.confirm_code.FragmentConfirmPasswordChange
import com.valdarel.personal_profile.presentation.events_for_promotion.EventsForPromotionFragment
import com.valdarel.personal_profile.presentation.following.FollowingFragment
import com.valdarel.personal_profile.presentation.profile_another_user.ProfileAnotherUserFragment
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment
import com.valdarel.personal_profile.presentation.search_unsubscribers.SearchUnSubscribersFragment
import com.valdarel.personal_profile.presentation.subscribers.SubscribersFragment
import com.valdarel.scan_invitation.presentation.PresentParticipantsFragment
import com.valdarel.scan_invitation.presentation.ScanInvitationFragment
import com.valdarel.search_participants.presentation.SearchParticipantsFragment
import com.valdarel.send_invitation.presentation.SendInvitationFragment
import com.valdarel.tribe.core.ChatInfoParcelize
import com.valdarel.tribe.core.EventInfoParcelize
import com.valdarel.tribe.core.WebViewFragment
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.entities.Participant
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.core.navigation.Navigator
import com.valdarel.tribe.data.ActivityBackPressedCallback
import com.valdarel.tribe.data.BottomMenuItemSelectedListener
import com.valdarel.tribe.data.FragmentLifecycleCallbacks
import com.valdarel.tribe.data.PERMISSIONS_ALL
import com.valdarel.tribe.data.Permissions
import com.valdarel.tribe.data.replaceNow
import com.valdarel.tribe.databinding.ActivityMainBinding
import com.valdarel.tribe.presentation.MapFragments
import com.valdarel.tribe.registration.presentation.registration_fragment.RegistrationFragment
import com.valdarel.tribe.ui.dialogs.GuardBottomSheetDialog
import org.koin.android.ext.android.inject

/**
 * The one activity: hosts every screen in nav_host_fragment_activity_main and opens them for the
 * fragments, which reach it through Fragment.navigator().
 */
class MainActivity : AppCompatActivity(), Navigator {

    /**
     * Assigned in onCreate before any listener that reads it is set, and read later by goToFeed
     * and the lifecycle callback.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Koin's inject resolves lazily, on first use; here it reports whether the main flow is active
     * and saves that flow's back state.
     */
    private val navigationProvider: NavigationProvider by inject()
    /**
     * Read on every add-button tap, so the login type checked is the one current at the tap, not
     * at launch.
     */
    private val user: ApplicationToken by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, so binding.root becomes the content view and the
        // listeners below can reach navView and fab.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ActivityBackPressedCallback(this, supportFragmentManager))
        // Bottom-bar selections swap screens in the same container and through the same fragment
        // manager that open uses.
        binding.navView.setOnItemSelectedListener(
            BottomMenuItemSelectedListener(R.id.nav_host_fragment_activity_main, supportFragmentManager, this)
        )
        // With recursive set to false, only fragments of this manager trigger the callback, not
        // their child fragments; each time it fires, whatever now sits in the container decides
        // how the bottom bar and button look.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks {
            // The container can be empty at this point, and then nothing is updated.
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)?.let {
                updateUi(it, binding.bottomAppBar, binding.fab)
            }
        }, false)
        // Requests the whole Permissions set at launch under request code PERMISSIONS_ALL.
        ActivityCompat.requestPermissions(this, Permissions, PERMISSIONS_ALL)
        binding.fab.setOnClickListener {
            // Anonymous users get a guard sheet titled guard_add_title instead of the event-type
            // screen that starts event creation.
            if (user.userLoginType == AuthorizeType.ANONYMOUS) {
                GuardBottomSheetDialog().show(getString(R.string.guard_add_title), supportFragmentManager)
            } else {
                goToCreateEventChooseType()
            }
        }
        // Only a fresh launch opens the splash; after recreation the fragment manager restores the
        // shown screen and back stack, and opening splash again would replace them.
        if (savedInstanceState == null) goToSplashFragment()
        // A notification tap carries the event id as the "action" extra.
        if (savedInstanceState == null) intent.getStringExtra("action")?.toLongOrNull()?.let { goToDetailInformation(it) }
    }

    /**
     * Every go-to method that uses this helper targets the one container, so each call swaps out
     * whichever screen is shown; addBackStack passes straight to replaceNow and defaults to true.
     */
    private fun open(fragment: Fragment, addBackStack: Boolean = true) =
        supportFragmentManager.replaceNow(R.id.nav_host_fragment_activity_main, fragment, addBackStack)

    override fun goToAuthorization() {
        // Only while the main flow is active is its back state saved before the login screen
        // replaces it.
        if (navigationProvider.isMainFlow) navigationProvider.saveBackState()
        open(AuthorizationViewPager())
    }

    override fun goToRegistration() {
        // Same rule as goToAuthorization: the main flow's back state is saved only if that flow is
        // active.
        if (navigationProvider.isMainFlow) navigationProvider.saveBackState()
        open(RegistrationFragment())
    }

    override fun goToChoiceLocationForFilter() = open(MapChoiceLocationFilterFragment())

    /**
     * Shows the guard sheet with the favorite title instead of navigating.
     */
    override fun openBottomShitDialog() =
        GuardBottomSheetDialog().show(getString(R.string.guard_favorite_title), supportFragmentManager)

    /**
     * Editing reuses the create-event screen, built for the given event id.
     */
    override fun goToEditEvent(eventId: Long) = open(CreateEventMainFragment.newInstanceForEdit(eventId))

    override fun goToPromoEvent() = open(EventsForPromotionFragment())

    override fun goToProfileAnotherUser(anotherUserId: Int) =
        open(ProfileAnotherUserFragment.newInstance(anotherUserId))

    override fun goToMySubscribersFragment() = open(SubscribersFragment())

    /**
     * Pops only the top entry; the two-argument overload pops back to a named entry.
     */
    override fun popBackStack() = supportFragmentManager.popBackStack()

    override fun goToSubscribersFragment(anotherUserId: Int) =
        open(SubscribersFragment.newInstanceSubscribers(anotherUserId))

    override fun goToFollowingsFragment(anotherUserId: Int) =
        open(FollowingFragment.newInstanceFollowings(anotherUserId))

    override fun goToWebFragment(link: String) = open(WebViewFragment.newInstance(link))

    override fun goToMyFollowingsFragment() = open(FollowingFragment())

    override fun goToSearchUnSubscribersFragment() = open(SearchUnSubscribersFragment())

    override fun goToAddMemberToEventFragment() = open(AddMemberToEventFragment())

    override fun goToProfileSettings() = open(PersonalProfileSettingsFragment())

    override fun goToMapChoiceLocationEventFragment() = open(MapChoiceLocationEventFragment())

    override fun goToChangeEmailFragment() = open(ChangeEmailFragment())

    override fun goToFragmentConfirmEmailChanges(email: String) =
        open(FragmentConfirmEmailChange.newInstance(email))

    override fun goToCreateEvent(tagID: Int, tagName: String) =
        open(CreateEventMainFragment.newInstance(tagID, tagName))

    override fun goToMap() = open(MapFragments())

    override fun goToPresentParticipantsFragment(eventId: Long) =
        open(PresentParticipantsFragment.newInstance(eventId))

    override fun goToFragmentConfirmPasswordChange() = open(FragmentConfirmPasswordChange())

    /**
     * onCreate passes only an event id, so the other flags take their defaults from the Navigator
     * declaration.
     */
    override fun goToDetailInformation(eventId: Long, ownEvent: Boolean, isPromoter: Boolean, isCashier: Boolean) =
        open(DetailInformationFragment.newInstance(eventId, ownEvent, isPromoter, isCashier))

    override fun goToAddToPrivateEventFragment(eventInfo: EventInfoParcelize) =
        open(AddToPrivateEventFragment.newInstance(eventInfo))

    override fun goToOnboarding() = open(OnBoardingFragment(), addBackStack = false)

    override fun goToCreateEventChooseType() = open(EventTypeFragment())

    override fun goToChangePasswordFragment() = open(ChangePasswordFragment())

    override fun goToSearchChat() = open(SearchMessageInChatFragment())

    /**
     * Always starts the feed from an empty back stack, whichever tab was shown.
     */
    override fun goToFeed(tagsId: IntArray) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // From another tab, selecting the feed item opens the feed through the bar's listener, as a tap does.
        if (binding.navView.selectedItemId != R.id.feed_section) binding.navView.selectedItemId = R.id.feed_section
        else open(FeedFragment(), addBackStack = false)
    }

    override fun goToConfirmFragment() = open(ConfirmFragment())

    override fun goToAddParticipantFragment(eventId: Long) = open(AddParticipantFragment.newInstance(eventId))

    override fun goToEditParticipantFragment(eventId: Long, participant: Participant) =
        open(EditParticipantFragment.newInstance(eventId, participant))

    /**
     * Splash is opened without a back-stack entry, like onboarding.
     */
    override fun goToSplashFragment() = open(SplashFragment(), addBackStack = false)

    override fun goToSearchParticipantsFragment(eventId: Long, stateNumber: Int) =
        open(SearchParticipantsFragment.newInstance(eventId, stateNumber))

    override fun goToSendInvitationFragment(eventId: Long, participant: Participant) =
        open(SendInvitationFragment.newInstance(eventId, participant))

    // The search screen finds this fragment by its tag to share its ViewModel.
    override fun goToMessages(chatInfo: ChatInfoParcelize) {
        // Built by hand rather than through open, so the fragment is registered under
        // MessagesFragment.TAG and its back-stack entry is named after the class, a name the
        // two-argument popBackStack can target.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_activity_main, MessagesFragment.newInstance(chatInfo), MessagesFragment.TAG)
            .addToBackStack(MessagesFragment::class.simpleName)
            .commit()
    }

    override fun goToScanInvitationFragment(eventId: Long) = open(ScanInvitationFragment.newInstance(eventId))

    override fun goToFilter() = open(FilterFragment())

    /**
     * Pops down to the entry with this name; POP_BACK_STACK_INCLUSIVE also removes that entry,
     * while 0 leaves it on top.
     */
    override fun popBackStack(name: String, popBackStackInclusive: Boolean) =
        supportFragmentManager.popBackStack(name, if (popBackStackInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)

    override fun goOneTypeEvent(eventTypeId: Int, eventTypeName: String) =
        open(OneTypeEventFragment.newInstance(eventTypeId, eventTypeName))

    /**
     * Opens the add-member screen in its invite mode for the given event.
     */
    override fun goToAddMemberInviteGuests(eventId: Long) = open(AddMemberToEventFragment.newInstanceForInvite(eventId))
}
