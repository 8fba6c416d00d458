/*
 * init takes a context that may be null; the alias comes with its type, and the tags come as one
 * array.
 */
package com.dorriza.unimini.module.push

import android.content.Context

/**
 * A push service the host hands in: it gets the member's push alias and tags after log-in.
 */
interface UniPush {
    fun init(context: Context?)

    fun setTags(tags: Array<String>)

    fun setAlias(alias: String, aliasType: String)
}
