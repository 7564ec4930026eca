/*
 * Registers one shared TypeEventStorageImpl with Koin, which callers resolve through the
 * TypeEventStorage interface.
 */
package com.valdarel.tribe.core.data.category_storage

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val typeEventStorageModule = module {
  singleOf(::TypeEventStorageImpl) bind TypeEventStorage::class
}
