/*
 * Reads a ResCheckBankAccount from one JSON object in a single pass. Each name is mapped through
 * the option list to a local, and the object is built only after the object closes. AccountID,
 * RtnCode and RtnMsg reject explicit nulls. AccountID must also be present, while the other two
 * keep whatever the built object already holds when absent. Names that are not in the list are
 * skipped with their values.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckBankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckBankAccount>() {
    /**
     * This order fixes the indices selectName returns in fromJson, so reordering these names
     * requires renumbering the when branches. For example, "RtnCode" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AccountID", "WebAuthCode", "BankShortName", "AccountLast5No", "RtnCode", "RtnMsg")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "AccountID")

    /**
     * Shared by WebAuthCode, BankShortName and AccountLast5No, all of which accept a JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "WebAuthCode")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResCheckBankAccount {
        // Locals start null, so after the loop a null AccountID means the key never appeared, and
        // a null RtnCode or RtnMsg means the current value is kept.
        var AccountID: Long? = null
        var WebAuthCode: String? = null
        var BankShortName: String? = null
        var AccountLast5No: String? = null

        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    AccountID = longAdapter.fromJson(reader)
                    // Guards against a null result so the non-null AccountID can never be built
                    // from a JSON null.
                    if (AccountID == null) {
                        throw Util.unexpectedNull("AccountID", "AccountID", reader)
                    }
                }

                1 -> WebAuthCode = nullableStringAdapter.fromJson(reader)
                2 -> BankShortName = nullableStringAdapter.fromJson(reader)
                3 -> AccountLast5No = nullableStringAdapter.fromJson(reader)
                4 -> {
                    RtnCode = intAdapter.fromJson(reader)
                    if (RtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }

                5 -> {
                    RtnMsg = stringAdapter.fromJson(reader)
                    if (RtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing AccountID key is an error, unlike the nullable strings, which simply stay
        // null; for example, {"RtnCode":0} throws here.
        if (AccountID == null) {
            throw Util.missingProperty("AccountID", "AccountID", reader)
        }

        return ResCheckBankAccount(
            AccountID = AccountID,
            WebAuthCode = WebAuthCode,
            BankShortName = BankShortName,
            AccountLast5No = AccountLast5No,
        ).also {
            // RtnCode and RtnMsg are not constructor parameters, so they are set after
            // construction. An absent key leaves the object's existing value in place.
            it.RtnCode = RtnCode ?: it.RtnCode
            it.RtnMsg = RtnMsg ?: it.RtnMsg
        }
    }

    // 序列化交由原生程式庫處理
    override fun toJson(writer: JsonWriter, value: ResCheckBankAccount?) {
        JniLib1708582744.cV(this, writer, value, 1475)
    }

    override fun toString(): String {
        // The result is cast to String, so any other return value throws ClassCastException.
        return JniLib1708582744.cL(this, 1476) as String
    }
}
