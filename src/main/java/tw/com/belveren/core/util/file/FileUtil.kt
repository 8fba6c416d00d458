/*
 * Static helpers for image files. They build timestamped file names, save a Bitmap to the shared
 * Pictures area, read a Bitmap or EXIF data through a read-only descriptor, turn up to three
 * picked images into JPEG bytes, and read and decrypt a cached camera file. saveImage picks its
 * route by SDK level: through MediaStore on API 29 and up, or through a direct file plus a media
 * scan below that. readUriImage, readUriImageExifInterface, saveImage and getCameraxImage log
 * failures and return null or false instead of throwing.
 */
package tw.com.belveren.core.util.file

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Date

import tw.com.lanrifen.camera.CameraxUtil
import tw.com.belveren.core.util.SimpleDateFormatFactory
import tw.com.belveren.core.util.bitmap.BitmapUtil
import tw.com.belveren.core.util.log.LogUtil

class FileUtil {
    companion object {

        /**
         * The name is 17 digits, from year through milliseconds, so calls in the same millisecond
         * give the same name. It is a StringBuffer so an extension can be appended.
         */
        fun createFileName(): StringBuffer {
            return StringBuffer()
                .append(SimpleDateFormatFactory.getSimpleDateFormat("yyyyMMddHHmmssSSS").format(Date()))
        }

        /**
         * Only the two image types get "." plus their extension, e.g. IMAGE_JPG gives a name
         * ending in ".jpg". Null gives the bare timestamp with no dot.
         */
        fun createFileName(mimeType: MimeType?): String {
            val fileName = createFileName()
            when (mimeType) {
                MimeType.IMAGE_JPG -> {
                    fileName.append(".")
                    fileName.append(MimeType.IMAGE_JPG.fileExtension)
                }
                MimeType.IMAGE_PNG -> {
                    fileName.append(".")
                    fileName.append(MimeType.IMAGE_PNG.fileExtension)
                }
                else -> {}
            }
            return fileName.toString()
        }

        /**
         * Inserts a row into the external images collection and returns its content uri, or null
         * if the insert fails. path is relative to the storage root, as saveImage passes
         * "Pictures/…".
         */
        fun createUriAboveApi29(context: Context, mimeType: MimeType, path: String?, filename: String?): Uri? {
            val values = ContentValues()
            values.put("_display_name", filename)
            values.put("mime_type", mimeType.type)
            values.put("relative_path", path)
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentResolver: ContentResolver = context.contentResolver
            return contentResolver.insert(uri, values)
        }

        /**
         * Each non-null uri is decoded to a sampled Bitmap and re-encoded as JPEG. A uri whose
         * info, bitmap or bytes come out null or empty is dropped, so list positions need not
         * match image1..image3. For example, with image1 null, image2 ends up at index 0.
         */
        fun createUploadImageUriList(context: Context, image1: Uri?, image2: Uri?, image3: Uri?): List<ByteArray> {
            val list: MutableList<ByteArray> = ArrayList()
            if (image1 != null) {
                val info = BitmapUtil.decodeBitmapSampled(context, image1)
                if (info != null) {
                    val bitmap = BitmapUtil.decodeBitmap(context, image1, info)
                    if (bitmap != null) {
                        val bs = BitmapUtil.toByteArray(bitmap, MimeType.IMAGE_JPG)
                        LogUtil.log("image1 size " + bs.size)
                        if (bs.isNotEmpty()) {
                            list.add(bs)
                        }
                    }
                }
            }
            if (image2 != null) {
                val info = BitmapUtil.decodeBitmapSampled(context, image2)
                if (info != null) {
                    val bitmap = BitmapUtil.decodeBitmap(context, image2, info)
                    if (bitmap != null) {
                        val bs = BitmapUtil.toByteArray(bitmap, MimeType.IMAGE_JPG)
                        LogUtil.log("image2 size " + bs.size)
                        if (bs.isNotEmpty()) {
                            list.add(bs)
                        }
                    }
                }
            }
            if (image3 != null) {
                val info = BitmapUtil.decodeBitmapSampled(context, image3)
                if (info != null) {
                    val bitmap = BitmapUtil.decodeBitmap(context, image3, info)
                    if (bitmap != null) {
                        val bs = BitmapUtil.toByteArray(bitmap, MimeType.IMAGE_JPG)
                        LogUtil.log("image3 size " + bs.size)
                        if (bs.isNotEmpty()) {
                            list.add(bs)
                        }
                    }
                }
            }
            return list
        }

        /**
         * Any exception, such as a missing file or a denied permission, is logged and becomes
         * null. The finally block closes the descriptor on every path, including the early
         * returns.
         */
        fun readUriImage(context: Context, uri: Uri, opts: BitmapFactory.Options): Bitmap? {
            var descriptor: ParcelFileDescriptor? = null
            try {
                descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                if (descriptor == null) {
                    return null
                }
                // Returns null when the data can't be decoded, or when opts only asks for bounds
                // through inJustDecodeBounds.
                return BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor, null, opts)
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                return null
            } finally {
                try {
                    descriptor?.close()
                } catch (e: IOException) {
                    LogUtil.log("fail in close: " + e.cause)
                }
            }
        }

