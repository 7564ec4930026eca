/*
 * Scans a preview image and reports decoded bytes, or null, via a callback.
 */
package com.valdarel.scan_invitation.data

import com.valdarel.scan_invitation.domain.model.PreviewImage

interface PreviewImageAnalysis {
    fun analyze(
        image: PreviewImage,
        onGetResult: (ByteArray?) -> Unit,
    )
}
