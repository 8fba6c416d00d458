/*
 * Converts between JSON objects and ResGetReverseScanInfo instances using Moshi's streaming reader
 * and writer. fromJson walks each name/value pair, matches the name against a fixed option list,
 * decodes the value with one of five shared type adapters into a local variable, and checks that
 * every required field was seen only after the object closes, then builds the instance. RtnCode
 * and RtnMsg are not constructor parameters, so they are applied to the built object afterwards.
 * toJson writes the same 21 names back in option-list order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Uses the Moshi instance only to fetch the per-type adapters at construction and keeps no
 * per-call state, so one adapter can decode many responses.
 */
class ResGetReverseScanInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetReverseScanInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must stay in the same order; inserting a name shifts every later branch. For
     * example "RtnCode" sits at index 19 and is handled by branch 19.
     */
    private val options = JsonReader.Options.of(
        "ActionID", "BarCode", "PlusTradeNo", "MerchantName", "PayTypeInfo", "RealAmount",
        "TransferTime", "FeedBackBonus", "FailMsg", "AppCheckOutTimestamp", "DiscountAmt",
        "RealBonus", "CName", "BelveRenAccount", "MerchantBelveRen", "TradeAmount", "Currency",
        "BonusID", "IsEscrow", "RtnCode", "RtnMsg"
    )

    /**
     * One adapter serves every String field; the name argument is only part of the lookup, not a
     * binding to ActionID.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ActionID")

    /**
     * Built from the primitive Int class, unlike the nullable adapters below, and used for the
     * required integer fields and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RealAmount")

    /**
     * Uses the boxed Integer type so a JSON null decodes to null instead of failing; only
     * RealBonus uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "RealBonus")

    /**
     * Boxed Long for BonusID, which may be null or absent.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "BonusID")

    /**
     * Boxed Boolean for IsEscrow, which may be null or absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsEscrow")

    /**
     * Fields may appear in any order, and a name repeated in the input keeps its last value
     * because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ResGetReverseScanInfo {
        // Every local starts as null, meaning the name has not been seen yet; the constructor call
        // below relies on that to tell a missing required field from a present one.
        var ActionID: String? = null
        var RealAmount: Int? = null
        var FeedBackBonus: Int? = null
        var BarCode: String? = null
        var PlusTradeNo: String? = null
        var MerchantName: String? = null
        var PayTypeInfo: String? = null
        var TransferTime: String? = null
        var FailMsg: String? = null
        var AppCheckOutTimestamp: Int? = null
        var DiscountAmt: Int? = null
        var RealBonus: Int? = null
        var CName: String? = null
        var BelveRenAccount: String? = null
        var MerchantBelveRen: String? = null
        var TradeAmount: Int? = null
        var Currency: String? = null
        var BonusID: Long? = null
        var IsEscrow: Boolean? = null
        // These two have no constructor parameter; they are held here and copied onto the finished
        // object.
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        // Must be paired with endObject after the loop; the reader throws if the next token is not
        // the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name within options, or -1 when the name is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values so the reader is
                    // positioned at the next pair; for example an extra "Foo": {...} is dropped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field that arrives as JSON null is rejected with an exception naming
                // the field rather than being stored.
                0 -> ActionID = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "ActionID",
                    "ActionID",
                    reader
                )
                1 -> BarCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "BarCode",
                    "BarCode",
                    reader
                )
                2 -> PlusTradeNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "PlusTradeNo",
                    "PlusTradeNo",
                    reader
                )
                3 -> MerchantName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "MerchantName",
                    "MerchantName",
                    reader
                )
                4 -> PayTypeInfo =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "PayTypeInfo",
                        "PayTypeInfo",
                        reader
                    )
                // For integer fields, a number outside the Int range or with a fractional part
                // makes the reader throw before any assignment.
                5 -> RealAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "RealAmount",
                    "RealAmount",
                    reader
                )
                6 -> TransferTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "TransferTime",
                    "TransferTime",
                    reader
                )
                7 -> FeedBackBonus = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "FeedBackBonus",
                    "FeedBackBonus",
                    reader
                )
                8 -> FailMsg = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "FailMsg",
                    "FailMsg",
                    reader
                )
                // AppCheckOutTimestamp is an Int, so it is subject to the same range limit as the
                // amounts.
                9 -> AppCheckOutTimestamp = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "AppCheckOutTimestamp",
                    "AppCheckOutTimestamp",
                    reader
                )
                10 -> DiscountAmt = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "DiscountAmt",
                    "DiscountAmt",
                    reader
                )
                // RealBonus, BonusID and IsEscrow accept null, so a JSON null leaves the local
                // null, exactly as if the name were absent.
                11 -> RealBonus = nullableIntAdapter.fromJson(reader)
                12 -> CName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "CName",
                    "CName",
                    reader
                )
                13 -> BelveRenAccount = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "BelveRenAccount",
                    "BelveRenAccount",
                    reader
                )
                14 -> MerchantBelveRen = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "MerchantBelveRen",
                    "MerchantBelveRen",
                    reader
                )
                15 -> TradeAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "TradeAmount",
                    "TradeAmount",
                    reader
                )
                16 -> Currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "Currency",
                    "Currency",
                    reader
                )
                17 -> BonusID = nullableLongAdapter.fromJson(reader)
                18 -> IsEscrow = nullableBooleanAdapter.fromJson(reader)
                // RtnCode may not be null when present, but unlike the constructor fields its
                // absence is tolerated.
                19 -> RtnCode = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )
                20 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "RtnMsg",
                    "RtnMsg",
                    reader
                )
            }
        }
        // Closes the object so the caller's reader is positioned after it, for example inside an
        // enclosing array.
        reader.endObject()

        // A required local that is still null here was never present in the JSON, and
        // missingProperty raises an exception for the first such field in argument order; the
        // three nullable fields are passed through as they are.
        return ResGetReverseScanInfo(
            ActionID ?: throw missingProperty("ActionID", "ActionID", reader),
            BarCode ?: throw missingProperty("BarCode", "BarCode", reader),
            PlusTradeNo ?: throw missingProperty("PlusTradeNo", "PlusTradeNo", reader),
            MerchantName ?: throw missingProperty("MerchantName", "MerchantName", reader),
            PayTypeInfo ?: throw missingProperty(
                "PayTypeInfo",
                "PayTypeInfo",
                reader
            ),
            RealAmount ?: throw missingProperty("RealAmount", "RealAmount", reader),
            TransferTime ?: throw missingProperty(
                "TransferTime",
                "TransferTime",
                reader
            ),
            FeedBackBonus ?: throw missingProperty(
                "FeedBackBonus",
                "FeedBackBonus",
                reader
            ),
            FailMsg ?: throw missingProperty("FailMsg", "FailMsg", reader),
            AppCheckOutTimestamp ?: throw missingProperty(
                "AppCheckOutTimestamp",
                "AppCheckOutTimestamp",
                reader
            ),
            DiscountAmt ?: throw missingProperty("DiscountAmt", "DiscountAmt", reader),
            RealBonus,
            CName ?: throw missingProperty("CName", "CName", reader),
            BelveRenAccount ?: throw missingProperty(
                "BelveRenAccount",
                "BelveRenAccount",
                reader
            ),
            MerchantBelveRen ?: throw missingProperty(
                "MerchantBelveRen",
                "MerchantBelveRen",
                reader
            ),
            TradeAmount ?: throw missingProperty("TradeAmount", "TradeAmount", reader),
            Currency ?: throw missingProperty("Currency", "Currency", reader),
            BonusID,
            IsEscrow
        ).apply {

            // When the JSON had no RtnCode the local is null and the object keeps the value it
            // already holds; otherwise the decoded code overwrites it.
            this.RtnCode = RtnCode ?: this.RtnCode

            // Same rule for RtnMsg: an absent name leaves the existing value, a present one
            // replaces it.
            this.RtnMsg = RtnMsg ?: this.RtnMsg


        }
    }

    /**
     * Output order follows the options list, so the names written are the ones fromJson reads;
     * RtnCode and RtnMsg are read from the object's inherited properties.
     */
    override fun toJson(writer: JsonWriter, value: ResGetReverseScanInfo?) {
        writer.beginObject()
        writer.name("ActionID")
        stringAdapter.toJson(writer, value?.ActionID)
        writer.name("BarCode")
        stringAdapter.toJson(writer, value?.BarCode)
        writer.name("PlusTradeNo")
        stringAdapter.toJson(writer, value?.PlusTradeNo)
        writer.name("MerchantName")
        stringAdapter.toJson(writer, value?.MerchantName)
        writer.name("PayTypeInfo")
        stringAdapter.toJson(writer, value?.PayTypeInfo)
        writer.name("RealAmount")
        intAdapter.toJson(writer, value?.RealAmount)
        writer.name("TransferTime")
        stringAdapter.toJson(writer, value?.TransferTime)
        writer.name("FeedBackBonus")
        intAdapter.toJson(writer, value?.FeedBackBonus)
        writer.name("FailMsg")
        stringAdapter.toJson(writer, value?.FailMsg)
        writer.name("AppCheckOutTimestamp")
        intAdapter.toJson(writer, value?.AppCheckOutTimestamp)
        writer.name("DiscountAmt")
        intAdapter.toJson(writer, value?.DiscountAmt)
        writer.name("RealBonus")
        nullableIntAdapter.toJson(writer, value?.RealBonus)
        writer.name("CName")
        stringAdapter.toJson(writer, value?.CName)
        writer.name("BelveRenAccount")
        stringAdapter.toJson(writer, value?.BelveRenAccount)
        writer.name("MerchantBelveRen")
        stringAdapter.toJson(writer, value?.MerchantBelveRen)
        writer.name("TradeAmount")
        intAdapter.toJson(writer, value?.TradeAmount)
        writer.name("Currency")
        stringAdapter.toJson(writer, value?.Currency)
        writer.name("BonusID")
        nullableLongAdapter.toJson(writer, value?.BonusID)
        writer.name("IsEscrow")
        nullableBooleanAdapter.toJson(writer, value?.IsEscrow)
        // RtnCode and RtnMsg are written last, after the constructor fields, matching their
        // position in options.
        writer.name("RtnCode")
        intAdapter.toJson(writer, value?.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value?.RtnMsg)
        // Closes the object opened at the top; every beginObject must be matched for the writer to
        // produce valid JSON.
        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ResGetReverseScanInfo)"
}
