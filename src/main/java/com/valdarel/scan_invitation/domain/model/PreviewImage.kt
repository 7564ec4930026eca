/*
 * Pairs a bitmap with the rotation, in degrees, that goes with it.
 */
package com.valdarel.scan_invitation.domain.model

import android.graphics.Bitmap

data class PreviewImage(val bitmap: Bitmap, val rotationDegrees: Int)
