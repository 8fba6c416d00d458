/*
 * Clip type for URI data on the clipboard.
 */
package com.dorriza.unimini.ktx

object URI : ClipType()
