/*
 * VK login outcome: nested Success wraps a VkAuthResult and Fail wraps a VkAuthError.
 */
package com.valdarel.tribe.core.data.repositorys.social

interface VkLoginResult {

    data class Success constructor(
        val result: VkAuthResult
    ) : VkLoginResult

    data class Fail constructor(
        val error: VkAuthError
    ) : VkLoginResult
}
