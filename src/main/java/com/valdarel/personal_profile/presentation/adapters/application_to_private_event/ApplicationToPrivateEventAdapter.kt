/*
 * Shows paged applications to join a private event, each with an avatar, a handle, an optional
 * first name and either a confirm or a cancel action. PagingDataAdapter supplies the items, diffed
 * by ApplicationToPrivateEventDiffUtilCallBack, and the three function fields carry taps out to
 * the screen. A row changes only when new paging data arrives with different loading or
 * applicationConfirmed flags.
 */
package com.valdarel.personal_profile.presentation.adapters.application_to_private_event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.valdarel.personal_profile.databinding.ApplicationToPrivateEventItemBinding
import com.valdarel.personal_profile.domain.entity.ApplicationsInfo
import com.valdarel.personal_profile.utils.loadUsersAvatar
import com.valdarel.personal_profile.utils.stringWithAt

/**
 * Адаптер заявок на участие в приватном эвенте
 * */

class ApplicationToPrivateEventAdapter :
    PagingDataAdapter<ApplicationsInfo, ApplicationToPrivateEventViewHolder>(
        ApplicationToPrivateEventDiffUtilCallBack()
    ) {
    /**
     * The three callbacks start as no-op lambdas, so taps before the screen assigns them are
     * ignored without null checks; each receives the item's id.
     */
    var addUserToPrivateEvent: (Int) -> Unit = { _ -> }
    var refuseUserFromPrivateEvent: (Int) -> Unit = { _ -> }
    var openUserProfile: (Int) -> Unit = { _ -> }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApplicationToPrivateEventViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ApplicationToPrivateEventItemBinding.inflate(layoutInflater, parent, false)
        return ApplicationToPrivateEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApplicationToPrivateEventViewHolder, position: Int) {
        // getItem gives null for a position whose data is not loaded yet, such as a placeholder,
        // and such a row is left unbound.
        val applicationToPrivateEvent = getItem(position) ?: return
        with(holder.binding) {
            progress.isVisible = applicationToPrivateEvent.loading
            tvApplicantNickName.text = stringWithAt(applicationToPrivateEvent.username)
            // The name view is hidden for a null or blank first name, though its text is still
            // set.
            tvApplicantName.isVisible = !applicationToPrivateEvent.firstName.isNullOrBlank()
            tvApplicantName.text = applicationToPrivateEvent.firstName
            // Confirm and cancel never show together, and both hide while loading, leaving only
            // the progress indicator; for example, applicationConfirmed = false with loading =
            // false shows confirm only, and the same item with loading = true shows just progress.
            tvConfirm.isVisible = !applicationToPrivateEvent.applicationConfirmed && !applicationToPrivateEvent.loading
            tvCancel.isVisible = applicationToPrivateEvent.applicationConfirmed && !applicationToPrivateEvent.loading
            loadUsersAvatar(applicantPhoto, applicationToPrivateEvent.applicationAvatar)
            tvConfirm.setOnClickListener {
                addUserToPrivateEvent(applicationToPrivateEvent.id)
            }
            tvCancel.setOnClickListener {
                refuseUserFromPrivateEvent(applicationToPrivateEvent.id)
            }
            // The avatar opens the profile using the same id that confirm and cancel pass.
            applicantPhoto.setOnClickListener {
                openUserProfile(applicationToPrivateEvent.id)
            }
        }
    }
}
