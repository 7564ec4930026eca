package com.valdarel.tribe.core.data.repositorys.social

/**
 * Class of the vk auth result.
 *
 * @param userId                User id.
 * @param accessToken           Access token for user.
 * @param secret                Secret of access token.
 * @param created               When the token was created.
 * @param email                 Email of user, can be null if there is no email.
 */
data class VkAuthResult constructor(

	val userId: String,

	val accessToken: String,

	val secret: String?,

	val created: Long,

	val email: String?,

	val phone: String?,
	val phoneAccessKey: String?
)
