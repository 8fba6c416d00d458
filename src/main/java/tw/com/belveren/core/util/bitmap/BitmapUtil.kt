/*
 * Reads an image URI's dimensions, MIME type and EXIF rotation without decoding pixels, computes a
 * target size whose longer side has a fixed length, then decodes, rotates and scales the image to
 * that size. It also encodes bitmaps to JPEG or PNG bytes. decodeBitmapSampled produces the
 * ImageInfo that decodeBitmap(context, uri, imageInfo) consumes, so the two are called in that
 * order on the same URI. All helpers are stateless functions in the companion object.
 */
package tw.com.belveren.core.util.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build

import androidx.exifinterface.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.IOException

import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.file.ImageInfo
import tw.com.belveren.core.util.file.MimeType
import tw.com.belveren.core.util.log.LogUtil

class BitmapUtil {

    companion object {

        /**
         * Default length in pixels for the longer side of the resized image.
         */
        const val IMAGE_RESIZE = 1024

        fun toByteArray(bitmap: Bitmap, mimeType: MimeType): ByteArray {
            val stream = ByteArrayOutputStream()
            // Only JPG and PNG are encoded, both at quality 100; any other MIME type writes
            // nothing, so the returned array is empty.
            when (mimeType) {
                MimeType.IMAGE_JPG -> {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                MimeType.IMAGE_PNG -> {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                else -> {

                }
            }
            // toByteArray copies the buffer, so the reset and close below do not change the
            // returned bytes.
            val byte = stream.toByteArray()
            stream.reset()
            try {
                stream.close()
            } catch (e: IOException) {
                //DO Nothing
            }
            return byte
        }

        fun decodeBitmapSampled(context: Context, uri: Uri): ImageInfo? = decodeBitmapSampled(context, uri, IMAGE_RESIZE)

        fun decodeBitmapSampled(context: Context, uri: Uri, maxLength: Int): ImageInfo? {
            val options = BitmapFactory.Options()
            // Bounds-only decoding fills outWidth, outHeight and outMimeType without allocating
            // pixels; these are the only results read from options below.
            options.inJustDecodeBounds = true

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtil.readUriImage(context, uri, options)
                val exifInterface = FileUtil.readUriImageExifInterface(context, uri)
                // A missing EXIF reader counts as no rotation.
                val rotate = exifInterface?.let { readExifRotate(it) } ?: 0
                val imageInfo = calculationResize(options.outWidth, options.outHeight, maxLength)
                imageInfo.rotation = rotate
                imageInfo.mimeType = options.outMimeType
                imageInfoLog(imageInfo)
                imageInfo
            } else {
                // If the stream cannot be opened, the exception is logged and the method returns
                // null.
                val inputStream = try {
                    context.contentResolver.openInputStream(uri)
                } catch (e: Exception) {
                    LogUtil.exceptionLog(e)
                    null
                } ?: return null

                BitmapFactory.decodeStream(inputStream, null, options)

                // A second stream is opened because the bounds decode consumed the first one.
                val exifInputStream = context.contentResolver.openInputStream(uri)!!

                val exifInterface = ExifInterface(exifInputStream)
                val rotate = readExifRotate(exifInterface)
                val imageInfo = calculationResize(options.outWidth, options.outHeight, maxLength)
                imageInfo.rotation = rotate
                imageInfo.mimeType = options.outMimeType
                imageInfoLog(imageInfo)
                imageInfo
            }
        }

        private fun imageInfoLog(imageInfo: ImageInfo) {
            LogUtil.log("calculationResize Width:${imageInfo.width}, Height:${imageInfo.height}, reWidth:${imageInfo.reSizeWidth}, reHeight:${imageInfo.reSizeHeight}, rotation:${imageInfo.rotation}, mimeType:${imageInfo.mimeType}")
        }

        fun readExifRotate(exifInterface: ExifInterface): Int {
            // A missing tag reads as 0, and only the three pure rotations map to degrees; mirrored
            // or transposed orientations give 0.
            return when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        fun decodeBitmap(context: Context, uri: Uri, imageInfo: ImageInfo): Bitmap? {
            // Unlike decodeBitmapSampled, these options decode full pixels; a null decode result
            // makes this return null.
            val options = BitmapFactory.Options()
            val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtil.readUriImage(context, uri, options)
            } else {
                BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri), null, options)
            }
            return image?.let { decodeBitmap(it, imageInfo) }
        }

        fun decodeBitmap(bitmap: Bitmap, imageInfo: ImageInfo): Bitmap {
            val matrix = Matrix()
            matrix.setRotate(imageInfo.rotation.toFloat())
            // The two scale factors are equal up to truncation, so scaling after rotating still
            // gives the right size: a 4000x3000 image with rotation 90 gets factors 1024/4000 and
            // 768/3000, both 0.256, and comes out 768x1024.
            matrix.postScale(imageInfo.reSizeWidth / bitmap.width.toFloat(), imageInfo.reSizeHeight / bitmap.height.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        fun calculationResize(width: Int, height: Int, maxLength: Int): ImageInfo {
            // The longer side is set to maxLength, squares take the height branch, and smaller
            // images are enlarged as well; for example, 3000x4000 with 1024 gives 768x1024.
            return if (height >= width) {
                resizeFixedHeight(width, height, maxLength)
            } else {
                resizeFixedWidth(width, height, maxLength)
            }
        }

        fun resizeFixedHeight(width: Int, height: Int, fixedHeight: Int): ImageInfo {
            val widthScale = width.toDouble() / height.toDouble()
            val reHeight = fixedHeight
            // The result is truncated by toInt: 1000x3000 fixed to 1024 gives 341.33, so the width
            // is 341.
            val reWidth = reHeight * widthScale
            return ImageInfo(width, height, reWidth.toInt(), reHeight)
        }

        fun resizeFixedWidth(width: Int, height: Int, fixedWidth: Int): ImageInfo {
            val heightScale = height.toDouble() / width.toDouble()
            val reWidth = fixedWidth
            val reHeight = reWidth * heightScale
            return ImageInfo(width, height, reWidth, reHeight.toInt())
        }
    }

}
