/*
 * Parses a ReturnBonus JSON object the same way as RefundItemJsonAdapter: names are matched
 * against three options, values go to Moshi adapters for long, String and int, and unknown names
 * are skipped. All three fields are required, so a null value or an absent key throws. toJson and
 * toString call into JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnBonusJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnBonus>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("BonusID", "BonusName", "ReturnBonus")
    /**
     * javaPrimitiveType asks for the primitive long adapter, and the !! cannot fail because Long
     * always has a primitive counterpart.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "BonusID")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "BonusName")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "ReturnBonus")

    override fun fromJson(reader: JsonReader): ReturnBonus {
        var bonusid: Long? = null
        var bonusname: String? = null
        var returnbonus: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the Options.of order: 0 BonusID, 1 BonusName, 2 ReturnBonus, and -1
            // for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    bonusid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BonusID", "BonusID", reader)
                }
                1 -> {
                    bonusname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BonusName", "BonusName", reader)
                }
                2 -> {
                    returnbonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ReturnBonus", "ReturnBonus", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis throws run in argument order, so if several keys are missing the error names
        // the first of BonusID, BonusName and ReturnBonus.
        return ReturnBonus(
                BonusID = bonusid ?: throw Util.missingProperty("BonusID", "BonusID", reader),
                BonusName = bonusname ?: throw Util.missingProperty("BonusName", "BonusName", reader),
                ReturnBonus = returnbonus ?: throw Util.missingProperty("ReturnBonus", "ReturnBonus", reader)
        )
    }

    // Serialization is delegated to the native protection library
    override fun toJson(writer: JsonWriter, value: ReturnBonus?) {
        JniLib1708582744.cV(this, writer, value, 1770)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1771) as String
}
