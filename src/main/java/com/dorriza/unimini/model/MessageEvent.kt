/*
 * Pairs an integer event id with a Bundle of extra values.
 */
package com.dorriza.unimini.model

import android.os.Bundle

data class MessageEvent(
    val eventId: Int,
    val extra: Bundle
)
