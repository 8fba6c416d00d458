/*
 * Reads a BonusDetail from a JSON object with Moshi. The constructor builds a key table and three
 * delegate adapters. fromJson then walks the object's keys, matches each against the table by
 * index and decodes its value with the adapter for that field's type. Values stay in local
 * nullable variables until the object ends, and only then is the constructor called. Required
 * fields that are absent or JSON null raise errors, while the five optional strings may stay null.
 * Writing and toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BonusDetail>() {
    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson rely on; for example "AccountType" is index 7. Reordering the list
     * without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BonusRecordID",
            "PlusTradeNo", "PaymentDate", "ActivityName", "MerchantName", "BranchName", "Remark",
            "AccountType", "AccountTypeName", "BonusID", "BonusName", "Bonus")

    /**
     * One primitive long adapter serves all three Long properties (BonusRecordID, BonusID and
     * Bonus), although only BonusRecordID is named in the lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "BonusRecordID")

    /**
     * Serves the five optional text fields, where a JSON null is accepted and simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "PlusTradeNo")

    /**
     * Serves AccountType, AccountTypeName and BonusName; fromJson still checks each result and
     * throws if it is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "AccountType")

    override fun fromJson(reader: JsonReader): BonusDetail {
        // Every field starts null, so a null after the loop means its key never appeared. If a key
        // repeats, the later value overwrites the earlier one.
        var BonusRecordID: Long? = null
        var PlusTradeNo: String? = null
        var PaymentDate: String? = null
        var ActivityName: String? = null
        var MerchantName: String? = null
        var BranchName: String? = null
        var Remark: String? = null
        var AccountType: String? = null
        var AccountTypeName: String? = null
        var BonusID: Long? = null
        var BonusName: String? = null
        var Bonus: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader moves past the unknown value;
                    // otherwise the next selectName would read that value as a key.
                    reader.skipValue()
                }
                0 -> {
                    BonusRecordID = longAdapter.fromJson(reader)
                    // A required field given as JSON null fails here with unexpectedNull. A key
                    // that is missing entirely only fails after the loop, through missingProperty.
                    if (BonusRecordID == null) {
                        throw Util.unexpectedNull("BonusRecordID", "BonusRecordID", reader)
                    }
                }
                1 -> {
                    // Both an explicit null and an absent key leave this optional field null, so
                    // callers cannot tell the two apart.
                    PlusTradeNo = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    PaymentDate = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    ActivityName = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    MerchantName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    BranchName = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    Remark = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    AccountType = stringAdapter.fromJson(reader)
                    if (AccountType == null) {
                        throw Util.unexpectedNull("AccountType", "AccountType", reader)
                    }
                }
                8 -> {
                    AccountTypeName = stringAdapter.fromJson(reader)
                    if (AccountTypeName == null) {
                        throw Util.unexpectedNull("AccountTypeName", "AccountTypeName", reader)
                    }
                }
                9 -> {
                    BonusID = longAdapter.fromJson(reader)
                    if (BonusID == null) {
                        throw Util.unexpectedNull("BonusID", "BonusID", reader)
                    }
                }
                10 -> {
                    BonusName = stringAdapter.fromJson(reader)
                    if (BonusName == null) {
                        throw Util.unexpectedNull("BonusName", "BonusName", reader)
                    }
                }
                11 -> {
                    Bonus = longAdapter.fromJson(reader)
                    if (Bonus == null) {
                        throw Util.unexpectedNull("Bonus", "Bonus", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so the first missing required field throws. For
        // example, an object holding only BonusRecordID and Bonus fails on AccountType.
        return BonusDetail(
            BonusRecordID = BonusRecordID ?: throw Util.missingProperty("BonusRecordID", "BonusRecordID", reader),
            PlusTradeNo = PlusTradeNo,
            PaymentDate = PaymentDate,
            ActivityName = ActivityName,
            MerchantName = MerchantName,
            BranchName = BranchName,
            Remark = Remark,
            AccountType = AccountType ?: throw Util.missingProperty("AccountType", "AccountType", reader),
            AccountTypeName = AccountTypeName ?: throw Util.missingProperty("AccountTypeName", "AccountTypeName", reader),
            BonusID = BonusID ?: throw Util.missingProperty("BonusID", "BonusID", reader),
            BonusName = BonusName ?: throw Util.missingProperty("BonusName", "BonusName", reader),
            Bonus = Bonus ?: throw Util.missingProperty("Bonus", "Bonus", reader)
        )
    }

    /**
     * Serialization is delegated entirely to JniLib1708582744.cV, which receives this adapter, the
     * writer, the value and a fixed integer; no JSON is written in Kotlin here.
     */
    override fun toJson(writer: JsonWriter, value: BonusDetail?) {
        JniLib1708582744.cV(this, writer, value, 1748)
    }

    override fun toString(): String {
        // The delegated result is cast to String, so any other return type throws
        // ClassCastException.
        return JniLib1708582744.cL(this, 1749) as String
    }
}
