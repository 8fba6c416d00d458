/*
 * Holds one package name string as an immutable data value.
 */
package com.dorriza.firebase.core.model

data class AndroidClientInfo(
    val package_name: String
)
