/*
 * Reports whether location services are on, opens their settings page and returns the current
 * coordinates to JS as a map with lat and lng. getCoordinates stores the JS callback and a
 * LocationHandler in fields, then either asks for location permissions with code 100 or goes
 * straight to requestLocation. onRequestPermissionsResult later resumes that flow using the same
 * fields. A second getCoordinates call overwrites the stored callback, so only the latest caller
 * is answered.
 */
package com.dorriza.unimini.module

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.dorriza.unimini.JBUniModule
import com.dorriza.unimini.R
import com.dorriza.unimini.location.LocationHandler
import com.dorriza.unimini.provider.DataProvider
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import java.util.HashMap

class UniLocationModule : JBUniModule() {
    /**
     * Set only by getCoordinates and read with !! in requestLocation and in the permission result,
     * so those paths rely on getCoordinates having run first.
     */
    private var callback: UniJSCallback? = null
    private var handler: LocationHandler? = null

    @UniJSMethod(uiThread = false)
    fun isOpenLocationService(): Boolean {
        handler = LocationHandler.getInstance(mWXSDKInstance.context)
        return handler!!.isLocationEnabled()
    }


    @UniJSMethod
    fun toLocationSettingPage() {
        LocationHandler.toSettingLocation(mWXSDKInstance.context)
    }

    @UniJSMethod(uiThread = false)
    fun getCoordinates(callback: UniJSCallback?) {
        handler = LocationHandler.getInstance(mWXSDKInstance.context)
        this.callback = callback;
        DataProvider.log(context, "getCoordinates")
        if (checkPermission()) {
            DataProvider.log(context, "requestPermission")
            ActivityCompat.requestPermissions(mWXSDKInstance.context as Activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 100)
            return
        }
        requestLocation()
    }


    /**
     * 两个定位权限都没有时返回 true
     */
    private fun checkPermission(): Boolean {
        // Returns true only when both are denied, so granting either coarse or fine location is
        // enough to proceed.
        return ActivityCompat.checkSelfPermission(mWXSDKInstance.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mWXSDKInstance.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocation() {
        // Permission is checked again because this also runs after the permission dialog returns.
        if (checkPermission()) {
            return
        }
        handler!!.getCurrentLocation(null) {
            // A failed lookup is reported to JS as null rather than as an empty map.
            if (it == null) {
                callback!!.invoke(null)
                DataProvider.log(context, "requestLocationEnd fail")
                return@getCurrentLocation
            }
            val lat = it.latitude
            val lng = it.longitude
            DataProvider.log(context, "requestLocationEnd lat:$lat lng:$lng")
            val map = HashMap<String, Double>()
            map["lat"] = lat
            map["lng"] = lng
            callback!!.invoke(map)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made by getCoordinates with code 100 is handled here.
        if (requestCode != 100) return
        if (checkPermission()) {
            Toast.makeText(mWXSDKInstance.context, context.getString(R.string.unimini_location_fail), Toast.LENGTH_SHORT).show()
            callback!!.invoke(null)
            return
        }
        requestLocation()
    }
}
