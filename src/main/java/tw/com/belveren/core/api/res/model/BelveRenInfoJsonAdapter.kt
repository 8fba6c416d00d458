/*
 * Reads a BelveRenInfo from one JSON object with Moshi's streaming reader. Each key is matched by
 * position against a fixed name list, its value is read through the adapter for its type, and
 * unlisted keys are skipped. Values gather in nullable locals and the required ones are checked
 * only after the object closes, so key order in the input does not matter.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Parses BelveRenInfo. AccountCash, PayID and IsDisable must be present and non-null. PaymentType,
 * DisableDesc and DisableTagName may be absent or null.
 */
class BelveRenInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BelveRenInfo>() {
    /**
     * The order of these names fixes the indexes that selectName returns and the when branches in
     * fromJson match, so reordering here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("PaymentType", "AccountCash", "PayID", "IsDisable", "DisableDesc",
            "DisableTagName")

    /**
     * Built for the boxed Integer class, so a JSON null is read as null for PaymentType instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "PaymentType")

    /**
     * Shared by AccountCash and IsDisable; the elvis checks in fromJson turn any null it yields
     * into an unexpectedNull error naming that field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "AccountCash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "PayID")

    /**
     * Shared by DisableDesc and DisableTagName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "DisableDesc")

    override fun fromJson(reader: JsonReader): BelveRenInfo {
        // Every local starts null, so after the loop null means the key was absent or, for the
        // optional fields, explicitly null.
        var paymentType: Int? = null
        var accountCash: Int? = null
        var payID: String? = null
        var isDisable: Int? = null
        var disableDesc: String? = null
        var disableTagName: String? = null

        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentType = nullableIntAdapter.fromJson(reader)
                // A present but null AccountCash fails here at once, while an absent one fails
                // later with missingProperty.
                1 -> accountCash = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AccountCash", "AccountCash", reader)
                2 -> payID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PayID", "PayID", reader)

                3 -> isDisable = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IsDisable", "IsDisable", reader)

                4 -> disableDesc = nullableStringAdapter.fromJson(reader)
                5 -> disableTagName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked in argument order, so for {"PayID":"x"} the error names
        // AccountCash before IsDisable.
        return BelveRenInfo(
            paymentType,
            accountCash ?: throw Util.missingProperty("AccountCash", "AccountCash", reader),
            payID ?: throw Util.missingProperty("PayID", "PayID", reader),
            isDisable ?: throw Util.missingProperty("IsDisable", "IsDisable", reader),
            disableDesc,
            disableTagName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BelveRenInfo?) {
        JniLib1708582744.cV(this, writer, value_, 1435)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1436) as String
}
