/*
 * Builds a ResGetSubscriptionQueryPage from a JSON object with Moshi. fromJson matches each key to
 * its index in options, reads the value with that field's adapter, and skips unknown keys. The two
 * lists may be absent or null. MoreStoreLogoUrl must be present and non-null. RtnCode and RtnMsg
 * may be absent but not null. The response fields are set after construction, so an absent one
 * leaves whatever value the object already had. toJson and toString pass the work to
 * JniLib1708582744 with a fixed number.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.req.model.item.PaymentCycleItem
import tw.com.belveren.core.api.req.model.item.StoreItem

class ResGetSubscriptionQueryPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetSubscriptionQueryPage>() {

    /**
     * The order of these names fixes the indices that selectName returns, so reordering them means
     * changing the when branches in fromJson to match.
     */
    private val options =
        JsonReader.Options.of("PaymentCycleList", "StoreList", "MoreStoreLogoUrl", "RtnCode", "RtnMsg")

    private val nullableArrayListOfPaymentCycleItemAdapter =
        moshi.adapter<ArrayList<PaymentCycleItem>?>(
            Types.newParameterizedType(ArrayList::class.java, PaymentCycleItem::class.java),
            emptySet(),
            "PaymentCycleList"
        )

    private val nullableArrayListOfStoreItemAdapter =
        moshi.adapter<ArrayList<StoreItem>?>(
            Types.newParameterizedType(ArrayList::class.java, StoreItem::class.java),
            emptySet(),
            "StoreList"
        )

    /**
     * One String adapter reads both MoreStoreLogoUrl and RtnMsg.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "MoreStoreLogoUrl")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResGetSubscriptionQueryPage {
        reader.beginObject()

        var paymentCycleList: ArrayList<PaymentCycleItem>? = null
        var storeList: ArrayList<StoreItem>? = null
        var moreItemLogoUrl: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This adapter is nullable, so a JSON null leaves the list null instead of
                // throwing.
                0 -> paymentCycleList = nullableArrayListOfPaymentCycleItemAdapter.fromJson(reader)
                1 -> storeList = nullableArrayListOfStoreItemAdapter.fromJson(reader)
                2 -> moreItemLogoUrl =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("MoreStoreLogoUrl", "MoreStoreLogoUrl", reader)
                3 -> rtnCode =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                4 -> rtnMsg =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader moves
                    // to the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Throws if MoreStoreLogoUrl never appeared. For example, {"RtnCode":0} fails here even
        // though RtnCode was read.
        return ResGetSubscriptionQueryPage(
            paymentCycleList = paymentCycleList,
            storeList = storeList,
            moreStoreLogoUrl = moreItemLogoUrl
                ?: throw Util.missingProperty("MoreStoreLogoUrl", "MoreStoreLogoUrl", reader)
        ).also { res ->
            rtnCode?.let { res.rtnCode = it }
            rtnMsg?.let { res.rtnMsg = it }
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetSubscriptionQueryPage?) {
        JniLib1708582744.cV(this, writer, value, 1632)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1633) as String
    }
}
