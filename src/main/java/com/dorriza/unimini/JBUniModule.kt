/*
 * Gives the SDK's modules one shared base for host work. Permission checks run a body at once or
 * after the system's answer, activity results go to a single listener, and events reach the host
 * service through a bound Messenger. A permission body waits in a map keyed by request code until
 * onRequestPermissionsResult removes it.
 */
package com.dorriza.unimini

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.ktx.putAny
import io.dcloud.feature.uniapp.common.UniModule

/**
 * Base of the SDK's native modules: the mini-program's context and activity, runtime permissions,
 * activity results, JSON/Bundle conversion, and events for the host's [UniService].
 */
abstract class JBUniModule : UniModule() {

    /**
     * Read from the attached instance on every access, so it always follows the context that
     * instance holds now.
     */
    val context: Context
        get() = mWXSDKInstance.context

    /**
     * Null when the context is not an Activity, and then permissions can't be asked for.
     */
    val activity: Activity?
        get() = context as? Activity

    /**
     * A second request with the same code before the answer replaces the body that is waiting.
     */
    private val permissionBodies = HashMap<Int, () -> Unit>()

    /**
     * Only one listener is held; setting another replaces it.
     */
    private var activityResult: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    /** The permissions a request code stands for. */
    open fun matchPermissions(requestCode: Int): Array<String> = arrayOf()

    open fun onPermissionDenied(requestCode: Int, deniedPermissions: Array<String>) {
        JBUniMini.logd("permission denied:${deniedPermissions.joinToString()}")
    }

    /** Runs body once the request code's permissions are granted, asking for them first if needed. */
    fun requestPermission(requestCode: Int, body: () -> Unit) {
        // Only permissions not yet granted are asked for. When none are left, for example when
        // matchPermissions gives an empty list, body runs at once.
        val denied = matchPermissions(requestCode).filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        val host = activity
        if (denied.isEmpty()) {
            body()
        } else if (host != null) {
            permissionBodies[requestCode] = body
            ActivityCompat.requestPermissions(host, denied.toTypedArray(), requestCode)
        } else {
            onPermissionDenied(requestCode, denied.toTypedArray())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the body makes it run at most once, and codes with no waiting body are ignored.
        val body = permissionBodies.remove(requestCode) ?: return
        // A missing grant counts as denied. With two permissions and an empty grantResults, as
        // when the request is interrupted, both permissions are reported.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) body() else onPermissionDenied(requestCode, denied.toTypedArray())
    }

    fun setOnActivityResult(body: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        activityResult = body
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResult?.invoke(requestCode, resultCode, data)
    }

    fun toJSON(bundle: Bundle?): JSONObject {
        val json = JSONObject()
        // Values go in under the same keys with no conversion; a null bundle gives an empty
        // object.
        bundle?.keySet()?.forEach { json[it] = bundle.get(it) }
        return json
    }

    fun toBundle(json: JSONObject?): Bundle {
        val bundle = Bundle()
        // A null object gives an empty Bundle; putAny decides how each value is stored.
        json?.forEach { (key, value) -> bundle.putAny(key, value) }
        return bundle
    }

    /**
     * Sends an event (see [UniService]'s codes) to the host's service; its replies go to callback.
     * The service stays bound until an upload's result or error reply, or, with no callback, until
     * the event is sent.
     */
    fun sendEvent(what: Int, data: Bundle, callback: ((Message) -> Unit)? = null) {
        val host = context
        // Each call makes a new connection; BIND_AUTO_CREATE starts the service when it is needed.
        host.bindService(Intent(host, UniService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val connection = this
                val message = Message.obtain(null, what)
                message.obj = data
                // Replies are handled on the main thread, where callback runs before an upload
                // result or error ends the binding.
                message.replyTo = Messenger(Handler(Looper.getMainLooper()) {
                    callback?.invoke(it)
                    if (it.what == UniService.UPLOAD_RESULT || it.what == UniService.UPLOAD_ERROR) {
                        host.unbindService(connection)
                    }
                    true
                })
                try {
                    Messenger(service).send(message)
                } finally {
                    // With no callback no reply is awaited, so the binding ends right after
                    // sending, even when send throws.
                    if (callback == null) host.unbindService(this)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
    }
}
