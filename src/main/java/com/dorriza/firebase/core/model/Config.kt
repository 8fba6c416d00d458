/*
 * Root value with a version string, project info and a client list, and Result carries one.
 */
package com.dorriza.firebase.core.model

data class Config(
    val configuration_version: String,
    val project_info: ProjectInfo,
    val client: List<Client>
)
