/*
 * Turns a bound credit card list response into ResGetBindCreditCardList. fromJson reads each known
 * key into a nullable local, rejects explicit JSON nulls and skips unknown keys. After the object
 * closes it demands CardList, CardCount and CardCountMax before constructing. RtnCode and RtnMsg,
 * when present, then overwrite the result's own values.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetBindCreditCardListJsonAdapter
    (moshi: Moshi) : JsonAdapter<ResGetBindCreditCardList>() {

    // The index order (CardList 0, CardCount 1, CardCountMax 2, RtnCode 3, RtnMsg 4) must match
    // the when branches in fromJson.
    private val options: JsonReader.Options = JsonReader.Options.of("CardList",
        "CardCount", "CardCountMax", "RtnCode", "RtnMsg")

    private val arrayListOfBindCreditCardAdapter = moshi.adapter<ArrayList<BindCreditCard>>(
        Types.newParameterizedType(ArrayList::class.java,
            BindCreditCard::class.java
    ), emptySet(), "CardList")
    // This adapter is shared by CardCount, CardCountMax and RtnCode, despite the name it was
    // created with.
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "CardCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetBindCreditCardList {
        reader.beginObject()
        var cardList: ArrayList<BindCreditCard>? = null
        var cardCount: Int? = null
        var cardCountMax: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            // For {"CardCount": 2, "CardCountMax": 5} the loop sets cardCount to 2 and
            // cardCountMax to 5. cardList stays null, so the checks after endObject throw
            // missingProperty for CardList.
            when (reader.selectName(options)) {
                0 -> {
                    cardList = arrayListOfBindCreditCardAdapter.fromJson(reader)
                    if (cardList == null) {
                        throw Util.unexpectedNull("CardList", "CardList", reader)
                    }
                }
                1 -> {
                    cardCount = intAdapter.fromJson(reader)
                    if (cardCount == null) {
                        throw Util.unexpectedNull("CardCount", "CardCount", reader)
                    }
                }
                2 -> {
                    cardCountMax = intAdapter.fromJson(reader)
                    if (cardCountMax == null) {
                        throw Util.unexpectedNull("CardCountMax", "CardCountMax", reader)
                    }
                }
                3 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                4 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                // Unknown name, skip it.
                -1 -> {
                    // Skipping the name and then the value lets unknown keys pass without failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (cardList == null) {
            throw Util.missingProperty("CardList", "CardList", reader)
        }
        if (cardCount == null) {
            throw Util.missingProperty("CardCount", "CardCount", reader)
        }
        if (cardCountMax == null) {
            throw Util.missingProperty("CardCountMax", "CardCountMax", reader)
        }

        val responseModel = ResGetBindCreditCardList(cardList, cardCount, cardCountMax)

        // A null local here means the key was absent, so the object keeps the rtnCode and rtnMsg
        // it had on construction.
        responseModel.rtnCode = rtnCode ?: responseModel.rtnCode
        responseModel.rtnMsg = rtnMsg ?: responseModel.rtnMsg
        return responseModel
    }

    override fun toJson(writer: JsonWriter, value_: ResGetBindCreditCardList?) {
        JniLib1708582744.cV(this, writer, value_, 1534)
    }

    public override fun toString(): String {
        return JniLib1708582744.cL(this, 1535) as String
    }
}
