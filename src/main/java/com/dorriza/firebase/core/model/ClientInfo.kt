/*
 * Pairs an app id string with an AndroidClientInfo holding the package name.
 */
package com.dorriza.firebase.core.model

data class ClientInfo(
    val mobilesdk_app_id: String,
    val android_client_info: AndroidClientInfo
)
