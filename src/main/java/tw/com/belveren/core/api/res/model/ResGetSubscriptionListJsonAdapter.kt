/*
 * Decodes the subscription-list reply into a ResGetSubscriptionList, reading its two required
 * arrays of SubscriptionItem with one shared list adapter. It follows the detail adapter's
 * pattern: keys are matched by index, unknown keys are skipped, required fields are checked after
 * the object closes, and RtnCode and RtnMsg are set on the built object. Writing and toString are
 * handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.req.model.item.SubscriptionItem

class ResGetSubscriptionListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetSubscriptionList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ActiveList", "DeactiveList", "RtnCode", "RtnMsg")

    /**
     * Types.newParameterizedType describes ArrayList<SubscriptionItem> so that Moshi can resolve
     * an element adapter. The same instance reads both ActiveList and DeactiveList.
     */
    private val arrayListOfSubscriptionItemAdapter: JsonAdapter<ArrayList<SubscriptionItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                SubscriptionItem::class.java
            ), emptySet(), "ActiveList"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetSubscriptionList {
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        var activeList: ArrayList<SubscriptionItem>? = null
        var deactiveList: ArrayList<SubscriptionItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted and gives an empty list. Only a JSON null or a
                // missing key fails, so a reply with no items in a list must still send that key
                // as [].
                0 -> {
                    activeList = arrayListOfSubscriptionItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ActiveList",
                            "ActiveList",
                            reader
                        )
                }

                1 -> {
                    deactiveList = arrayListOfSubscriptionItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "DeactiveList",
                            "DeactiveList",
                            reader
                        )
                }

                // RtnCode and RtnMsg may be absent, but if one is present, a JSON null for it
                // throws.
                2 -> {
                    rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }

                3 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
            }
        }
        reader.endObject()

        // Checked in this order, so when both lists are absent the error names ActiveList.
        if (activeList == null) {
            throw Util.missingProperty("ActiveList", "ActiveList", reader)
        }
        if (deactiveList == null) {
            throw Util.missingProperty("DeactiveList", "DeactiveList", reader)
        }

        return ResGetSubscriptionList(
            ActiveList = activeList,
            DeactiveList = deactiveList
        ).apply {
            // An absent RtnCode or RtnMsg keeps the object's own value instead of setting it to
            // null.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     * writer, value and the constant 1630 are passed to JniLib1708582744; no Kotlin code here
     * writes JSON.
     */
    override fun toJson(writer: JsonWriter, value: ResGetSubscriptionList?) {
        JniLib1708582744.cV(this, writer, value, 1630)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1631) as String
}
