package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All four list and count fields are required, while RtnCode and RtnMsg may be absent.
 */
class ResGetBindAccountListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetBindAccountList>() {
    /**
     * Positions must match the when branches. Indexes 0 to 3 feed the constructor, and 4 and 5 go
     * to rtnCode and rtnMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankList", "BankCount", "BankCountMax", "BindBankCode", "RtnCode", "RtnMsg")

    private val arrayListOfBindAclBankAdapter = moshi.adapter<ArrayList<BindAclBank>>(
        Types.newParameterizedType(ArrayList::class.java,
            BindAclBank::class.java
        ), emptySet(), "BankList")
    /**
     * One Int adapter serves BankCount, BankCountMax and RtnCode, despite the BankCount name.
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
        var result1: ArrayList<BindAclBank>? = null
        var result2: Int? = null
        var result3: Int? = null
        var result4: ArrayList<String>? = null
        // result5 and result6 stay null when their keys are absent, which is allowed below.
        var result5: Int? = null
        var result6: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result1 = arrayListOfBindAclBankAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("BankList", "BankList", reader)
                    }
                }
                1 -> {
                    result2 = intAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw Util.unexpectedNull("BankCount", "BankCount", reader)
                    }
                }
                2 -> {
                    result3 = intAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw Util.unexpectedNull("BankCountMax", "BankCountMax", reader)
                    }
                }
                3 -> {
                    result4 = arrayListOfStringAdapter.fromJson(reader)
                    if (result4 == null) {
                        throw Util.unexpectedNull("BindBankCode", "BindBankCode", reader)
                    }
                }
                4 -> {
                    result5 = intAdapter.fromJson(reader)
                    if (result5 == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                5 -> {
                    result6 = stringAdapter.fromJson(reader)
                    if (result6 == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                // Unknown name, skip it.
                -1 -> {
                    // Skipping the name and then the value lets the loop resume at the next key,
                    // so extra keys never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in this order after endObject, so the first missing one is
        // the one reported. An explicit null was already rejected in the loop.
        if (result1 == null) {
            throw Util.missingProperty("BankList", "BankList", reader)
        }
        if (result2 == null) {
            throw Util.missingProperty("BankCount", "BankCount", reader)
        }
        if (result3 == null) {
            throw Util.missingProperty("BankCountMax", "BankCountMax", reader)
        }
        if (result4 == null) {
            throw Util.missingProperty("BindBankCode", "BindBankCode", reader)
        }

        // The arguments are positional: BankList, BankCount, BankCountMax, BindBankCode.
        val responseModel = ResGetBindAccountList(result1,result2,result3,result4)

        // An absent RtnCode or RtnMsg leaves the BaseResponse default in place.
        responseModel.rtnCode = result5 ?: responseModel.rtnCode
        responseModel.rtnMsg = result6 ?: responseModel.rtnMsg
        return  responseModel
    }

    override fun toJson(writer: JsonWriter, value_: ResGetBindAccountList?) {
        JniLib1708582744.cV(this, writer, value_, 1532)
    }

    public override fun toString(): String {
        return JniLib1708582744.cL(this, 1533) as String
    }
}
