/*
 * Decodes a JSON object into a PaymentCycleItem with two required strings and one optional
 * description. Keys are matched against a three-name option table, values go into locals, and the
 * constructor runs after endObject with the description passed as it stands. Unknown keys are
 * skipped and repeated keys keep their last value.
 */
package tw.com.belveren.core.api.req.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCycleItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCycleItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("PaymentCycle", "PaymentCycleName", "PaymentCycleDesc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "PaymentCycle"
    )
    /**
     * Separate nullable adapter so PaymentCycleDesc may be null without raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "PaymentCycleDesc"
    )
    override fun fromJson(reader: JsonReader): PaymentCycleItem {
        var paymentCycle: String? = null
        var paymentCycleName: String? = null
        var paymentCycleDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PaymentCycle", "PaymentCycle", reader)
                1 -> paymentCycleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PaymentCycleName", "PaymentCycleName", reader)
                // No presence flag: an absent key and an explicit null both yield a null
                // description.
                2 -> paymentCycleDesc = nullableStringAdapter.fromJson(reader)
            }
        }
        // Required names are checked only after the object closes; for example
        // {"PaymentCycle":"M","PaymentCycleDesc":null} gets this far and then throws
        // missingProperty for PaymentCycleName.
        reader.endObject()
        // return item
        return PaymentCycleItem(
            paymentCycle ?: throw Util.missingProperty("PaymentCycle", "PaymentCycle", reader),
            paymentCycleName ?: throw Util.missingProperty("PaymentCycleName", "PaymentCycleName", reader)
            , paymentCycleDesc
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentCycleItem?) {
        JniLib1708582744.cV(this, writer, value, 1344)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1345) as String
}