        /**
         * Same open and close pattern as readUriImage; an exception is logged by its message only
         * and gives null.
         */
        fun readUriImageExifInterface(context: Context, uri: Uri): ExifInterface? {
            var descriptor: ParcelFileDescriptor? = null
            try {
                descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                if (descriptor == null) {
                    return null
                }
                return ExifInterface(descriptor.fileDescriptor)
            } catch (e: Exception) {
                LogUtil.log(Log.ERROR, "readUriImageExifInterface:" + e.message)
                return null
            } finally {
                try {
                    descriptor?.close()
                } catch (e: IOException) {
                    LogUtil.log("fail in close: " + e.cause)
                }
            }
        }

        /**
         * The legacy absolute folder, e.g. path "Shop" gives the public Pictures directory plus
         * "/Shop".
         */
        fun createPathBelowApi29(path: String): String {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                File.separator + path
        }

        // Creates the target directory if needed and returns the file to write into
        private fun createOutputStreamBelowApi29(path: String, filename: String): File {
            val dirPath = createPathBelowApi29(path)
            val dir = File(dirPath)
            if (!dir.exists()) {
                // mkdir makes only the last folder level. If it fails, the FileOutputStream in
                // saveImage throws and saveImage returns false.
                dir.mkdir()
            }
            return File(dirPath, filename)
        }

        /**
         * Writes the bitmap as Pictures/path/filename. It returns false when no stream opens or
         * anything throws, and the stream is closed in finally either way.
         */
        fun saveImage(context: Context, mimeType: MimeType, bitmap: Bitmap, path: String, filename: String): Boolean {
            var stream: OutputStream? = null
            try {
                var file: File? = null
                if (Build.VERSION.SDK_INT >= 29) {
                    val contentResolver: ContentResolver = context.contentResolver
                    // MediaStore expects a path relative to the storage root, so "Pictures/" is
                    // prefixed here. The legacy branch adds the Pictures directory in
                    // createPathBelowApi29 instead.
                    val uri = createUriAboveApi29(context, mimeType, "Pictures/$path", filename)
                    if (uri != null) {
                        stream = contentResolver.openOutputStream(uri)
                    }
                } else {
                    file = createOutputStreamBelowApi29(path, filename)
                    stream = FileOutputStream(file)
                }
                // Reached on API 29 and up when insert gave no uri or openOutputStream gave null.
                if (stream == null) {
                    return false
                }
                when (mimeType) {
                    // Quality 100. PNG is lossless and ignores the quality argument.
                    MimeType.IMAGE_JPG -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    MimeType.IMAGE_PNG -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                // file is set only on the legacy branch, so only directly written files are handed
                // to the media scanner.
                if (file != null) {
                    MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { scannedPath, scannedUri ->
                        LogUtil.log(Log.DEBUG, "saveToFile(): $scannedPath; uri->$scannedUri scanned")
                    }
                }
                return true
            } catch (e: Exception) {
                LogUtil.log("fail in close: " + e.cause)
                return false
            } finally {
                try {
                    stream?.close()
                } catch (e: Exception) {
                    LogUtil.log("fail in close: " + e.cause)
                }
            }
        }

        /**
         * True only for a non-null mimeType that equals an entry exactly, e.g. "image/jpeg" passes
         * by default and "image/gif" fails. An empty array rejects everything.
         */
        fun checkImageMimeType(
            imageInfo: ImageInfo?,
            mimeTypes: Array<String> = arrayOf(MimeType.IMAGE_JPG.type, MimeType.IMAGE_PNG.type)
        ): Boolean {
            if (imageInfo?.mimeType != null) {
                for (type in mimeTypes) {
                    if (type == imageInfo.mimeType) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Loads the whole cache file into memory. A missing file throws FileNotFoundException to
         * the caller.
         */
        @Throws(IOException::class)
        fun readCacheFile(context: Context, fileName: String): ByteArray {
            return File(context.cacheDir, fileName).readBytes()
        }

        /**
         * A missing cache file or a failed decryption is logged and gives null.
         */
        fun getCameraxImage(context: Context, pwd: String, fileName: String): ByteArray? {
            return try {
                CameraxUtil.decrypt(
                    pwd,
                    readCacheFile(context, fileName)
                )
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                null
            }
        }
    }
}
