/*
 * Reads a ResSentTransferMsg from a JSON object. Each key is matched against a fixed option list,
 * and its value is read through an adapter for its type and held in a nullable local until the
 * object ends. The required values then build the instance, and RtnCode and RtnMsg, which the
 * constructor does not take, are assigned afterwards. Writing and toString are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResSentTransferMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResSentTransferMsg>() {

    /**
     * Order matters: selectName returns an index into this list, so 0 is TransferAmount and 7 is
     * RtnMsg, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TransferAmount", "FriendCName",
        "IsFriend", "AccountCash", "TransferTime", "ChargeFee", "RtnCode", "RtnMsg")

    /**
     * One Int adapter is reused for TransferAmount, AccountCash and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,  emptySet(),
        "TransferAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "FriendCName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "IsFriend")

    /**
     * javaObjectType asks for the boxed Double so that a JSON null can come back as null instead
     * of a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double>(Double::class.javaObjectType,
        emptySet(), "ChargeFee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResSentTransferMsg {
        // Every local starts null, so after the loop null means the key never appeared or, for the
        // nullable fields, was sent as null.
        var amount: Int? = null
        var friend: String? = null
        var isFriend: Boolean? = null
        var cash: Int? = null
        var time: String? = null
        var fee: Double? = null
        var rc: Int? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> amount = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransferAmount", "TransferAmount", reader)

                1 -> friend = this.nullableStringAdapter.fromJson(reader)

                2 -> isFriend = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsFriend", "IsFriend", reader)

                3 -> cash = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AccountCash", "AccountCash", reader)

                4 -> time = this.nullableStringAdapter.fromJson(reader)

                5 -> fee = this.nullableDoubleAdapter.fromJson(reader)

                6 -> rc = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)

                7 -> msg = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)

                -1 -> {
                    // An unknown key is skipped name first, then value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing TransferAmount, IsFriend or AccountCash throws, while an absent FriendCName,
        // TransferTime or ChargeFee simply stays null.
        val result = ResSentTransferMsg(
            amount ?: throw Util.missingProperty("TransferAmount", "TransferAmount", reader),
            friend,
            isFriend ?: throw Util.missingProperty("IsFriend", "IsFriend", reader),
            cash ?: throw Util.missingProperty("AccountCash", "AccountCash", reader),
            time,
            fee
        )

        result.apply {
            // Only values that are present overwrite, so a response without RtnCode leaves the
            // property as it was.
            rc?.let { rtnCode = it }
            msg?.let { rtnMsg = it }
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ResSentTransferMsg?) {
        JniLib1708582744.cV(this, writer, value, 1721)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1722) as String
    }
}
