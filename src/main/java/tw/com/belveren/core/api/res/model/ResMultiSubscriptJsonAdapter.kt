/*
 * Reads and writes ResMultiSubscript JSON through Moshi. The SubscriptionList array goes to an
 * adapter for an ArrayList of SubscriptionResult, and RtnCode and RtnMsg go to int and string
 * adapters. fromJson collects the three keys into locals and requires SubscriptionList to build
 * the object. It then copies RtnCode and RtnMsg onto the object only when they were present.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.ArrayList

class ResMultiSubscriptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResMultiSubscript>() {

    /**
     * Index order must match the when branches below: 0 SubscriptionList, 1 RtnCode, 2 RtnMsg.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("SubscriptionList", "RtnCode", "RtnMsg")

    /**
     * A parameterized ArrayList<SubscriptionResult> type is requested, so each element is read by
     * the adapter Moshi supplies for SubscriptionResult.
     */
    private val arrayListOfSubscriptionResultAdapter: JsonAdapter<ArrayList<SubscriptionResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                SubscriptionResult::class.java
            ),
            emptySet(),
            "SubscriptionList"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun toString(): String = "GeneratedJsonAdapter(ResMultiSubscript)"

    override fun fromJson(reader: JsonReader): ResMultiSubscript {
        var SubscriptionList: ArrayList<SubscriptionResult>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once, while a missing key is reported only after
                // the object ends.
                0 -> {
                    SubscriptionList = arrayListOfSubscriptionResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("SubscriptionList", "SubscriptionList", reader)
                }

                1 -> {
                    rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }

                2 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }

                else -> {
                }
            }
        }
        // After the loop, a missing SubscriptionList throws missingProperty; an empty array is
        // accepted and yields an empty list.
        reader.endObject()

        // 建構主物件（需要 SubscriptionList）
        val result = ResMultiSubscript(
            SubscriptionList
                ?: throw Util.missingProperty("SubscriptionList", "SubscriptionList", reader)
        ).apply {
            // 若缺失就維持預設
            this.rtnCode = rtnCode ?: this.rtnCode
            // As with RtnCode just above, an absent RtnMsg leaves the object's current value in
            // place.
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ResMultiSubscript?) {
        // Callers who want null written as JSON null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // SubscriptionList
        writer.name("SubscriptionList"); arrayListOfSubscriptionResultAdapter.toJson(writer, value.SubscriptionList)

        // 基底欄位（依來源物件的屬性存取）
        writer.name("RtnCode"); intAdapter.toJson(writer, value.rtnCode)
        // Both base fields go through non-null adapters, written after SubscriptionList in a fixed
        // order.
        writer.name("RtnMsg"); stringAdapter.toJson(writer, value.rtnMsg)

        writer.endObject()
    }
}
