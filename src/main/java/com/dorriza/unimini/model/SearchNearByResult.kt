/*
 * One page of a nearby search, with status, counts, page index and an optional Address list.
 */
package com.dorriza.unimini.model

data class SearchNearByResult(
    val type: String,
    val code: Int,
    val message: String? = null,
    val totalNumber: Int = 0,
    val currentNumber: Int = 0,
    val pageIndex: Int = 0,
    val poiList: List<Address>? = null
)
