/*
 * Wraps a single key string, and Client keeps a list of these.
 */
package com.dorriza.firebase.core.model

data class ApiKey(
    val current_key: String
)
