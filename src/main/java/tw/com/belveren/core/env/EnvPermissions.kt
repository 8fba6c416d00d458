/*
 * Keeps a context and an env value that starts at -1. Every query and init() goes to
 * JniLib1708582744 with the instance and a numeric key, and the result is cast to Boolean or
 * EnvPermissions.
 */
package tw.com.belveren.core.env

import android.content.Context

import com.appGuard.andJni.JniLib1708582744

internal class EnvPermissions(context: Context) {
    var context: Context = context
        set(value) {
            // The initializer stores the constructor argument without running this setter, so only
            // later assignments go through this call.
            JniLib1708582744.cV(this, value, 3287)
        }

    var env = -1 // 環境staging或正式

    fun isNotCheckRootOrUSBDebugging(): Boolean {
        return JniLib1708582744.cZ(this, 3285) as Boolean
    }

    fun isNotPROD(): Boolean {
        return JniLib1708582744.cZ(this, 3286) as Boolean
    }

    /**
     * 測試環境自動產生Auth Code
     */
    fun isAutoAuthCode(): Boolean {
        return JniLib1708582744.cZ(this, 3284) as Boolean
    }

    fun init(): EnvPermissions {
        return JniLib1708582744.cL(this, 3283) as EnvPermissions
    }
}
