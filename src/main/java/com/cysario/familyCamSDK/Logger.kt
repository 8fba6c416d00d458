package com.cysario.familyCamSDK

import android.util.Log

/** The SDK's debug log (Cryptology writes its steps here). */
object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
