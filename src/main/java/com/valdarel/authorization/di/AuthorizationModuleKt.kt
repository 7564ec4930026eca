/*
 * Koin module for authorization that only pulls in the email authorization page's module.
 */
@file:JvmName("AuthorizationModuleKt")

package com.valdarel.authorization.di

import com.valdarel.authorization.pages.email.presentation.authorizationByEmailModule
import org.koin.dsl.module

internal val authorizationModule = module {
    includes(listOf(authorizationByEmailModule))
}
