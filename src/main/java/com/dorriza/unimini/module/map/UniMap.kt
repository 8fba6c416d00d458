/*
 * Declares a pluggable map backend that is initialized with a context and then answers nearby POI
 * searches asynchronously through a callback.
 */
package com.dorriza.unimini.module.map

import android.content.Context
import com.dorriza.unimini.model.SearchNearByResult

interface UniMap {
    fun init(context: Context)

    fun poiSearchNearBy(point: Pair<Double, Double>,
                        key: String,
                        radius: Int = 3000,
                        page: Int = 1,
                        pageSize: Int = 10,
                        callback: (SearchNearByResult) -> Unit)
}
