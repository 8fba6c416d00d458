/*
 * Reads a bound-account list response from JSON. fromJson collects up to six keyed values in
 * nullable locals, then requires the four constructor fields and builds ResGetBindAccountList from
 * them. RtnCode and RtnMsg are optional and are set on the result afterwards. One intAdapter is
 * shared by BankCount, BankCountMax and RtnCode, and the list adapters are built once per adapter
 * instance.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetBindAccountListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetBindAccountList>() {
    /**
     * These positions are the indices selectName returns, matching the when branches: BankList 0,
     * BankCount 1, BankCountMax 2, BindBankCode 3, RtnCode 4, RtnMsg 5. Reordering either side
     * sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankList", "BankCount", "BankCountMax", "BindBankCode", "RtnCode", "RtnMsg")

    private val arrayListOfBindAclBankAdapter = moshi.adapter<ArrayList<BindAclBank>>(
        Types.newParameterizedType(ArrayList::class.java,
            BindAclBank::class.java
        ), emptySet(), "BankList")
    /**
     * This adapter is created with the name BankCount, but it also reads BankCountMax and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "BankCount")
    private val arrayListOfStringAdapter = moshi.adapter<ArrayList<String>>(
        Types.newParameterizedType(ArrayList::class.java,
            String::class.java
        ), emptySet(), "BindBankCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetBindAccountList {
        reader.beginObject()
        var bankList: ArrayList<BindAclBank>? = null
        var bankCount: Int? = null
        var bankCountMax: Int? = null
        var bindBankCode: ArrayList<String>? = null
        // rtnCode and rtnMsg stay null when their keys are absent, which is allowed below.
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            // For example, the key BankCountMax gives 2, so its number goes to bankCountMax, while
            // an unlisted key gives -1 and is skipped. A repeated key overwrites the earlier
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    bankList = arrayListOfBindAclBankAdapter.fromJson(reader)
                    if (bankList == null) {
                        throw Util.unexpectedNull("BankList", "BankList", reader)
                    }
                }
                1 -> {
                    bankCount = intAdapter.fromJson(reader)
                    if (bankCount == null) {
                        throw Util.unexpectedNull("BankCount", "BankCount", reader)
                    }
                }
                2 -> {
                    bankCountMax = intAdapter.fromJson(reader)
                    if (bankCountMax == null) {
                        throw Util.unexpectedNull("BankCountMax", "BankCountMax", reader)
                    }
                }
                3 -> {
                    bindBankCode = arrayListOfStringAdapter.fromJson(reader)
                    if (bindBankCode == null) {
                        throw Util.unexpectedNull("BindBankCode", "BindBankCode", reader)
                    }
                }
                4 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                5 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                // Unknown name, skip it.
                -1 -> {
                    // skipName discards the unknown key and skipValue discards its value, leaving
                    // the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required fields are checked in this order after endObject. When several are missing,
        // the exception names the first absent one among BankList, BankCount, BankCountMax and
        // BindBankCode.
        if (bankList == null) {
            throw Util.missingProperty("BankList", "BankList", reader)
        }
        if (bankCount == null) {
            throw Util.missingProperty("BankCount", "BankCount", reader)
        }
        if (bankCountMax == null) {
            throw Util.missingProperty("BankCountMax", "BankCountMax", reader)
        }
        if (bindBankCode == null) {
            throw Util.missingProperty("BindBankCode", "BindBankCode", reader)
        }

        val responseModel = ResGetBindAccountList(bankList,bankCount,bankCountMax,bindBankCode)

        // An absent RtnCode or RtnMsg leaves the value the constructed object already carries.
        // Input with only the four required keys returns an object whose rtnCode is unchanged from
        // construction.
        responseModel.rtnCode = rtnCode ?: responseModel.rtnCode
        responseModel.rtnMsg = rtnMsg ?: responseModel.rtnMsg
        return  responseModel
    }

    override fun toJson(writer: JsonWriter, value_: ResGetBindAccountList?) {
        JniLib1708582744.cV(this, writer, value_, 1532)
    }

    public override fun toString(): String {
        return JniLib1708582744.cL(this, 1533) as String
    }
}
