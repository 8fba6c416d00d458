/*
 * Carries a list of OauthClient entries, and Services holds exactly one instance.
 */
package com.dorriza.firebase.core.model

data class AppinviteService(
    val other_platform_oauth_client: List<OauthClient>
)
