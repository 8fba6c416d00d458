/*
 * Reads a JSON object into an EBikeGateOpenResult. Data, TermsType and ItemID may be null or
 * absent, and MemberStatus and SubscriptionStatus default to 0 when absent. fromJson records in
 * mask0 which defaulted fields it actually saw. When both were seen, it calls the normal
 * constructor. Otherwise it calls the Kotlin defaults constructor reflectively and passes the
 * mask, so the missing fields take their declared defaults. That constructor is looked up once and
 * kept in constructorRef.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EBikeGateOpenResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EBikeGateOpenResult>() {

    /**
     * Volatile, so a constructor stored by one thread is visible to others; two racing threads may
     * both look it up, and each simply stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EBikeGateOpenResult>? = null

    private val options: JsonReader.Options = 
        JsonReader.Options.of(
            "Data",
            "MemberStatus",
            "SubscriptionStatus",
            "TermsType",
            "ItemID"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = 
        moshi.adapter(
            String::class.java, 
            emptySet(), 
            "Data"
        )

    /**
     * Shared by MemberStatus and SubscriptionStatus, and neither of them accepts a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = 
        moshi.adapter(
            Int::class.javaPrimitiveType, 
            emptySet(), 
            "MemberStatus"
        )

    /**
     * Uses the object type, so TermsType can hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = 
        moshi.adapter(
            Int::class.javaObjectType, 
            emptySet(), 
            "TermsType"
        )

    override fun fromJson(reader: JsonReader): EBikeGateOpenResult {
        var Data: String? = null
        // These start at the same 0 the class declares as its default, but the mask, not this
        // value, decides whether the default is applied.
        var MemberStatus: Int = 0
        var SubscriptionStatus: Int = 0
        var TermsType: Int? = null
        var ItemID: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> Data = nullableStringAdapter.fromJson(reader)
                1 -> {
                    MemberStatus = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "MemberStatus", 
                            "MemberStatus", 
                            reader
                        )
                    // Clears bit 1, the position of MemberStatus among the constructor parameters.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    SubscriptionStatus = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "SubscriptionStatus", 
                            "SubscriptionStatus",
                            reader
                        )
                    // Clears bit 2 for SubscriptionStatus; with both bits cleared, mask0 becomes
                    // -1 and not 6, which is -7.
                    mask0 = mask0 and 4.inv()
                }
                3 -> TermsType = nullableIntAdapter.fromJson(reader)
                4 -> ItemID = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: if only MemberStatus is present, mask0 is -1 and not 2, which is -3, so this
        // test fails and the reflective path fills SubscriptionStatus with its default.
        if (mask0 == -7) {
            val result = EBikeGateOpenResult(
                Data,
                MemberStatus,
                SubscriptionStatus,
                TermsType,
                ItemID
            )

            return result
        }

        // Some defaulted parameters were missing: use the synthetic defaults constructor.
        val localConstructor = this.constructorRef
            ?: EBikeGateOpenResult::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter that identifies the synthetic constructor,
        // and mask0 tells that constructor which arguments to replace with defaults.
        return localConstructor.newInstance(
            Data,
            MemberStatus,
            SubscriptionStatus,
            TermsType,
            ItemID,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter, 
        value: EBikeGateOpenResult?
    ) { JniLib1708582744.cV(this, writer, value, 1752) }

    override fun toString(): String = JniLib1708582744.cL(this, 1753) as String

}
