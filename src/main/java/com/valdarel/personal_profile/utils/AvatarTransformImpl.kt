/*
 * Turns an avatar URI string into compressed WebP bytes and an image MIME type, reading through
 * the application's content resolver. getAvatarAsByteArray reads the whole stream and decodes it.
 * It then passes the bitmap to getScaledDownBitmap, which calls getResizedBitmap only when the
 * longer side exceeds 256 pixels, and compresses the result. getMimeTypeMap asks the resolver for
 * the URI's type and rebuilds it from that type's file extension.
 */
package com.valdarel.personal_profile.utils

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream

class AvatarTransformImpl(application: Application) : AvatarTransform {

    override val contentResolver: ContentResolver = application.contentResolver

    override suspend fun getAvatarAsByteArray(avatar: String): ByteArray {
        val inputStream = contentResolver.openInputStream(Uri.parse(avatar))
        // If the resolver gives no stream, the result is an empty array, which then fails to
        // decode and makes the method return an empty array.
        val byteArray = inputStream?.use {
            val bufferedInputStream = if (it is BufferedInputStream) it else BufferedInputStream(it)
            bufferedInputStream.readBytes()
        } ?: byteArrayOf()

        // Empty or undecodable bytes end the method with an empty array instead of throwing.
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            ?: return byteArrayOf()
        val scaledBitmap = getScaledDownBitmap(bitmap)
        val baos = ByteArrayOutputStream()
        // API level 30 and later use WEBP_LOSSY; older levels use the plain WEBP constant.
        if (Build.VERSION.SDK_INT >= 30)
        scaledBitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, QUALITY, baos)
        else scaledBitmap.compress(Bitmap.CompressFormat.WEBP, QUALITY, baos)
        bitmap.recycle()
        return baos.toByteArray()
    }

    override suspend fun getMimeTypeMap(avatar: String): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
            contentResolver.getType(Uri.parse(avatar))
        ) ?: UNKNOWN
        // For example, image/png maps to png and is rebuilt as image/png; a null type or one with
        // no known extension gives image/Unknown.
        return "%s%s".format(ADD_TO_MIME_TYPE, extension)
    }

    /**
     * Keeps the aspect ratio and caps the longer side at THRESHOLD, returning the same bitmap when
     * no side exceeds it; for example, 1024x512 becomes 256x128 and 300x300 becomes 256x256.
     */
    private fun getScaledDownBitmap(bitmap: Bitmap): Bitmap {
        var newWidth  = 0
        var newHeight = 0
        val width = bitmap.width
        val height = bitmap.height

        if (width > height && width > THRESHOLD) {
            newWidth = THRESHOLD
            newHeight = (newWidth.toFloat() * height / width).toInt()
        } else
            if (width > height && width <= THRESHOLD) {
                return bitmap

            }
        // This is the portrait branch of the landscape case above; for example, 400x800 gives
        // 256f*400/800 = 128, so the result is 128x256.
        if (width < height && height > THRESHOLD) {
            newHeight = THRESHOLD
            newWidth = (newHeight.toFloat() * width / height).toInt()
        } else
            if (width < height && height <= THRESHOLD) {
                return bitmap

            }
        if (width == height && width > THRESHOLD) {
            newWidth = THRESHOLD
            newHeight = newWidth
        } else
            if (width == height && width <= THRESHOLD) {
                return bitmap
            }
        return getResizedBitmap(bitmap, newWidth, newHeight)
    }

    /**
     * Scales each axis by its own factor through a Matrix, so 1024 to 256 is 0.25, and then
     * recycles the source bitmap, so callers must not use bm afterwards.
     */
    private fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
        bm.recycle()
        return resizedBitmap
    }

    companion object {
        /**
         * Prefix joined with a file extension to rebuild a MIME type.
         */
        private const val ADD_TO_MIME_TYPE = "image/"
        /**
         * Largest width or height, in pixels, that is kept after scaling.
         */
        private const val THRESHOLD = 256
        /**
         * Compression quality passed to Bitmap.compress, on its 0 to 100 scale.
         */
        private const val QUALITY = 80
        private const val UNKNOWN = "Unknown"
    }
}
