/*
 * Groups client info, OAuth clients, API keys and services for one Config entry.
 */
package com.dorriza.firebase.core.model

data class Client(
    val client_info: ClientInfo,
    val oauth_client: List<OauthClient>,
    val api_key: List<ApiKey>,
    val services: Services
)
