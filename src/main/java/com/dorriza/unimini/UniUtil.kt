/*
 * Offers extension functions on activities, fragments and contexts that forward to JBUniMini,
 * turning a splash KClass into its Java class or null. It also offers small builders for
 * JSONObject arguments.
 */
package com.dorriza.unimini

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.reflect.KClass

@Throws(IOException::class, JSONException::class)
fun FragmentActivity.toUniPage(
    appId: String,
    redirectPath: String? = null,
    arguments: JSONObject? = null,
    splashKClass: KClass<out IDCUniMPAppSplashView>? = null
) {
    JBUniMini.toUniPage(this, appId, redirectPath, arguments, splashKClass?.java)
}

@Throws(IOException::class, JSONException::class)
fun Fragment.toUniPage(
    appId: String,
    redirectPath: String? = null,
    arguments: JSONObject? = null,
    splashKClass: KClass<out IDCUniMPAppSplashView>? = null
) {
    JBUniMini.toUniPage(this, appId, redirectPath, arguments, splashKClass?.java)
}

fun FragmentActivity.openUniPage(
    appId: String,
    redirectPath: String? = null,
    arguments: JSONObject? = null,
    splashKClass: KClass<out IDCUniMPAppSplashView>? = null
) {
    JBUniMini.openUniPage(this, appId, redirectPath, arguments, splashKClass?.java)
}

fun Fragment.openUniPage(
    appId: String,
    redirectPath: String? = null,
    arguments: JSONObject? = null,
    splashKClass: KClass<out IDCUniMPAppSplashView>? = null
) {
    JBUniMini.openUniPage(this, appId, redirectPath, arguments, splashKClass?.java)
}


fun Context.upgradleUni() {
    JBUniMini.upgradeCacheUni(this)
}

/**
 * A duration of 0 equals Toast.LENGTH_SHORT.
 */
fun Context.showToast(toast: String, duration: Int = 0) {
    Toast.makeText(this, toast, duration).show()
}

/**
 * Applies the receiver lambda to a new JSONObject and returns it.
 */
fun getJSON(body: JSONObject.() -> Unit): JSONObject {
    return JSONObject().apply(body)
}

/**
 * Later pairs overwrite earlier ones with the same key, so ("a" to 1, "a" to 2) gives {"a":2}.
 * With org.json, a null value removes the key.
 */
fun uniArguments(vararg arguments: Pair<String, Any?>): JSONObject {
    return getJSON {
        arguments.forEach {
            put(it.first, it.second)
        }
    }

}
