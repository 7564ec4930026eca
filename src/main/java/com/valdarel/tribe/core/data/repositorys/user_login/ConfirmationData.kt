/*
 * Carries the registrant id that registerEmail returns, if any.
 */
package com.valdarel.tribe.core.data.repositorys.user_login

data class ConfirmationData(val registrantId: Int)
