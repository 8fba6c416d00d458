/*
 * Exposes nearby POI search to JavaScript. It reads the point, key, radius, index and offset from
 * the JS argument and passes them to a lazily created UniMap implementation. It then turns the
 * returned SearchNearByResult into a JSON object for the JS callback.
 */
package com.dorriza.unimini.module.map

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.JBUniModule
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class UniMapModule : JBUniModule() {

    /**
     * The implementation is created on first use and given the module context before any search
     * runs. If no map type is available, the value is null, the search below is skipped and the
     * callback is never called.
     */
    val mapImpl by lazy {
        JBUniMini.getUniMap()?.newInstance()?.apply {
            init(context)
        }
    }

    @UniJSMethod(uiThread = true)
    fun poiSearchNearBy(any: JSONObject, callback: UniJSCallback){
        JBUniMini.logd("poiSearchNearBy:searchStart")

        val map = any.toMap()
        // A missing latitude or longitude stays 0.0, so an argument without "point" searches at
        // (0.0, 0.0).
        var point = Pair(0.0, 0.0)
        if (map["point"] is JSONObject) {
            (map["point"] as JSONObject).toMap()?.forEach {
                // Each coordinate must arrive as a number. Any other runtime type fails the cast.
                if (it.key == "latitude") {
                    point = point.copy(first = (it.value as Number).toDouble())
                }
                if (it.key == "longitude") {
                    point = point.copy(second = (it.value as Number).toDouble())
                }
            }
        }

        mapImpl?.apply {
            // If there is no "key" entry, this yields the text "null".
            val key = map["key"].toString()
            // A value that is not an Int falls back to the default; for example, the string "500"
            // gives a radius of 3000.
            val radius = map["radius"] as? Int ?: 3000
            val page = map["index"] as? Int ?: 1
            val pageSize = map["offset"] as? Int ?: 10
            poiSearchNearBy(point, key, radius, page, pageSize) {
                val json = JSONObject()
                json["code"] = it.code
                json["type"] = it.type
                json["message"] = it.message
                json["pageIndex"] = it.pageIndex
                json["currentNumber"] = it.currentNumber
                json["totalNumber"] = it.totalNumber
                val array = JSONArray()
                // A null or empty poiList gives an empty "poiList" array. Each POI keeps its
                // position from the result list.
                it.poiList?.forEachIndexed { index, uniSearchPoi ->
                    val poi = JSONObject()
                    poi["address"] = uniSearchPoi.address
                    poi["distance"] = uniSearchPoi.distance
                    poi["type"] = uniSearchPoi.type
                    poi["name"] = uniSearchPoi.name

                    val location = JSONObject()
                    // The location pair is split into latitude (first) and longitude (second), the
                    // same order used when the point was read.
                    location["latitude"] = uniSearchPoi.location.first
                    location["longitude"] = uniSearchPoi.location.second
                    poi["location"] = location
                    array[index] = poi
                }
                json["poiList"] = array
                JBUniMini.logd("poiSearchNearBy:searchEnd ===>\n $json")
                callback.invoke(json)
            }
        }
    }
}
