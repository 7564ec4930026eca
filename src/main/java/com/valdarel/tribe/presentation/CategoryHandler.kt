/*
 * Declares how a category id string is turned into a map icon bitmap.
 */
package com.valdarel.tribe.presentation

import android.graphics.Bitmap

interface CategoryHandler {
    fun iconDrawableById(categoryId: String): Bitmap
}
