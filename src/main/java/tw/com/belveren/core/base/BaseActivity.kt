package tw.com.belveren.core.base

import android.content.Intent
import android.content.res.Resources
import android.os.Build

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import java.io.Serializable

import kotlinx.coroutines.launch

import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

/**
 * Only API 33 and later have the class-typed overload. Older releases use the untyped call with an
 * unchecked cast.
 */
inline fun <reified T : Serializable> Intent.getSerializableObject(name: String, clazz: Class<T>): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(name, clazz)
    else -> getSerializableExtra(name) as T?
}

/**
 * On releases before API 23, theme is ignored.
 */
fun Resources.getCompatColor(@ColorRes colorId: Int, theme: Resources.Theme? = null): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(colorId, theme)
    } else {
        @Suppress("DEPRECATION")
        getColor(colorId)
    }

fun AppCompatActivity.actionToGetWebViewTransferUrl(url: String, title: String = "") {
    // The launch is bound to the activity's lifecycle, so it is cancelled on destroy.
    lifecycleScope.launch {
        val webViewTransferUrl = WebViewUtil.webViewTransferUrl(this@actionToGetWebViewTransferUrl, url)
        WebViewActivity.onStartActivity(this@actionToGetWebViewTransferUrl, title, webViewTransferUrl)
    }
}
