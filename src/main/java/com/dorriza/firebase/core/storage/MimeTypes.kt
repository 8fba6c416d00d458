package com.dorriza.firebase.core.storage

/** Extensions and MIME types of the files a mini-program uploads, for when the platform knows none. */
object MimeTypes {
    private val types = mapOf(
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
        "webp" to "image/webp", "bmp" to "image/bmp", "heic" to "image/heic",
        "mp4" to "video/mp4", "3gp" to "video/3gpp", "mov" to "video/quicktime", "webm" to "video/webm",
        "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "aac" to "audio/aac", "wav" to "audio/wav", "amr" to "audio/amr",
        "pdf" to "application/pdf", "txt" to "text/plain", "json" to "application/json", "zip" to "application/zip"
    )

    /** The extension at the end of a path or url, if it is one of the known ones. */
    fun getExtension(uri: String): String? =
        uri.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase().takeIf { it in types }

    fun getMimeType(uri: String): String? = getExtension(uri)?.let { types[it] }

    fun getExtensionFromMimeType(mimeType: String?): String? = types.entries.firstOrNull { it.value == mimeType }?.key
}
