/*
 * Registers the SharedPreferences filter storage as one shared instance, resolvable by its
 * interface type.
 */
package com.valdarel.tribe.core.data.filter_storage

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val valueFilterStorageModule = module {
    singleOf(::ValueFilterStorageImpl) bind ValueFilterStorage::class
}
