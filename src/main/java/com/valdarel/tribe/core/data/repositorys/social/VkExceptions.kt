package com.valdarel.tribe.core.data.repositorys.social

/**
 * Class of the authorization exceptions.
 *
 * @param isCanceled                Authorization is canceled.
 * @param webViewError              Webview error code.
 * @param authError                 The error that was sent to the client when redirecting.
 * @param isUnknownError            Authorization ended with an unknown error.
 */
class VkExceptions constructor(
	val isCanceled: Boolean,
	val webViewError: Int,
	val authError: String?,
	val isUnknownError: Boolean = false
) : Throwable() {

	/**
	 * This replaces Throwable's text: the exception is built with no message or cause, so these
	 * fields hold all its detail.
	 */
	override fun toString() =
		"VkExceptions: isCanceled=" + isCanceled + " webViewError=" + webViewError + " authError=" + authError +
				"isUnknownError=" + isUnknownError

}
