/*
 * Holds four project strings: number, URL, id and storage bucket.
 */
package com.dorriza.firebase.core.model

data class ProjectInfo(
    val project_number: String,
    val firebase_url: String,
    val project_id: String,
    val storage_bucket: String
)
