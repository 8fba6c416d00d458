/*
 * Runs a bound service that takes requests through a Messenger on the main looper: it uploads
 * local files through an upload handler built from the config that UniRepo returns, or clears the
 * WGT cache. Upload callbacks report back to the client as UPLOAD_PROGRESS, UPLOAD_RESULT or
 * UPLOAD_ERROR messages. Clients must bind first, then send UPLOAD with a Bundle in obj and set
 * replyTo if they want replies.
 */
package com.dorriza.unimini

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.dorriza.firebase.core.JBFireBase
import com.dorriza.unimini.network.UniRepo
import java.io.File

class UniService : Service() {


    companion object {
        const val UPLOAD = 1

        const val UPLOAD_PROGRESS = 2

        const val UPLOAD_RESULT = 3

        const val UPLOAD_ERROR = 4

        const val CLEAR_WGT = 5


    }


    /**
     * Overwritten by every incoming message, so callbacks answer the most recent sender and fall
     * back to the replyTo of the request that started the upload.
     */
    internal var rMessenger: Messenger? = null;

    private val messenger = Messenger(Handler(Looper.getMainLooper()) { msg ->

        rMessenger = msg.replyTo


        when (msg.what) {
            UPLOAD -> {
                val data = msg.obj as Bundle
                val files = data.getStringArray("files")

                // A missing "files" array becomes an empty array rather than null.
                val uris = files?.map { makeUri(it) }?.toTypedArray() ?: arrayOf()

                val upload = UniRepo(this).getConfigData()
                val upHandler = JBFireBase.getUploadHandler(upload)

                upHandler.onError { call, e ->

                    val message = Message.obtain()

                    message.what = UPLOAD_ERROR

                    (rMessenger ?: msg.replyTo)?.send(message)


                }

                // arg1 carries the current index and arg2 the total count.
                upHandler.uploadProgress { index, total ->
                    val message = Message.obtain()

                    message.what = UPLOAD_PROGRESS

                    message.arg1 = index

                    message.arg2 = total

                    (rMessenger ?: msg.replyTo)?.send(message)
                }

                upHandler.uploadResult { list ->

                    val message = Message.obtain()
                    message.what = UPLOAD_RESULT

                    // Only the second element of each result pair is returned, under the key
                    // "imageURLs".
                    message.data = bundleOf(
                        "imageURLs" to list.map { it.second }.toTypedArray()
                    )

                    (rMessenger ?: msg.replyTo)?.send(message)

                }

                // A missing "path" is passed on as an empty string.
                val path = data.getString("path") ?: ""

                upHandler.upload(uris, path)
            }

            CLEAR_WGT -> {
                JBUniMini.clearWgt()
            }
        }
        // Returning true marks every message as handled, including unknown what codes.
        return@Handler true
    })

    private fun makeUri(file: String): Uri {

        var path = file;


        if (file.startsWith("_doc")) {


            path = file.replace(
                "_doc",
                "/storage/emulated/0/Android/data/${getAppMetaData(this).getString("apkApplicationId")}/apps/${JBUniMini.getCurrentUniAppId()}/doc"
            )
        }

        if (path.startsWith("file://")) {
            path = path.replace("file://", "")
        }

        return FileProvider.getUriForFile(
            this,
            "${getAppMetaData(this).getString("apkApplicationId")}.uni.fileprovider",
            File(path)
        )

    }


    /**
     * Clients talk to the service only through this Messenger's binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return messenger.binder
    }
}
