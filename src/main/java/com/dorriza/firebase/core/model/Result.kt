/*
 * Holds a response code, a message and one Config as data.
 */
package com.dorriza.firebase.core.model

data class Result(
    val code: Int,
    val data: Config,
    val message: String
)
