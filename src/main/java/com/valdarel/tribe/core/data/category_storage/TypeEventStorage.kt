/*
 * The storage type that callers depend on; it adds nothing beyond the combined operations.
 */
package com.valdarel.tribe.core.data.category_storage

interface TypeEventStorage : Mutable
