/*
 * Registers the external-API auth view model for injection, plus one shared VK login launcher.
 */
package com.valdarel.tribe.external_api_auth.di

import com.valdarel.tribe.core.data.repositorys.social.VkLoginLauncher
import com.valdarel.tribe.external_api_auth.data.vk_repository.VkLoginLauncherImpl
import com.valdarel.tribe.external_api_auth.presentation.ExternalApiAuthViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val externalApiAuthModule = module {
    viewModelOf(::ExternalApiAuthViewModel)
    // Binding to the interface lets other modules request a VkLoginLauncher without knowing about
    // this implementation.
    singleOf(::VkLoginLauncherImpl) bind VkLoginLauncher::class
}
