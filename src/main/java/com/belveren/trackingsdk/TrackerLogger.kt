/*
 * Logging stays off until turnOnLogger is called and cannot be switched off again. Messages use
 * the tag Tracker, and errors go to error level.
 */
package com.belveren.trackingsdk

import android.util.Log

object TrackerLogger {
    private var isLogOn = false

    fun turnOnLogger() {
        isLogOn = true
    }

    fun trackerLog(message: String, isError: Boolean = false) {
        if (!isLogOn) return
        if (!isError) {
            Log.i("Tracker", message)
        } else {
            Log.e("Tracker", message)
        }
    }
}
