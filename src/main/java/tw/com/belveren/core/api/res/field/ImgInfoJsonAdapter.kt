/*
 * Decodes an ImgInfo from a JSON object. ImgID and IdType are required, while ImgData accepts any
 * value or null. A required key given as JSON null throws at once through Util.unexpectedNull. One
 * that never appears throws after the object closes, through Util.missingProperty. Unknown keys
 * are skipped.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImgInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImgInfo>() {
    private val options = JsonReader.Options.of("ImgID", "IdType", "ImgData")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "ImgID")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "IdType")
    /**
     * The Any adapter returns whatever JSON value is present, for example a map for an object or a
     * Double for a number.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "ImgData")

    override fun fromJson(reader: JsonReader): ImgInfo {
        reader.beginObject()
        var ImgID: String? = null
        // Boxed and null until read, so null here means the key was not seen.
        var IdType: Int? = null
        var ImgData: Any? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> ImgID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ImgID", "ImgID", reader)
                1 -> IdType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("IdType", "IdType", reader)
                2 -> ImgData = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"ImgID":"a"} reaches here with IdType still null and fails on the
        // missing property.
        return ImgInfo(
                ImgID = ImgID ?:
                        throw Util.missingProperty("ImgID", "ImgID", reader),
                IdType = IdType ?:
                        throw Util.missingProperty("IdType", "IdType", reader),
                ImgData = ImgData
        )
    }

    override fun toJson(writer: JsonWriter, value: ImgInfo?) {
        JniLib1708582744.cV(this, writer, value, 1367)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1368) as String
}
