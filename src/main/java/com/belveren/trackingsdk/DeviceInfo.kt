package com.belveren.trackingsdk

import android.content.Context
import java.io.File

/**
 * The device facts a device-info report carries.
 */
internal fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

internal fun getScreenResolution(context: Context): String =
    context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

/** A su binary on one of the usual paths. */
internal fun isDeviceRooted(): Boolean =
    listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
