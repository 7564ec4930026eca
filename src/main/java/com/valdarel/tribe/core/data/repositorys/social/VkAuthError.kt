/*
 * Wraps the VkExceptions that describes why VK authorization failed.
 */
package com.valdarel.tribe.core.data.repositorys.social

data class VkAuthError(
    val error: VkExceptions
)
