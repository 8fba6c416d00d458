/*
 * Decodes a JSON object into an AdList in which all four fields are required. Names are matched
 * against a fixed option list whose indices 0 to 3 drive the when branches. Values are held in
 * nullable locals and checked only after the object closes. As a result, a null value fails at its
 * own key, while a missing key fails at construction.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdListJsonAdapter(moshi: Moshi):JsonAdapter<AdList>() {
    private val options = JsonReader.Options.of("AdID", "AdImg", "AdInfo", "ViewType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "AdID")
    /**
     * A single adapter is shared by both AdImg and AdInfo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AdImg")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ViewType")

    override fun fromJson(reader: JsonReader): AdList {
        reader.beginObject()

        var AdID: Long? = null
        var AdImg: String? = null
        var AdInfo: String? = null
        var ViewType: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of these fields throws Util.unexpectedNull immediately. A
                // repeated key keeps the last value.
                0 -> AdID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AdID", "AdID", reader)
                1 -> AdImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AdImg", "AdImg", reader)
                2 -> AdInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AdInfo", "AdInfo", reader)
                3 -> ViewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ViewType", "ViewType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"AdID":5,"AdImg":"a","AdInfo":"b"} gets through the loop but throws
        // Util.missingProperty for ViewType here, whereas {"AdID":null} throws unexpectedNull at
        // AdID before reaching this point.
        return AdList(
            AdID = AdID ?: throw Util.missingProperty("AdID", "AdID", reader),
            AdImg = AdImg ?: throw Util.missingProperty("AdImg", "AdImg", reader),
            AdInfo = AdInfo ?: throw Util.missingProperty("AdInfo", "AdInfo", reader),
            ViewType = ViewType ?: throw Util.missingProperty("ViewType", "ViewType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdList?) {
        JniLib1708582744.cV(this, writer, value, 1356)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1357) as String
    }
}
