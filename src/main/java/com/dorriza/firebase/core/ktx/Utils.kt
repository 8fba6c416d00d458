/*
 * Shared helpers: one Gson instance with reified-type wrappers for parsing JSON, a lazily created
 * MediaPlayer reused for short sounds, and a launcher for the app's system settings screens.
 */
package com.dorriza.firebase.core.ktx

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

const val NOTIFICATION_ACTION = "com.dorriza.fcm.action.NOTIFICATION_ACTION"

val gson = Gson()

val player by lazy {
    MediaPlayer()
}

/**
 * The anonymous TypeToken subclass keeps T's full generic type, which a plain class literal loses.
 */
inline fun <reified T> getType(): Type {
    return object : TypeToken<T>() {}.type
}

inline fun <reified T> Gson.getAny(source: String?): T? {
    return source?.let {
        val type = getType<T>()
        val parameterizedType = type as? ParameterizedType
        // With no type arguments the raw class is enough; otherwise the full type is passed. For
        // example, List<User> keeps User, so Gson builds User objects rather than maps. A null
        // source gives null.
        if (parameterizedType?.actualTypeArguments?.size ?: 0 == 0) {
            fromJson(source, T::class.java)
        } else {
            fromJson<T>(source, type)
        }
    }
}

inline fun <reified T> String.toAny(): T? {
    val type = getType<T>()
    val parameterizedType = type as? ParameterizedType
    return if (parameterizedType?.actualTypeArguments?.size ?: 0 == 0) {
        gson.fromJson(this, T::class.java)
    } else {
        gson.fromJson(this, type)
    }
}

internal fun Context.toAppSetting(
    settings: String
) {
    val intent = Intent(settings)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    when {
        // The app details screen finds the app from a package: URI, not from extras.
        settings == Settings.ACTION_APPLICATION_DETAILS_SETTINGS -> intent.data = Uri.fromParts("package", packageName, null)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
        }
        else -> {
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
    }
    startActivity(intent)
}

@Throws(IOException::class)
internal fun Context.playShortVoice(name: Uri) {
    // reset lets the shared player take a new source. Playback starts in the prepared listener
    // because prepareAsync returns before the sound is ready.
    player.run {
        stop()
        reset()
        setOnPreparedListener { it.start() }
        setDataSource(this@playShortVoice, name)
        prepareAsync()
    }
}
