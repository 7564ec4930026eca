/*
 * Koin module for the theme package; it declares no definitions.
 */
package com.valdarel.tribe.theme.di

import org.koin.dsl.module

val themeModule = module {
}
