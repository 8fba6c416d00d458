package com.dorriza.unimini.model

/**
 * A mini-program as the info API describes it: its latest build and where its wgt package is.
 */
data class UniMiniInfo(
    val build: Int = 0,
    val uniDownloadUrl: String? = null,
)
