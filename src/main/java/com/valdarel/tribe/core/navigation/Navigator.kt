/*
 * Declares the screen transitions that fragments can request, and lets any fragment reach them
 * through its hosting activity. Callers get a Navigator by casting the activity, so the activity
 * must implement this interface. Each method takes the ids or parcelable data its destination
 * needs.
 */
package com.valdarel.tribe.core.navigation

import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.ChatInfoParcelize
import com.valdarel.tribe.core.EventInfoParcelize
import com.valdarel.tribe.core.data.entities.Participant

interface Navigator {
    fun goToAuthorization()
    fun goToRegistration()
    fun goToChoiceLocationForFilter()
    fun openBottomShitDialog()
    fun goToEditEvent(eventId:Long)
    fun goToPromoEvent()
    fun goToProfileAnotherUser(anotherUserId:Int)
    fun goToMySubscribersFragment()
    fun popBackStack()
    fun goToSubscribersFragment(anotherUserId:Int)
    fun goToFollowingsFragment(anotherUserId:Int)
    fun goToWebFragment(link:String)
    fun goToMyFollowingsFragment()
    fun goToSearchUnSubscribersFragment()
    fun goToAddMemberToEventFragment()
    fun goToProfileSettings()
    fun goToMapChoiceLocationEventFragment()
    fun goToChangeEmailFragment()
    fun goToFragmentConfirmEmailChanges(email: String)
    fun goToCreateEvent(tagID: Int, tagName: String)
    fun goToMap()
    fun goToPresentParticipantsFragment(eventId: Long)
    fun goToFragmentConfirmPasswordChange()
    /**
     * The three flags default to false, so callers pass only the ones that apply.
     */
    fun goToDetailInformation(eventId: Long, ownEvent: Boolean = false, isPromoter: Boolean = false, isCashier: Boolean = false)
    fun goToAddToPrivateEventFragment(eventInfo: EventInfoParcelize)
    fun goToOnboarding()
    fun goToCreateEventChooseType()
    fun goToChangePasswordFragment()
    fun goToSearchChat()
    /**
     * An empty array is the default, used when no tags are passed.
     */
    fun goToFeed(tagsId: IntArray = intArrayOf())
    fun goToConfirmFragment()
    fun goToAddParticipantFragment(eventId:Long)
    fun goToEditParticipantFragment(eventId: Long, participant: Participant)
    fun goToSplashFragment()
    fun goToSearchParticipantsFragment(eventId: Long, stateNumber: Int)
    fun goToSendInvitationFragment(eventId: Long, participant: Participant)
    fun goToMessages(chatInfo: ChatInfoParcelize)
    fun goToScanInvitationFragment(eventId : Long)
    fun goToFilter()
    /**
     * This overload takes a back stack entry name and an inclusive flag, unlike the no-argument
     * version.
     */
    fun popBackStack(name: String, popBackStackInclusive: Boolean)
    fun goOneTypeEvent(eventTypeId: Int, eventTypeName: String)
    fun goToAddMemberInviteGuests(eventId: Long)
}

/**
 * Throws ClassCastException if the activity does not implement Navigator, and
 * IllegalStateException from requireActivity when the fragment is not attached.
 */
fun Fragment.navigator(): Navigator = requireActivity() as Navigator
