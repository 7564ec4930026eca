/*
 * Runs ML Kit QR detection on a preview bitmap, using its rotation, and reports the first
 * barcode's raw bytes through the callback, or null when nothing is found or scanning fails. Each
 * call builds its own scanner and closes it when the task completes, so the callback fires
 * asynchronously.
 */
package com.valdarel.scan_invitation.data.mlkit

import com.valdarel.scan_invitation.data.PreviewImageAnalysis
import com.valdarel.scan_invitation.domain.model.PreviewImage
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MlKitImageAnalysis : PreviewImageAnalysis {
    override fun analyze(
        image: PreviewImage,
        onGetResult: (ByteArray?) -> Unit,
    ) {
        val inputImage = InputImage.fromBitmap(
            image.bitmap,
            image.rotationDegrees
        )

        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()

        val scanner = BarcodeScanning.getClient(options)

        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isEmpty()) {
                    onGetResult(null)
                    return@addOnSuccessListener
                }

                // Reports the first detected barcode; its rawBytes can still be null.
                barcodes.firstNotNullOfOrNull { it }?.let { barcode ->
                    onGetResult(barcode.rawBytes)
                }
            }
            .addOnFailureListener {
                onGetResult(null)
            }
            .addOnCompleteListener {
                // Runs after either success or failure, releasing this call's scanner.
                scanner.close()
            }

    }
}
