/*
 * Reads a ResCheckBankAccountOTP from one JSON object in a single pass and builds the object after
 * the object closes. Unlike the account adapter, no key is required here, because all three
 * constructor fields are nullable and stay null when absent. RtnCode and RtnMsg still reject
 * explicit nulls and overwrite the built object's values only when present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckBankAccountOTPJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckBankAccountOTP>() {
    /**
     * Indices 0 to 4 follow this order and must match the when branches below. RtnCode is index 3
     * here, not 4 as in the account adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("BankShortName", "AccountLast5No", "IsLevelIDUpdate", "RtnCode", "RtnMsg")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "BankShortName")

    /**
     * javaObjectType requests the boxed Integer adapter, so IsLevelIDUpdate can take a JSON null.
     * intAdapter below rejects one instead.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "IsLevelIDUpdate")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResCheckBankAccountOTP {
        var BankShortName: String? = null
        var AccountLast5No: String? = null
        var IsLevelIDUpdate: Int? = null

        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> BankShortName = nullableStringAdapter.fromJson(reader)
                1 -> AccountLast5No = nullableStringAdapter.fromJson(reader)
                2 -> IsLevelIDUpdate = nullableIntAdapter.fromJson(reader)

                3 -> {
                    RtnCode = intAdapter.fromJson(reader)
                    // Rejects a present-but-null RtnCode rather than quietly keeping the default.
                    if (RtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }

                4 -> {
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

        // Given {}, all three fields are null, and RtnCode and RtnMsg keep the values the new
        // object already holds.
        return ResCheckBankAccountOTP(
            BankShortName = BankShortName,
            AccountLast5No = AccountLast5No,
            IsLevelIDUpdate = IsLevelIDUpdate,
        ).also {
            it.RtnCode = RtnCode ?: it.RtnCode
            it.RtnMsg = RtnMsg ?: it.RtnMsg
        }
    }

    // 序列化交由原生程式庫處理
    override fun toJson(writer: JsonWriter, value: ResCheckBankAccountOTP?) {
        JniLib1708582744.cV(this, writer, value, 1477)
    }

    override fun toString(): String {
        // The result is cast to String, so any other return value throws ClassCastException.
        return JniLib1708582744.cL(this, 1478) as String
    }
}
