/*
 * Resolves MIME types and file extensions for Uri and File values. MIME lookups try DocumentFile
 * first, then the extension of the string form through Android's MimeTypeMap, then MimeTypes.
 * Extension lookups go the other way: they parse the string form first, and only derive an
 * extension from the resolved MIME type when that gives null or empty. Each step moves to the next
 * source on a null or empty answer.
 */
package com.dorriza.firebase.core.storage

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.io.File

//获取uri类型
fun Uri.getMimeType(context: Context? = null): String? {
    var type = getDocumentFile(context).type
    if (type.isNullOrEmpty()) {
        type = getMimeType(toString())
    }
    return type
}

fun Uri.getExtension(context: Context? = null): String? {
    var extension = getExtension(toString())
    if (extension.isNullOrEmpty()) {
        extension = getExtensionFromMimeType(getMimeType(context))
    }
    return extension
}

fun File.getMimeType(): String? {
    var type = getDocumentFile().type
    if (type.isNullOrEmpty()) {
        type = getMimeType(toString())
    }
    return type
}

fun File.getExtension(): String? {
    var extension = getExtension(toString())
    if (extension.isNullOrEmpty()) {
        extension = getExtensionFromMimeType(getMimeType())
    }
    return extension
}

/**
 * Without a context, the Uri's string form is used as a plain file path. A content Uri then goes
 * through File rather than DocumentFile.fromSingleUri.
 */
fun Uri.getDocumentFile(context: Context? = null):DocumentFile {
    return context?.let {
        DocumentFile.fromSingleUri(
            it, this
        )
    } ?: File(toString()).getDocumentFile()
}

fun File.getDocumentFile():DocumentFile{
    return DocumentFile.fromFile(this)
}

fun getExtension(uri: String): String? {
    // MimeTypeMap reads the extension from the URL string alone. MimeTypes is asked only when that
    // gives null or empty.
    var extension = MimeTypeMap.getFileExtensionFromUrl(uri)
    if (extension.isNullOrEmpty()) {
        extension = MimeTypes.getExtension(uri)
    }
    return extension
}

fun getMimeType(uri: String): String? {
    val singleton = MimeTypeMap.getSingleton()
    // The MIME type comes from the extension found in the string, so a path with no recognisable
    // extension falls through to MimeTypes.
    var type = singleton.getMimeTypeFromExtension(getExtension(uri))
    if (type.isNullOrEmpty()) {
        type = MimeTypes.getMimeType(uri)
    }
    return type
}

fun getExtensionFromMimeType(mimeType: String?): String? {
    val singleton = MimeTypeMap.getSingleton()
    var extension = singleton.getExtensionFromMimeType(mimeType)
    if (extension.isNullOrEmpty()) {
        extension = MimeTypes.getExtensionFromMimeType(mimeType)
    }
    return extension
}
