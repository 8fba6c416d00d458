/*
 * Generic response wrapper whose defaults give code 0 and null data and message.
 */
package com.dorriza.unimini.model

data class Result<T>(
    val code: Int = 0,
    val data: T? = null,
    val message: String? = null,
    val serverTime: Long = 0,
)
