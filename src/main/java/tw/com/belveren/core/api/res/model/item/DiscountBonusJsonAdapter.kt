/*
 * Turns a JSON object with the keys BonusID, BonusName, Bonus and DiscountAmount into a
 * DiscountBonus. fromJson matches each key against options by position and reads its value with
 * the adapter for its type. It builds the result only after the whole object has been read. All
 * four keys must therefore be present with non-null values, or a Moshi data exception is thrown.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountBonusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountBonus>() {

    /**
     * The order here fixes the indices that selectName returns: BonusID is 0 and DiscountAmount is
     * 3, matching the when branches below.
     */
    private val options: JsonReader.Options = 
        JsonReader.Options.of("BonusID", "BonusName", "Bonus", "DiscountAmount")

    /**
     * Shared by BonusID and Bonus, since both are read as Long.
     */
    private val longAdapter: JsonAdapter<Long> = 
        moshi.adapter(
            Long::class.javaPrimitiveType, 
            emptySet(), 
            "BonusID"
        )

    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter(
            String::class.java, 
            emptySet(), 
            "BonusName"
        )

    private val intAdapter: JsonAdapter<Int> = 
        moshi.adapter(
            Int::class.javaPrimitiveType, 
            emptySet(), 
            "DiscountAmount"
        )

    override fun fromJson(reader: JsonReader): DiscountBonus {

        // Each field starts null, so a value that is still null after the loop means its key never
        // appeared.
        var bonusID: Long? = null
        var bonusName: String? = null
        var bonus: Long? = null
        var discountAmount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> bonusID = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BonusID", "BonusID", reader)
                1 -> bonusName = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("BonusName", "BonusName", reader)
                2 -> bonus = longAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("Bonus", "Bonus", reader)
                3 -> discountAmount = intAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "DiscountAmount", 
                        "DiscountAmount", 
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key absent from the JSON is reported here as a missing property, after the object
        // has been fully consumed.
        val result = DiscountBonus(
            bonusID ?: throw Util.missingProperty("BonusID", "BonusID", reader),
            bonusName ?: throw Util.missingProperty("BonusName", "BonusName", reader),
            bonus ?: throw Util.missingProperty("Bonus", "Bonus", reader),
            discountAmount ?: throw Util.missingProperty(
                "DiscountAmount", 
                "DiscountAmount", 
                reader
            )
        )


        return result
    }

    override fun toJson(
        writer: JsonWriter, 
        value: DiscountBonus?
    ) { JniLib1708582744.cV(this, writer, value, 1750) }

    override fun toString(): String = JniLib1708582744.cL(this, 1751) as String

}
