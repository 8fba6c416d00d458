package com.dorriza.firebase.core

import android.content.Context
import com.dorriza.firebase.core.model.Result
import com.dorriza.firebase.core.storage.UploadHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Uploads to the Firebase project that the config API names, as a Firebase app of its own. */
object JBFireBase {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getUploadHandler(data: Call<Result>): UploadHandler = UploadHandler(context, data)

    /** Fetches the project config and starts its Firebase app; callback gets (code, "success", app name). */
    fun initFirebaseApp(context: Context, data: Call<Result>, callback: (code: Int, message: String, name: String) -> Unit) {
        data.enqueue(object : Callback<Result> {
            override fun onResponse(call: Call<Result>, response: Response<Result>) {
                val result = response.body()
                val client = result?.data?.client?.firstOrNull()
                if (!response.isSuccessful || result == null || result.code != 0 || client == null) {
                    callback(result?.code ?: response.code(), result?.message ?: "config fail", "")
                    return
                }
                val project = result.data.project_info
                val name = project.project_id
                val app = FirebaseApp.getApps(context).firstOrNull { it.name == name }
                    ?: FirebaseApp.initializeApp(
                        context,
                        FirebaseOptions.Builder()
                            .setApplicationId(client.client_info.mobilesdk_app_id)
                            .setApiKey(client.api_key.firstOrNull()?.current_key ?: "")
                            .setProjectId(project.project_id)
                            .setGcmSenderId(project.project_number)
                            .setDatabaseUrl(project.firebase_url)
                            .setStorageBucket(project.storage_bucket)
                            .build(),
                        name
                    )
                callback(0, "success", app.name)
            }

            override fun onFailure(call: Call<Result>, t: Throwable) {
                callback(-1, t.message ?: "config fail", "")
            }
        })
    }
}
