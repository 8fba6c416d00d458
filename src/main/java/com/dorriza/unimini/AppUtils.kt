@file:JvmName("AppUtils")

package com.dorriza.unimini

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/** The application's <meta-data> (apkApplicationId names the host's authorities). */
fun Context.getAppMetaData(): Bundle =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()

@JvmName("appMetaData")
fun getAppMetaData(context: Context): Bundle = context.getAppMetaData()

/** Whether the host app declares the permission (only then may it be asked for). */
fun hasPermission(context: Context, permission: String): Boolean =
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions?.contains(permission) == true
