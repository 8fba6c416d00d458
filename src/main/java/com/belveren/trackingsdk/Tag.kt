package com.belveren.trackingsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v1.Beagle

/**
 * Sends one tag report in the background; it is dropped while the tracker has no uccu.
 */
private fun report(block: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { runCatching { block() } }
}

fun tag(eventTag: Beagle.EventTag) = report { Tracker.tagReportRequest(eventTag = eventTag) }

fun tag(actionTag: Beagle.ActionTag) = report { Tracker.tagReportRequest(actionTag = actionTag) }

fun tag(screenTag: Beagle.ScreenTag) = report { Tracker.tagReportRequest(screenTag = screenTag) }

fun tag(sdkFunctionTag: Beagle.SdkFunctionTag) = report { Tracker.tagReportRequest(sdkFunctionTag = sdkFunctionTag) }

@JvmName("tagEvent")
fun Beagle.EventTag.tag() = tag(this)

@JvmName("tagAction")
fun Beagle.ActionTag.tag() = tag(this)

@JvmName("tagScreen")
fun Beagle.ScreenTag.tag() = tag(this)
