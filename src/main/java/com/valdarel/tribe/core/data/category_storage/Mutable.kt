/*
 * Groups the saving, reading, clearing, resetting and select-all operations into one storage
 * contract.
 */
package com.valdarel.tribe.core.data.category_storage

interface Mutable : Save, Read, Clear, Reset, SetAllSelected
