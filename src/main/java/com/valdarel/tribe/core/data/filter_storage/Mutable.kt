/*
 * Combines saving, reading and clearing into one contract for filter storage.
 */
package com.valdarel.tribe.core.data.filter_storage

interface Mutable: Save, Read, Clear
