package com.dorriza.unimini.ktx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * 获取 ClipboardManager "clipboard" 系统服务
 * @receiver Context
 */
val Context.clipboard: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager


/**
 * 复制 ClipData 数据
 * @receiver Context
 * @param data String、文件、Uri
 * @param type TEXT、HTML或者URI
 * @param label 数据标签，也可以理解为数据主题
 */
fun <T> Context.copy(data: T, type: ClipType = TEXT, label: String = "label") {
    // The types are singleton objects, so identity comparison is enough. Any type other than TEXT
    // or HTML takes the URI path.
    val clipData = if (type === TEXT) {
        ClipData.newPlainText(label, data.toString())
    } else if (type === HTML) {
        // The same string serves as both the plain-text fallback and the HTML body.
        ClipData.newHtmlText(label, data.toString(), data.toString())
    } else {
        when (data) {
            is String -> {
                if (data.startsWith("content://")) {
                    ClipData.newUri(contentResolver, label, Uri.parse(data))
                } else {
                    val uri = if (data is File) Uri.fromFile(data) else Uri.parse(data.toString())
                    ClipData.newRawUri(label, uri)
                }
            }
            else -> {
                val uri = if (data is File) Uri.fromFile(data) else Uri.parse(data.toString())
                ClipData.newRawUri(label, uri)
            }
        }
    }
    clipboard.setPrimaryClip(clipData)
}

/**
 * 粘贴剪贴板第一项的数据
 * @receiver Context
 * @param type
 * @return String
 */
fun Context.paste(type: ClipType = TEXT): String {
    // The result stays "" when nothing is on the clipboard or the first item has no value in the
    // requested form.
    var r = ""
    val cd = clipboard
    if (cd.hasPrimaryClip()) {
        val clipData = cd.primaryClip
        // Only the first item of the clip is read.
        val item = clipData?.getItemAt(0)
        val value = when(type) {
            TEXT -> {
                item?.text?.toString()
            }
            HTML -> {
                item?.htmlText
            }
            else -> {
                item?.uri?.toString()
            }
        }
        if (value !== null) {
            r = value
        }
    }
    return r
}

/**
 * 获取 URI 数据连接
 * @receiver Context
 * @return Uri
 */
fun Context.pasteUri() = Uri.parse(paste(URI))

/**
 * 获取剪贴板第一项的文本（保留样式）
 * @receiver Context
 * @return CharSequence
 */
fun Context.pasteStyleText() : CharSequence = clipboard.primaryClip?.getItemAt(0)?.text ?: ""


/**
 * 复制不同的 Intent
 * @receiver Context
 * @param intent Intent
 */
fun Context.copyIntent(intent: Intent) = clipboard.setPrimaryClip(ClipData.newIntent("label", intent))

/**
 * 获取粘贴的 Intent
 * @receiver Context
 * @return Intent
 */
fun Context.pasteIntent() = if (clipboard.hasPrimaryClip()) clipboard.primaryClip?.getItemAt(0)?.intent else null

/**
 * 获取剪贴板当前数据中的所有项
 * @receiver Context
 * @return List<Item>
 */
fun Context.getClipHistory(): List<ClipData.Item> {
    // Returns every item of the current primary clip, not earlier clips. The result is an empty
    // list when the clipboard is empty.
    if (clipboard.hasPrimaryClip()) {
        clipboard.primaryClip?.run {
            val count = itemCount
            return mutableListOf<ClipData.Item>().apply {
                for (i in 0 until count) {
                    add(getItemAt(i))
                }
            }
        }
    }
    return emptyList()
}
