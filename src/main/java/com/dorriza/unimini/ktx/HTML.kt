/*
 * Clip type for HTML text on the clipboard.
 */
package com.dorriza.unimini.ktx

object HTML : ClipType()
