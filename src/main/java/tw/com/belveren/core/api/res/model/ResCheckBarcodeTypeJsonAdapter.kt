/*
 * Reads and writes ResCheckBarcodeType as JSON with Moshi, covering the six constructor fields
 * plus BaseResponse's RtnCode and RtnMsg. The constructor looks up the per-field adapters once
 * from the given Moshi, and both directions reuse them. fromJson makes one pass over the object,
 * routing each key by its index in the options table into a local variable. It then builds the
 * data class and copies the two inherited fields onto it, because they are not constructor
 * parameters. toJson writes all eight keys in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.EBikeGateOpenResult
import tw.com.belveren.core.api.res.model.item.WebRedirectResult

/**
 * Moshi adapter for [ResCheckBarcodeType] that also reads and writes the
 * RtnCode and RtnMsg fields inherited from [BaseResponse].
 */
class ResCheckBarcodeTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckBarcodeType>() {
    /**
     * selectName returns each name's position here, so Type is 0 and RtnMsg is 7. The when
     * branches in fromJson depend on this order, so reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Type",
        "BarCodeDetail",
        "EBikeGateOpenResult",
        "SubscriptionData",
        "WebRedirectResult",
        "isMultiSubscription",
        "RtnCode",
        "RtnMsg"
    )
    /**
     * Type and isMultiSubscription share this adapter; the boxed Integer class lets a JSON null
     * come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "Type"
        )
    private val nullableBarCodeDetailAdapter: JsonAdapter<BarCodeDetail?> =
        moshi.adapter(
            BarCodeDetail::class.java,
            emptySet(),
            "BarCodeDetail"
        )
    private val nullableEBikeGateOpenResultAdapter: JsonAdapter<EBikeGateOpenResult?> =
        moshi.adapter(
            EBikeGateOpenResult::class.java,
            emptySet(),
            "EBikeGateOpenResult"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "SubscriptionData"
        )
    private val nullableWebRedirectResultAdapter: JsonAdapter<WebRedirectResult?> =
        moshi.adapter(
            WebRedirectResult::class.java,
            emptySet(),
            "WebRedirectResult"
        )
    /**
     * RtnCode goes through the primitive int type, unlike the boxed type used for Type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "RtnCode"
        )
    /**
     * This is the same String class that nullableStringAdapter uses, so RtnMsg gets its null check
     * from the elvis throw in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "RtnMsg"
        )

    /**
     * Keys may come in any order. A repeated key keeps its last value, and a missing key leaves
     * its local null.
     */
    override fun fromJson(reader: JsonReader): ResCheckBarcodeType {
        reader.beginObject()
        // These are staged as nullable so an absent key can be told apart from a parsed value when
        // copying onto the result.
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        var Type: Int? = null
        var BarCodeDetail: BarCodeDetail? = null
        var EBikeGateOpenResult: EBikeGateOpenResult? = null
        var SubscriptionData: String? = null
        var WebRedirectResult: WebRedirectResult? = null
        var isMultiSubscription: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> Type = nullableIntAdapter.fromJson(reader)
                1 -> BarCodeDetail = nullableBarCodeDetailAdapter.fromJson(reader)
                2 -> EBikeGateOpenResult = nullableEBikeGateOpenResultAdapter.fromJson(reader)
                3 -> SubscriptionData = nullableStringAdapter.fromJson(reader)
                4 -> WebRedirectResult =
                    nullableWebRedirectResultAdapter.fromJson(reader)
                5 -> isMultiSubscription = nullableIntAdapter.fromJson(reader)
                // A present but null RtnCode throws the JsonDataException that Util.unexpectedNull
                // builds, naming the field and reader path. An absent RtnCode is accepted.
                6 -> RtnCode =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "RtnCode", "RtnCode", reader
                    )
                7 -> RtnMsg =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "RtnMsg", "RtnMsg", reader
                    )
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResCheckBarcodeType(
            Type = Type, BarCodeDetail = BarCodeDetail,
            EBikeGateOpenResult = EBikeGateOpenResult,
            SubscriptionData = SubscriptionData, WebRedirectResult = WebRedirectResult,
            isMultiSubscription = isMultiSubscription
        ).also { result ->
            // Inherited fields keep their defaults when missing from the JSON.
            result.apply {
                // If the JSON has no RtnCode, the local stays null and the elvis keeps the value
                // the instance already had.
                this.RtnCode = RtnCode ?: this.RtnCode
                this.RtnMsg = RtnMsg ?: this.RtnMsg
            }
        }

    }

    /**
     * A null value is rejected rather than written as JSON null, so nullable use needs the
     * nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value: ResCheckBarcodeType?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        nullableIntAdapter.toJson(writer, value.Type)
        writer.name("BarCodeDetail")
        nullableBarCodeDetailAdapter.toJson(writer, value.BarCodeDetail)
        writer.name("EBikeGateOpenResult")
        nullableEBikeGateOpenResultAdapter.toJson(writer, value.EBikeGateOpenResult)
        writer.name("SubscriptionData")
        nullableStringAdapter.toJson(writer, value.SubscriptionData)
        writer.name("WebRedirectResult")
        nullableWebRedirectResultAdapter.toJson(writer, value.WebRedirectResult)
        writer.name("isMultiSubscription")
        nullableIntAdapter.toJson(writer, value.isMultiSubscription)
        // Fields inherited from BaseResponse
        writer.name("RtnCode")
        // The inherited fields are read from the instance, so values assigned after parsing are
        // the ones written.
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    /**
     * This label only identifies the adapter when it is printed.
     */
    override fun toString() =
        "*_*_*_*_* ==>    GeneratedJsonAdapter(ResCheckBarcodeType)"
}
