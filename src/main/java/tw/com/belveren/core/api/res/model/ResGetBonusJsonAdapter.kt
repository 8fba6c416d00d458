/*
 * Moshi adapter that builds a ResGetBonus from a JSON object. fromJson walks the object once and
 * uses the index from selectName to choose the field. It reads each value with a typed adapter and
 * rejects explicit nulls for every non-nullable field, while unknown names are skipped. After the
 * object closes, each required constructor field is checked for presence. RtnCode and RtnMsg are
 * then copied onto the built object only if they were read.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetBonusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetBonus>() {
    /**
     * selectName returns the index in this list: 0 is BonusID through 6 BonusStatus, then 7 is
     * RtnCode and 8 is RtnMsg. The when branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BonusID", "BonusName",
        "Bonus", "BonusAmount", "SoonPoints", "SoonDeadline", "BonusStatus", "RtnCode",
        "RtnMsg")

    /**
     * This adapter is shared by BonusID and Bonus, both of which are Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "BonusID")

    /**
     * This adapter is shared by BonusName and RtnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "BonusName")

    /**
     * This adapter is shared by BonusAmount, BonusStatus and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "BonusAmount")

    /**
     * javaObjectType requests the boxed Long, so a JSON null comes back as null instead of failing
     * the way the primitive long adapter would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "SoonPoints")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SoonDeadline")

    override fun fromJson(reader: JsonReader): ResGetBonus {
        // Every local starts as null, so a null after the loop means the key never appeared.
        var bonusID: Long? = null
        var bonusName: String? = null
        var bonus: Long? = null
        var bonusAmount: Int? = null
        var soonPoints: Long? = null
        var soonDeadline: String? = null
        var bonusStatus: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bonusID = longAdapter.fromJson(reader)
                    if (bonusID == null) {
                        throw Util.unexpectedNull("BonusID", "BonusID", reader)
                    }
                }
                1 -> {
                    bonusName = stringAdapter.fromJson(reader)
                    if (bonusName == null) {
                        throw Util.unexpectedNull("BonusName", "BonusName", reader)
                    }
                }
                2 -> {
                    bonus = longAdapter.fromJson(reader)
                    if (bonus == null) {
                        throw Util.unexpectedNull("Bonus", "Bonus", reader)
                    }
                }
                3 -> {
                    bonusAmount = intAdapter.fromJson(reader)
                    if (bonusAmount == null) {
                        throw Util.unexpectedNull("BonusAmount", "BonusAmount", reader)
                    }
                }
                // Nullable fields accept null directly and are left out of the missing-property
                // checks below, so both an absent key and an explicit null give null.
                4 -> soonPoints = nullableLongAdapter.fromJson(reader)
                5 -> soonDeadline = nullableStringAdapter.fromJson(reader)
                6 -> {
                    bonusStatus = intAdapter.fromJson(reader)
                    if (bonusStatus == null) {
                        throw Util.unexpectedNull("BonusStatus", "BonusStatus", reader)
                    }
                }
                7 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                8 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The required fields are checked one at a time in constructor order, and the first
        // missing one is reported. For example, JSON holding only BonusID and Bonus fails on
        // BonusName.
        if (bonusID == null) {
            throw Util.missingProperty("BonusID", "BonusID", reader)
        }
        if (bonusName == null) {
            throw Util.missingProperty("BonusName", "BonusName", reader)
        }
        if (bonus == null) {
            throw Util.missingProperty("Bonus", "Bonus", reader)
        }
        if (bonusAmount == null) {
            throw Util.missingProperty("BonusAmount", "BonusAmount", reader)
        }
        if (bonusStatus == null) {
            throw Util.missingProperty("BonusStatus", "BonusStatus", reader)
        }
        return ResGetBonus(
            BonusID = bonusID,
            BonusName = bonusName,
            Bonus = bonus,
            BonusAmount = bonusAmount,
            SoonPoints = soonPoints,
            SoonDeadline = soonDeadline,
            BonusStatus = bonusStatus).apply {
            // The object keeps its existing value when the key was absent, and takes the read
            // value otherwise.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetBonus?) {
        JniLib1708582744.cV(this, writer, value, 1542)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1543) as String


}
