/*
 * Instance counterpart of reportInitError, sending the same title and stack-trace text to the
 * tracker.
 */
package tw.com.belveren.core.manager

import com.belveren.trackingsdk.Tracker

import v1.Beagle

internal suspend fun BelveRenManager.reportInitErrorAgain(e: Exception): Beagle.CommonReply {
    return Tracker.errorReport("BelveRen SDK initialize error", "${e.stackTraceToString()}\n")
}
