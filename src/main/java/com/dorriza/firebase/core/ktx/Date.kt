/*
 * Formats a Date that may be null, using a pattern, locale and time zone that default to the
 * device's, and returns a dash placeholder for null.
 */
package com.dorriza.firebase.core.ktx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date?.format(
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    return this?.let { date ->
        SimpleDateFormat(format, locale).apply { this.timeZone = timeZone }.format(date.time) ?: "——"
    } ?: "——"
}
