/*
 * Watches the external image collection in MediaStore and reports each newly indexed image that
 * looks like a screenshot to a Listener. register attaches a ContentObserver on a main-looper
 * Handler, so onChange, the queries and the listener callback all run on the main thread;
 * unregister detaches it. Each change notice passes the lastUri filter, then queryFilePath drops
 * notices for the collection itself and reads the item by RELATIVE_PATH on Android Q and later, or
 * by the absolute DATA path before that. A row is reported only if both its path and its display
 * name match the screenshot tests.
 */
package tw.com.belveren.core.util.screenshot

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

/**
 * 監控螢幕截圖畫面
 *
 * @param ctx 上下文
 * @param listener 監聽後的結果
 */
class ShotWatcher(
    private val ctx: Context,
    private val listener: Listener
) {

    /**
     * 監聽結果
     */
    interface Listener {
        fun onScreenshotTaken(data: ScreenshotData)
    }

    private val logger = Logger(LogUtil.genTag(this))

    /**
     * Non-null exactly while registered; register checks it so repeated calls add only one
     * observer.
     */
    private var observer: ContentObserver? = null

    /**
     * Last uri passed on to a query. A repeat of the same uri right after it is ignored, unless
     * that query found no row.
     */
    private var lastUri: Uri? = null

    fun register() {
        logger.log("register observer= $observer")
        if (observer == null) {
            val handler = Handler(Looper.getMainLooper())
            observer = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    logger.log("selfChange= $selfChange, \nuri= $uri")
                    // Consecutive notifications for the same uri are dropped, so one image reaches
                    // the listener only once in a row. Another uri arriving in between, or a query
                    // of it that found no row, lets it through again.
                    if (lastUri == uri) {
                        return
                    }
                    lastUri = uri
                    uri?.let { queryFilePath(it) }
                }
            }
            // notifyForDescendants is true so that changes to single images arrive with their own
            // item uri, not only the collection uri.
            ctx.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer!!
            )
        }
    }

    fun unregister() {
        logger.log("unregister observer= $observer")
        if (observer != null) {
            ctx.contentResolver.unregisterContentObserver(observer!!)
        }
        // Cleared in every case so a later register attaches a new observer; lastUri keeps its
        // value.
        observer = null
    }

    @SuppressLint("Range")
    private fun queryFilePath(uri: Uri) {
        if (isFolderUri(uri)) {
            return
        }
        // DATA is deprecated from Q, so RELATIVE_PATH such as Pictures/Screenshots/ is read
        // instead; the path handed to the listener therefore differs in form by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryRelativePath(uri)
        } else {
            queryAbsolutePath(uri)
        }
    }

    /**
     * True when the uri's text occurs, ignoring case, inside the collection uri: the collection
     * uri itself or any prefix of it matches, while the collection uri followed by /42 is longer
     * and does not.
     */
    private fun isFolderUri(uri: Uri): Boolean {
        val uriStr = uri.toString()
        val folderUriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
        return folderUriStr.contains(uriStr, true)
    }

    @SuppressLint("Range")
    private fun queryAbsolutePath(uri: Uri) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA
        )
        ctx.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            val columnId = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
            val columnDisplayName =
                cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            val columnPath = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnId)
                val displayName = cursor.getString(columnDisplayName)
                val path = cursor.getString(columnPath)
                logger.log("id= $id, displayName= $displayName, \npath= $path")

                // Both checks must pass: the folder path must hold a screenshot keyword and the
                // file name must begin with screenshot.
                if (isScreenshotPath(path)) {
                    if (isScreenshotFilename(displayName)) {
                        listener.onScreenshotTaken(ScreenshotData(id, displayName, path))
                    }
                }
            }
        }
    }

    @SuppressLint("Range")
    private fun queryRelativePath(uri: Uri) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH
        )
        ctx.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            val columnId = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
            val columnDisplayName =
                cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            val columnRelativePath = cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)
            // A pending item is hidden from the query, so its later completion notice must pass.
            if (cursor.count == 0) lastUri = null
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnId)
                val displayName = cursor.getString(columnDisplayName)
                val path = cursor.getString(columnRelativePath)
                logger.log("id= $id, displayName= $displayName, \npath= $path")

                // Here path is relative to the volume root, for example Pictures/Screenshots/, so
                // the keyword test sees folder names only.
                if (isScreenshotPath(path)) {
                    if (isScreenshotFilename(displayName)) {
                        listener.onScreenshotTaken(ScreenshotData(id, displayName, path))
                    }
                }
            }
        }
    }

    /**
     * Lowercases the path and also compares ignoring case, so the capitalised Screenshots entry
     * still matches; for example DCIM/Screen_Capture/ matches screen_capture, while
     * Pictures/Camera/ matches no keyword and gives false.
     */
    private fun isScreenshotPath(path: String): Boolean {
        val lowerPath = path.lowercase()
        arrayOf(
            "Screenshots",
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap"
        ).forEach { keyword ->
            if (lowerPath.contains(keyword, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Case-insensitive prefix test: Screenshot_1.png passes, while IMG_1.png is not reported even
     * inside a Screenshots folder.
     */
    private fun isScreenshotFilename(fileName: String): Boolean {
        return fileName.startsWith("screenshot", true)
    }
}
