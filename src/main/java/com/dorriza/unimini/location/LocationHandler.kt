/*
 * Provides one shared location helper that reports the device position through a callback.
 * getCurrentLocation first checks whether location is switched on, then passes on a cached fix
 * from the selected provider if one exists, and otherwise asks LocationManagerCompat for a fresh
 * fix delivered on a Handler-backed executor. The provider field applies to every later request
 * once it is changed.
 */
package com.dorriza.unimini.location

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.os.ExecutorCompat

class LocationHandler private constructor(
    context: Context
) {


    companion object {
        private var handler: LocationHandler? = null
        /**
         * Double-checked creation: the first context passed builds the instance, and contexts
         * passed later are ignored.
         */
        fun getInstance(context: Context): LocationHandler {
            if (handler == null) {
                synchronized(LocationHandler::class.java) {
                    if (handler == null) {
                        handler = LocationHandler(context)
                    }
                }
            }
            return handler!!
        }

        fun toSettingLocation(context: Context) {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            context.startActivity(intent)
        }
    }

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var provider: String = LocationManager.NETWORK_PROVIDER

    fun setLocationProvider(provider: String) {
        this.provider = provider
    }

    fun getCurrentLocation(
        looper: Looper?,
        callBack: (Location?) -> Unit
    ) {
        // With no looper given, the calling thread's looper is used, so such callers must run on a
        // thread that has one.
        val executor = if (looper == null) {
            ExecutorCompat.create(Handler(Looper.myLooper()!!))
        } else {
            ExecutorCompat.create(Handler(looper))
        }
        if (isLocationEnabled()) {
            val location = locationManager.getLastKnownLocation(provider)
            if (location == null) {
                // No cached fix, so the callback runs later on the executor's thread, possibly
                // with null.
                return LocationManagerCompat.getCurrentLocation(
                    locationManager,
                    provider,
                    CancellationSignal(),
                    executor
                ) {
                    callBack(it)
                }
            } else {
                callBack(location)
            }
        } else {
            // With location switched off, the callback runs at once with null.
            callBack(null)
        }
    }

    fun isLocationEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
