/*
 * Reads a FeedbackBonus from a JSON object with Moshi. Each of the three keys in options is
 * matched by its position and decoded with an adapter that is built once from the Moshi instance.
 * fromJson needs all three keys to be present with non-null values and throws if any is missing or
 * null. Any other key is skipped. Writing and toString both go to JniLib1708582744, and each
 * passes its own constant.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackBonusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackBonus>() {

    /**
     * selectName returns the position of the key in this list, so the order here must match the 0,
     * 1 and 2 branches in fromJson. A key that is not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BonusID",
        "FeedBackBonus",
        "FeedBackBonusName"
    )

    /**
     * This uses the primitive long type. A JSON null still comes back as null here, and fromJson
     * turns that into an error. The last argument names the property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        kotlin.collections.emptySet(),
        "BonusID"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        kotlin.collections.emptySet(),
        "FeedBackBonus"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "FeedBackBonusName"
    )

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): FeedbackBonus {
        reader.beginObject()
        // Each local stays null until its key is read. After the loop, that null is how a missing
        // key is detected.
        var bonusID: Long? = null
        var feedBackBonus: Int? = null
        var feedBackBonusName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull. An absent key fails
                    // later, in the constructor call, with missingProperty.
                    bonusID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BonusID", "BonusID", reader)
                }
                1 -> {
                    feedBackBonus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("FeedBackBonus", "FeedBackBonus", reader)
                }
                2 -> {
                    feedBackBonusName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("FeedBackBonusName", "FeedBackBonusName", reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader lined up on the next
                    // key. For example,
                    // {"BonusID":5,"Extra":1,"FeedBackBonus":10,"FeedBackBonusName":"x"} yields
                    // FeedbackBonus(5, 10, "x").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every branch simply overwrites its local, so a key that appears twice keeps its last
        // value.
        return FeedbackBonus(
            bonusID ?: throw Util.missingProperty("BonusID", "BonusID", reader),
            feedBackBonus
                ?: throw Util.missingProperty("FeedBackBonus", "FeedBackBonus", reader),
            feedBackBonusName
                ?: throw Util.missingProperty("FeedBackBonusName", "FeedBackBonusName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackBonus?) {
        JniLib1708582744.cV(this, writer, value, 1754)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1755) as String
    }
}
