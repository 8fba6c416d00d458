/*
 * Base type for the kinds of clipboard data to copy or paste.
 */
package com.dorriza.unimini.ktx

sealed class ClipType
