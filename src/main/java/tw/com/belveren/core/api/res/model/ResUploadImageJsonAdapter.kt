/*
 * Reads an image upload response from JSON into ResUploadImage. fromJson matches each key against
 * options by position, collects ImgInfo, RtnCode and RtnMsg, and keeps the last value for a
 * repeated key. ImgInfo is the only required key and goes through the constructor. The two return
 * fields are then set onto the base response only when they were present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.ImgInfo

class ResUploadImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResUploadImage>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ImgInfo",
            "RtnCode",
            "RtnMsg",
        )

    /**
     * Types.arrayOf describes Array<ImgInfo>, so Moshi returns an array adapter that resolves each
     * ImgInfo element through this same Moshi instance.
     */
    private val arrayOfImgInfoAdapter: JsonAdapter<Array<ImgInfo>> =
        moshi.adapter(
            Types.arrayOf(
                ImgInfo::class.java,
            ),
            emptySet(),
            "ImgInfo",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "RtnCode",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "RtnMsg",
        )

    override fun fromJson(reader: JsonReader): ResUploadImage {
        var ImgInfo: Array<ImgInfo>? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null ImgInfo throws at once, whereas a missing one throws only once the whole
                // object has been read.
                0 ->
                    ImgInfo =
                        arrayOfImgInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ImgInfo",
                            "ImgInfo",
                            reader,
                        )

                1 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, so an extra
                    // key never breaks the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResUploadImage(
            ImgInfo ?: throw Util.missingProperty("ImgInfo", "ImgInfo", reader),
        ).apply {
            // Absent codes fall back to the values the base response already holds; for example,
            // input with only ImgInfo leaves rtnCode at that default.
            rtnCode = RtnCode ?: this.rtnCode
            rtnMsg = RtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResUploadImage?,
    ) {
        JniLib1708582744.cV(this, writer, value, 1742)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1743) as String
}
