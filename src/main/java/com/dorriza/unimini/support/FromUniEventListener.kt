/*
 * Handles an event by app id, with optional data and a DCUniMPJSCallback.
 */
package com.dorriza.unimini.support

import io.dcloud.feature.unimp.DCUniMPJSCallback

interface FromUniEventListener {
    fun onEvent(appId: String,event: String, data: Any?,callback: DCUniMPJSCallback)
}
