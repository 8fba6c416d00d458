/*
 * Reads a JSON object into a ResGetTransactionDetail_Salary using Moshi. fromJson matches each key
 * to its index in options, decodes the value with one of four cached delegate adapters, and holds
 * it in a local. The seven constructor properties are passed to the data class constructor, and
 * the eight inherited fields are assigned on the built object afterwards, but only for keys the
 * JSON contained. When AgencyPaymentAmount is absent, the default-argument constructor is looked
 * up by reflection once and kept in constructorRef. Writing and toString are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResGetTransactionDetail_SalaryJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetTransactionDetail_Salary>() {

    /**
     * Each name's position is the case number that selectName returns in fromJson, so reordering
     * or inserting names means renumbering the when branches. The last eight names are set on the
     * object after construction rather than passed to the constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TransferInAccount",
        "TransferInAccountName", "AgencyPaymentUBN", "AgencyPaymentAmount", "AgencyPaymentRemark",
        "AgencyPaymentAccount", "AgencyPaymentOrgName", "BelveRenBalance", "PlusTradeNo",
        "TransactionDate", "TransactionStatus", "TransactionType", "TransactionTypeName",
        "RtnCode", "RtnMsg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "TransferInAccount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "AgencyPaymentUBN")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "AgencyPaymentAmount")

    /**
     * Uses the boxed Int type, so a JSON null for BelveRenBalance decodes to null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "BelveRenBalance")

    @Volatile
    private var constructorRef: Constructor<ResGetTransactionDetail_Salary>? = null

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Salary {
        var TransferInAccount: String? = null
        var TransferInAccountName: String? = null
        var AgencyPaymentUBN: String? = null
        var AgencyPaymentAmount = 0
        var AgencyPaymentRemark: String? = null
        var AgencyPaymentAccount: String? = null
        var AgencyPaymentOrgName: String? = null
        var BelveRenBalance: Int? = null
        // Null is a legal BelveRenBalance, so presence is tracked apart from the value: an explicit
        // null overwrites the balance, an absent key leaves it.
        var isBelveRenBalanceValid = false
        var PlusTradeNo: String? = null
        var TransactionDate: String? = null
        var TransactionStatus: Int? = null
        var TransactionType: Int? = null
        var TransactionTypeName: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null
        // Bit 3 is cleared once AgencyPaymentAmount is read; set bits mark parameters left to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                0 -> TransferInAccount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransferInAccount", "TransferInAccount", reader)
                1 -> TransferInAccountName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransferInAccountName", "TransferInAccountName", reader)
                2 -> AgencyPaymentUBN = nullableStringAdapter.fromJson(reader)
                3 -> {
                    AgencyPaymentAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AgencyPaymentAmount", "AgencyPaymentAmount", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> AgencyPaymentRemark = nullableStringAdapter.fromJson(reader)
                5 -> AgencyPaymentAccount = nullableStringAdapter.fromJson(reader)
                6 -> AgencyPaymentOrgName = nullableStringAdapter.fromJson(reader)
                7 -> {
                    BelveRenBalance = nullableIntAdapter.fromJson(reader)
                    isBelveRenBalanceValid = true
                }
                8 -> PlusTradeNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                9 -> TransactionDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionDate", "TransactionDate", reader)
                10 -> TransactionStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionStatus", "TransactionStatus", reader)
                11 -> TransactionType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionType", "TransactionType", reader)
                12 -> TransactionTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionTypeName", "TransactionTypeName", reader)
                13 -> RtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                14 -> RtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // An unlisted key is skipped together with its value, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with only bit 3 cleared, which means every defaultable parameter was read from
        // the JSON, so the plain constructor is used. For example, JSON without
        // AgencyPaymentAmount leaves mask0 at -1 and takes the reflective path, where the
        // constructor supplies 0.
        return (if (mask0 == -9) {
            ResGetTransactionDetail_Salary(
                TransferInAccount = TransferInAccount ?: throw Util.missingProperty("TransferInAccount",
                    "TransferInAccount", reader),
                TransferInAccountName = TransferInAccountName ?:
                throw Util.missingProperty("TransferInAccountName",
                    "TransferInAccountName", reader),
                AgencyPaymentUBN = AgencyPaymentUBN,
                AgencyPaymentAmount = AgencyPaymentAmount,
                AgencyPaymentRemark = AgencyPaymentRemark,
                AgencyPaymentAccount = AgencyPaymentAccount,
                AgencyPaymentOrgName = AgencyPaymentOrgName
            )
        } else {
            // The signature is the seven properties, an int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, which matches the synthetic constructor Kotlin
            // emits for default arguments. A set mask bit makes it use that parameter's default.
            val localConstructor: Constructor<ResGetTransactionDetail_Salary> =
                this.constructorRef ?:
                ResGetTransactionDetail_Salary::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The two required strings are checked on this path too, so a missing
            // TransferInAccount or TransferInAccountName throws missingProperty either way. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                TransferInAccount ?:
                throw Util.missingProperty("TransferInAccount", "TransferInAccount", reader),
                TransferInAccountName ?:
                throw Util.missingProperty("TransferInAccountName", "TransferInAccountName", reader),
                AgencyPaymentUBN,
                AgencyPaymentAmount,
                AgencyPaymentRemark,
                AgencyPaymentAccount,
                AgencyPaymentOrgName,
                mask0,
                null)
        }).apply {
            if (isBelveRenBalanceValid) {
                this.BelveRenBalance = BelveRenBalance
            }
            // A null local here means the key never appeared, because the non-null branches throw
            // on JSON null. Omitted keys therefore leave these fields holding whatever the freshly
            // built object already had.
            PlusTradeNo?.let { this.PlusTradeNo = it }
            TransactionDate?.let { this.TransactionDate = it }
            // The elvis form assigns the field its own current value when the key is missing,
            // which has the same effect as the let calls.
            this.TransactionStatus = TransactionStatus ?: this.TransactionStatus
            this.TransactionType = TransactionType ?: this.TransactionType
            TransactionTypeName?.let { this.TransactionTypeName = it }
            this.RtnCode = RtnCode ?: this.RtnCode
            this.RtnMsg = RtnMsg ?: this.RtnMsg
        }
    }

    /**
     * Serialization is passed entirely to JniLib1708582744.cV with this adapter, the writer, the
     * value and a fixed integer; no JSON is written in this class itself.
     */
    override fun toJson(writer: JsonWriter, value_: ResGetTransactionDetail_Salary?) {
        JniLib1708582744.cV(this, writer, value_, 1662)
    }

    /**
     * The string is whatever JniLib1708582744.cL returns for this adapter and a fixed integer,
     * cast to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1663) as String
}
