/*
 * Wraps a single AppinviteService, and Client holds one Services value.
 */
package com.dorriza.firebase.core.model

data class Services(
    val appinvite_service: AppinviteService
)
