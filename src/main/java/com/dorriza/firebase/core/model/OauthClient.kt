/*
 * Pairs a client id string with an integer client type.
 */
package com.dorriza.firebase.core.model

data class OauthClient(
    val client_id: String,
    val client_type: Int
)
