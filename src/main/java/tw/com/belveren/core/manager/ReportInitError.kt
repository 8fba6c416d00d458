/*
 * Sends the exception's full stack trace, followed by a newline, to the tracker and returns its
 * reply.
 */
package tw.com.belveren.core.manager

import com.belveren.trackingsdk.Tracker

import v1.Beagle

//BelveRen SDK initialize error
internal suspend fun BelveRenManager.Companion.reportInitError(e: Exception): Beagle.CommonReply {
    return Tracker.errorReport("BelveRen SDK initialize error", "${e.stackTraceToString()}\n")
}
