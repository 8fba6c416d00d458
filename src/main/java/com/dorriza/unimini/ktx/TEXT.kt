/*
 * Clip type for plain text on the clipboard.
 */
package com.dorriza.unimini.ktx

object TEXT : ClipType()
