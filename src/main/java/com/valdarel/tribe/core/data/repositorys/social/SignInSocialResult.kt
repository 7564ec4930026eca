/*
 * Extension functions map each SignInSocialState case onto the matching data-layer model, copying
 * every field across by name without changes.
 */
package com.valdarel.tribe.core.data.repositorys.social

fun SignInSocialState.SignInSocialError.toData() = SocialSingInError(
    isCanceled = isCanceled,
    message = message,
)

fun SignInSocialState.SignInSocialResult.toData() = SocialSingIn(
    type = type,
    token = token,
    name = name,
    phone = phone,
    email = email,
    id = id,
)
