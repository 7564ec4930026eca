/*
 * Turns a NavigationType into a navigator call from inside a fragment. BACK_STACK pops the back
 * stack. EDIT_PARTICIPANT opens the participant editor for the given event.
 */
package com.valdarel.send_invitation.presentation

import androidx.fragment.app.Fragment
import com.valdarel.send_invitation.domain.NavigationType
import com.valdarel.tribe.core.data.entities.Participant
import com.valdarel.tribe.core.navigation.navigator

fun Fragment.navigateTo(navTo: NavigationType, participant: Participant, eventId: Long) {
    when (navTo) {
        // The participant and eventId arguments are used only by the EDIT_PARTICIPANT branch.
        NavigationType.BACK_STACK -> {
            navigator().popBackStack()
        }
        NavigationType.EDIT_PARTICIPANT -> {
            navigator().goToEditParticipantFragment(eventId, participant)
        }
    }
}
