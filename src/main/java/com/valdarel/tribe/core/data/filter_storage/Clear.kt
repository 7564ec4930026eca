/*
 * Declares a single operation that wipes whatever a storage holds.
 */
package com.valdarel.tribe.core.data.filter_storage

interface Clear {

    fun clear()
}
