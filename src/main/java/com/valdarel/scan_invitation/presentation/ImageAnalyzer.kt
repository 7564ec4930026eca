/*
 * Feeds each camera frame into invitation scanning. The frame is converted to a bitmap and paired
 * with its rotation. The pair is handed to the repository, and then the frame is released.
 */
package com.valdarel.scan_invitation.presentation

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.valdarel.scan_invitation.domain.InvitationRepository
import com.valdarel.scan_invitation.domain.model.PreviewImage
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils

internal class ImageAnalyzer(
    private val invitationRepository: InvitationRepository
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        try {
            // Frames without a backing media image are not scanned, but they are still closed.
            image.image?.let { mediaImage ->
                val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
                val bitmap = ImageConvertUtils.getInstance().getUpRightBitmap(inputImage)
                val previewImage = PreviewImage(
                    bitmap = bitmap,
                    rotationDegrees = image.imageInfo.rotationDegrees,
                )
                invitationRepository.scanInvitation(previewImage)
            }
        } finally {
            // CameraX delivers no further frames until this proxy is closed, so it is closed here
            // even when conversion or scanning throws.
            image.close()
        }
    }
}
