/*
 * Wraps values as OkHttp request bodies for multipart uploads: text fields use the multipart form
 * media type, and file bytes are always labelled image/png.
 */
package tw.com.belveren.core.util.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpRequestUtil {
    companion object {
        fun genMultipartField(value: String): RequestBody {
            return value.toRequestBody(
                MultipartBody.FORM
            )
        }

        fun genMultipartFile(file: ByteArray): RequestBody {
            return file.toRequestBody(
                "image/png".toMediaType()
            )
        }
    }
}
