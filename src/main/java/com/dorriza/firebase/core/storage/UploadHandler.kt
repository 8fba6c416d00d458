/*
 * Uploads files or Uris to Firebase Storage one at a time and reports back through callbacks that
 * must be registered first. upload asks JBFireBase to set up a named FirebaseApp, signs in
 * anonymously on it, then runs singleUpload from index 0. Each upload's completion starts the next
 * one, so files go strictly in order and share one result list. When every file is done, the
 * result callback gets (source Uri, download URL) pairs. Objects are stored under "<path or
 * project>/<image|video|audio|file>/<yyyyMMdd>/<millis><.ext>".
 */
package com.dorriza.firebase.core.storage

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.dorriza.firebase.core.JBFireBase
import com.dorriza.firebase.core.ktx.format
import com.dorriza.firebase.core.model.Result
import java.io.File
import java.util.Date
import retrofit2.Call

class UploadHandler(private val context: Context, private val data: Call<Result>) {

    companion object {
        private const val file = "file"
        private const val audio = "audio"
        private const val video = "video"
        private const val image = "image"
        const val OSS_TARGETS = "ossTargets"
        const val TOKEN = "token"
        const val MESSAGE = "message"
        const val PATH = "path"
        const val INDEX = "index"
        const val PROGRESS = "progress"
        const val SIZE = "size"

        @JvmStatic
        fun isNet(url: String?): Boolean {
            if (url.isNullOrEmpty())
                return false
            return url.startsWith("http") || url.startsWith("ftp")
        }
    }

    /**
     * The callbacks are read when events fire, and any left null are skipped.
     */
    private var progress: ((index: Int, p: Int) -> Unit)? = null
    private var result: ((data: List<Pair<String, String>>) -> Unit)? = null
    private var callBack: ((code: Int, message: String) -> Unit)? = null
    fun uploadProgress(body: (index: Int, p: Int) -> Unit) {
        progress = body
    }

    fun uploadResult(body: (data: List<Pair<String, String>>) -> Unit) {
        result = body
    }

    fun onError(callBack: (code: Int, message: String) -> Unit) {
        this.callBack = callBack
    }

    fun upload(datas: Array<String>, path: String = "") =
        upload(datas.map { Uri.fromFile(File(it)) }.toTypedArray(), path)

    fun upload(datas: Array<Uri>, path: String = "") =
        JBFireBase.initFirebaseApp(context, data) { code, message, name ->
            if (message == "success") {
                _upload(name, datas, path)
            } else {
                callBack?.invoke(code, message)
            }
        }

    fun _upload(name: String, datas: Array<Uri>, path: String = "") {
        // Accumulates pairs across the whole recursive chain. It is handed to the result callback
        // only after the last file.
        val result = mutableListOf<Pair<String, String>>()
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(name))
        // A sign-in failure reports -1 with "upload fail". The complete listener then sees no
        // success and starts nothing.
        auth.signInAnonymously().addOnFailureListener {
            callBack?.invoke(-1, "upload fail")
        }.addOnCompleteListener {
            if (it.isSuccessful) {
                singleUpload(name, 0, datas, path, result) {
                    this.result?.invoke(result)
                }
            }
        }
    }

    private fun singleUpload(
        name: String,
        index: Int,
        datas: Array<Uri>,
        path: String,
        result: MutableList<Pair<String, String>>,
        submit: () -> Unit
    ) {
        val storage = FirebaseStorage.getInstance(FirebaseApp.getInstance(name))
        // Base case of the recursion. With an empty array, the result callback fires at once with
        // an empty list.
        if (index == datas.size) {
            submit()
            return
        }
        val uri = datas[index]
        val folderRef = getFolderRef(storage, path, uri)
        val uploadTask = folderRef.putFile(uri)
        uploadTask.addOnProgressListener {
            // Example: 512 of 2048 bytes sent gives 25.0, passed on as 25 for this index.
            val currentProgress = it.bytesTransferred * 100.0 / it.totalByteCount
            Log.e("TAG", "singleUpload: $currentProgress")
            progress?.invoke(index, currentProgress.toInt())
        }.continueWithTask {
            // Rethrowing fails the continuation, so no download URL is requested and the failure
            // listener reports the error.
            if (!uploadTask.isSuccessful) {
                uploadTask.exception?.let { e ->
                    throw e
                }
            }
            folderRef.downloadUrl
        }.addOnFailureListener {
            callBack?.invoke(-1, "upload fail")
        }.addOnCompleteListener {
            // a failed task has no result; the failure listener already reported it
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }
            // A failed file stops the chain here. Later files are not uploaded and the result
            // callback never fires.
            result.add(Pair(uri.toString(), it.result.toString()))
            singleUpload(name, index + 1, datas, path, result, submit)
        }
    }

    private fun getFolderRef(storage: FirebaseStorage, path: String, uri: Uri): StorageReference {
        var file = storage.reference
        file = file.child(getName(path, uri))
        return file
    }

    private fun getSuffix(uri: Uri): String {
        var suffix = ""
        val extension = uri.getExtension(context)
        if (!extension.isNullOrEmpty()) {
            // The dot is added only when an extension was found, so an unknown type gives a name
            // with no suffix.
            suffix = "." + extension
        }
        return suffix
    }

    private fun getName(path: String, uri: Uri): String =
        "${getPath(path, uri)}${System.currentTimeMillis()}${getSuffix(uri)}"

    private fun getPath(path: String = "", uri: Uri): String =
        "${path.ifEmpty { "project" }}/${fixedPath(uri)}"

    private fun fixedPath(uri: Uri): String {
        val type = uri.getMimeType(context)
        // Matching is by MIME prefix, so "image/png" goes to the image folder. A null or unmatched
        // type goes to the file folder.
        return if (type?.startsWith("image") == true) {
            "${image}/${Date().format("yyyyMMdd")}/"
        } else if (type?.startsWith("video") == true) {
            "${video}/${Date().format("yyyyMMdd")}/"
        } else if (type?.startsWith("audio") == true) {
            "${audio}/${Date().format("yyyyMMdd")}/"
        } else "${file}/${Date().format("yyyyMMdd")}/"
    }
}
