/*
 * Defines the contract each module router implements so Distributor can call it after loading it
 * by reflection. It has a generic distribution taking an id and argument array, two payment
 * overloads, and check for availability. Only the five-argument payment overload has a default
 * body, which forwards to native cV.
 */
package tw.com.belveren.core.router

import android.app.Activity
import android.content.Context

import com.appGuard.andJni.JniLib1708582744

interface TaskDistribution {

    fun distribution(context: Context, id: String, value: Array<out Any?>)

    fun distribution(
        activity: Activity,
        barCode: String,
        additionalButtonTitle: String,
        okButtonTitle: String,
        isVerifySecurity: Boolean = true
    ) {
        JniLib1708582744.cV(this, activity, barCode, additionalButtonTitle, okButtonTitle, isVerifySecurity, 4389)
    }

    fun distribution(
        activity: Activity,
        requestCode: Int,
        barCode: String,
        additionalButtonTitle: String,
        okButtonTitle: String,
        isVerifySecurity: Boolean = true
    )

    fun check(): Boolean
}
