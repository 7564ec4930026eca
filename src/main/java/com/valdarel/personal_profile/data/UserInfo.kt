package com.valdarel.personal_profile.data

import com.valdarel.personal_profile.domain.entity.UserSettingsInfoEntity

/** Store useful information like username, email, name etc.. **/
public var userGlobalInfo : UserSettingsInfoEntity? = null


/** Callback invoked with the user's new email **/
public var informUserSettingsInfoAboutNewEmail : ((String) -> Unit) = {

}
