/*
 * Decodes a MinorAuditDetail from a JSON object for Moshi, matching the nine known keys by their
 * position in options and skipping any other key. fromJson stores each value in a local and then
 * builds the object in one of two ways. If IsApprove was read, it calls the primary constructor.
 * Otherwise it uses a cached reflective lookup of Kotlin's defaults constructor, so the class's
 * own IsApprove default applies; mask0 picks the path. Encoding and toString are passed to calls
 * on JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MinorAuditDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MinorAuditDetail>() {

    /**
     * The order of these names sets the index that selectName returns, and the when branches in
     * fromJson match on that index, so adding or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MinorMID", "MinorBelveRenAccount", "Status", "MinorCName", "MinorCellPhone", "ApplyDate", "IsApprove", "ReplyDate", "ReplyDeadline")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "MinorMID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "MinorBelveRenAccount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Status")

    /**
     * Used for ReplyDate and ReplyDeadline, the only keys whose JSON null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ReplyDate")

    /**
     * Caches the defaults constructor after the first lookup; threads that arrive together on the
     * first call may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MinorAuditDetail>? = null

    override fun toString(): String = JniLib1708582744.cL(this, 1761) as String

    override fun fromJson(reader: JsonReader): MinorAuditDetail {
        reader.beginObject()
        // Bit 6 stands for IsApprove, the seventh constructor parameter; -1 starts with every bit
        // set, and only reading IsApprove clears that bit.
        var mask0 = -1
        var MinorMID: Long? = null
        var MinorBelveRenAccount: String? = null
        var Status: Int? = null
        var MinorCName: String? = null
        var MinorCellPhone: String? = null
        var ApplyDate: String? = null
        // When the key is absent, bit 6 stays set and the defaults constructor ignores this 0 in
        // favour of the class default.
        var IsApprove: Int? = 0
        var ReplyDate: String? = null
        var ReplyDeadline: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key throws here; an absent key is caught after
                    // the loop by missingProperty. A repeated key overwrites the earlier value.
                    MinorMID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MinorMID", "MinorMID", reader)
                }
                1 -> {
                    MinorBelveRenAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MinorBelveRenAccount", "MinorBelveRenAccount", reader)
                }
                2 -> {
                    Status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Status", "Status", reader)
                }
                3 -> {
                    MinorCName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MinorCName", "MinorCName", reader)
                }
                4 -> {
                    MinorCellPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MinorCellPhone", "MinorCellPhone", reader)
                }
                5 -> {
                    ApplyDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ApplyDate", "ApplyDate", reader)
                }
                6 -> {
                    // An explicit null throws here even though the key itself may be left out.
                    IsApprove = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsApprove", "IsApprove", reader)
                    // 0xffffffbf is -1 with bit 6 (0x40) cleared, so mask0 becomes -65.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    ReplyDate = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    ReplyDeadline = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    /*
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body containing "IsApprove":1 leaves -65 and takes the direct call, while
        // omitting the key leaves -1 and takes the reflective path.
        return if (mask0 == 0xffffffbf.toInt()) {
            MinorAuditDetail(
                MinorMID = MinorMID ?: throw Util.missingProperty("MinorMID", "MinorMID", reader),
                MinorBelveRenAccount = MinorBelveRenAccount ?: throw Util.missingProperty("MinorBelveRenAccount", "MinorBelveRenAccount", reader),
                Status = Status ?: throw Util.missingProperty("Status", "Status", reader),
                MinorCName = MinorCName ?: throw Util.missingProperty("MinorCName", "MinorCName", reader),
                MinorCellPhone = MinorCellPhone ?: throw Util.missingProperty("MinorCellPhone", "MinorCellPhone", reader),
                ApplyDate = ApplyDate ?: throw Util.missingProperty("ApplyDate", "ApplyDate", reader),
                IsApprove = IsApprove as Int,
                ReplyDate = ReplyDate,
                ReplyDeadline = ReplyDeadline
            )
        } else {
            // The parameter types follow the nine properties in order, then the Int mask and the
            // marker type of Kotlin's defaults constructor.
            constructorRef ?: MinorAuditDetail::class.java.getDeclaredConstructor(Long::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            val localConstructor: Constructor<MinorAuditDetail> = constructorRef!!
            localConstructor.newInstance(
                MinorMID ?: throw Util.missingProperty("MinorMID", "MinorMID", reader),

                MinorBelveRenAccount ?: throw Util.missingProperty("MinorBelveRenAccount", "MinorBelveRenAccount", reader),

                Status ?: throw Util.missingProperty("Status", "Status", reader),

                MinorCName ?: throw Util.missingProperty("MinorCName", "MinorCName", reader),

                MinorCellPhone ?: throw Util.missingProperty("MinorCellPhone", "MinorCellPhone", reader),

                ApplyDate ?: throw Util.missingProperty("ApplyDate", "ApplyDate", reader),
                IsApprove,
                ReplyDate,
                ReplyDeadline,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MinorAuditDetail?) {
        JniLib1708582744.cV(this, writer, value, 1760)
    }
}
