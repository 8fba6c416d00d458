package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * CardList, CardCount and CardCountMax are required. RtnCode and RtnMsg may be absent, and then
 * they keep their defaults.
 */
class ResGetBindCreditCardListJsonAdapter
    (moshi: Moshi) : JsonAdapter<ResGetBindCreditCardList>() {

    // The order must match the when branches: index 3 is RtnCode and index 4 is RtnMsg.
    private val options: JsonReader.Options = JsonReader.Options.of("CardList",
        "CardCount", "CardCountMax", "RtnCode", "RtnMsg")

    private val arrayListOfBindCreditCardAdapter = moshi.adapter<ArrayList<BindCreditCard>>(
        Types.newParameterizedType(ArrayList::class.java,
            BindCreditCard::class.java
    ), emptySet(), "CardList")
    // This adapter is shared by CardCount, CardCountMax and RtnCode.
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "CardCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetBindCreditCardList {
        reader.beginObject()
        var result1: ArrayList<BindCreditCard>? = null
        var result2: Int? = null
        var result3: Int? = null
        var result4: Int? = null
        var result5: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result1 = arrayListOfBindCreditCardAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("CardList", "CardList", reader)
                    }
                }
                1 -> {
                    result2 = intAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw Util.unexpectedNull("CardCount", "CardCount", reader)
                    }
                }
                2 -> {
                    result3 = intAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw Util.unexpectedNull("CardCountMax", "CardCountMax", reader)
                    }
                }
                3 -> {
                    result4 = intAdapter.fromJson(reader)
                    if (result4 == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                4 -> {
                    result5 = stringAdapter.fromJson(reader)
                    if (result5 == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                // Unknown name, skip it.
                -1 -> {
                    // Skipping both the name and the value moves the loop on to the next key, so
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys fail only here, after the whole object is read, and the first missing one
        // in this order is reported.
        if (result1 == null) {
            throw Util.missingProperty("CardList", "CardList", reader)
        }
        if (result2 == null) {
            throw Util.missingProperty("CardCount", "CardCount", reader)
        }
        if (result3 == null) {
            throw Util.missingProperty("CardCountMax", "CardCountMax", reader)
        }

        val responseModel = ResGetBindCreditCardList(result1, result2, result3)

        // An absent RtnCode or RtnMsg keeps the BaseResponse default.
        responseModel.rtnCode = result4 ?: responseModel.rtnCode
        responseModel.rtnMsg = result5 ?: responseModel.rtnMsg
        return responseModel
    }

    override fun toJson(writer: JsonWriter, value_: ResGetBindCreditCardList?) {
        JniLib1708582744.cV(this, writer, value_, 1534)
    }

    public override fun toString(): String {
        return JniLib1708582744.cL(this, 1535) as String
    }
}
