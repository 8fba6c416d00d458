/*
 * Converts between JSON objects and CreditCardList with Moshi, covering fifteen keys. fromJson
 * reads the keys in any order into local nullables and builds the model after endObject. CardID is
 * the one key that must be present and non-null; every other key may be absent or null and then
 * stays null in the result. toJson emits all fifteen names in the order of options, reusing four
 * adapters: nullable Int, nullable String, non-null String for CardID and nullable Boolean.
 * Whether a null field is written as null or dropped follows the writer's serializeNulls setting.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCardListJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardList>() {
    /**
     * selectName returns the position in this list, and the when branches rely on it. For example,
     * the key Card4No gives 7 and lands in card4No, and IsDisable gives 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PaymentType",
        "PayID",
        "CardID",
        "CardType",
        "Alias",
        "BankName",
        "BankShortName",
        "Card4No",
        "IsExpired",
        "AuthExpireDateYY",
        "AuthExpireDateMM",
        "IsDefaultCard",
        "IsDisable",
        "DisableDesc",
        "DisableTagName"
    )
    /**
     * One nullable Int adapter is shared by PaymentType and IsDisable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "PaymentType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "PayID")
    /**
     * This adapter is kept apart from nullableStringAdapter because CardID is the one field whose
     * null is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CardID")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsExpired")
    override fun fromJson(reader: JsonReader): CreditCardList {
        reader.beginObject()
        var paymentType: Int? = null
        var payID: String? = null
        var cardID: String? = null
        var cardType: String? = null
        var alias: String? = null
        var bankName: String? = null
        var bankShortName: String? = null
        var card4No: String? = null
        var isExpired: Boolean? = null
        var authExpireDateYY: String? = null
        var authExpireDateMM: String? = null
        var isDefaultCard: Boolean? = null
        var isDisable: Int? = null
        var disableDesc: String? = null
        var disableTagName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional fields take whatever the adapter returns, so an explicit JSON null and
                // an absent key both leave the value null. A repeated key keeps its last value.
                0 -> paymentType = nullableIntAdapter.fromJson(reader)
                1 -> payID = nullableStringAdapter.fromJson(reader)
                2 -> cardID = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CardID", "CardID", reader))
                3 -> cardType = nullableStringAdapter.fromJson(reader)
                4 -> alias = nullableStringAdapter.fromJson(reader)
                5 -> bankName = nullableStringAdapter.fromJson(reader)
                6 -> bankShortName = nullableStringAdapter.fromJson(reader)
                7 -> card4No = nullableStringAdapter.fromJson(reader)
                8 -> isExpired = nullableBooleanAdapter.fromJson(reader)
                9 -> authExpireDateYY = nullableStringAdapter.fromJson(reader)
                10 -> authExpireDateMM = nullableStringAdapter.fromJson(reader)
                11 -> isDefaultCard = nullableBooleanAdapter.fromJson(reader)
                12 -> isDisable = nullableIntAdapter.fromJson(reader)
                13 -> disableDesc = nullableStringAdapter.fromJson(reader)
                14 -> disableTagName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The JSON key IsDisable feeds the constructor parameter isDisabled. The two names differ,
        // so a rename must keep them paired in both fromJson and toJson.
        return CreditCardList(
            paymentType = paymentType,
            payID = payID,
            cardID = (cardID ?: throw Util.missingProperty("CardID", "CardID", reader)),
            cardType = cardType,
            alias = alias,
            bankName = bankName,
            bankShortName = bankShortName,
            card4No = card4No,
            isExpired = isExpired,
            authExpireDateYY = authExpireDateYY,
            authExpireDateMM = authExpireDateMM,
            isDefaultCard = isDefaultCard,
            isDisabled = isDisable,
            disableDesc = disableDesc,
            disableTagName = disableTagName,
        )
    }

    /**
     * A null value fails checkNotNull before any output begins.
     */
    override fun toJson(writer: JsonWriter, value: CreditCardList?) {
        checkNotNull(value)
        writer.beginObject()
        writer.name("PaymentType")
        nullableIntAdapter.toJson(writer, value.paymentType)
        writer.name("PayID")
        nullableStringAdapter.toJson(writer, value.payID)
        writer.name("CardID")
        stringAdapter.toJson(writer, value.cardID)
        writer.name("CardType")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("Alias")
        nullableStringAdapter.toJson(writer, value.alias)
        writer.name("BankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("BankShortName")
        nullableStringAdapter.toJson(writer, value.bankShortName)
        writer.name("Card4No")
        nullableStringAdapter.toJson(writer, value.card4No)
        writer.name("IsExpired")
        nullableBooleanAdapter.toJson(writer, value.isExpired)
        writer.name("AuthExpireDateYY")
        nullableStringAdapter.toJson(writer, value.authExpireDateYY)
        writer.name("AuthExpireDateMM")
        nullableStringAdapter.toJson(writer, value.authExpireDateMM)
        writer.name("IsDefaultCard")
        nullableBooleanAdapter.toJson(writer, value.isDefaultCard)
        writer.name("IsDisable")
        // isDisabled is written back under the IsDisable key, so the output reads back through
        // fromJson into the same field.
        nullableIntAdapter.toJson(writer, value.isDisabled)
        writer.name("DisableDesc")
        nullableStringAdapter.toJson(writer, value.disableDesc)
        writer.name("DisableTagName")
        nullableStringAdapter.toJson(writer, value.disableTagName)
        writer.endObject()
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1425) as String
}
