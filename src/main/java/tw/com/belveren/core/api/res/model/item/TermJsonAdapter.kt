/*
 * Reads and writes Term as a JSON object with five nullable keys. fromJson collects the keys that
 * appear into locals and tracks in a bit mask whether IsRequired and MemberTerms were seen. If
 * both were seen, it calls Term's constructor directly. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, which is looked up once by reflection and cached in
 * constructorRef. toJson writes every property back under the same names.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ResponseModel 自定義 JsonAdapter
 */
class TermJsonAdapter : JsonAdapter<Term> {

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson map
     * index 0 to TermsType through index 4 to MemberTerms.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TermsType", "TermsTypeTitle", "MemberTermsVer", "IsRequired", "MemberTerms")

    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?>
    /**
     * One adapter serves TermsTypeTitle, MemberTermsVer and MemberTerms.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?>
    private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?>

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; two threads racing
     * here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Term>? = null

    constructor(moshi: Moshi) : super() {
        // Uses the boxed Integer type, so a JSON null reads as null instead of failing.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "TermsType")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "TermsTypeTitle")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsRequired")
    }

    override fun fromJson(reader: JsonReader): Term {
        reader.beginObject()
        // Each cleared bit marks a parameter read from JSON; set bits fall back to Term's defaults
        var mask0 = -1
        var TermsType: Int? = null
        var TermsTypeTitle: String? = null
        var MemberTermsVer: String? = null
        var IsRequired: Boolean? = null
        var MemberTerms: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> TermsType = nullableIntAdapter.fromJson(reader)
                1 -> TermsTypeTitle = nullableStringAdapter.fromJson(reader)
                2 -> MemberTermsVer = nullableStringAdapter.fromJson(reader)
                3 -> {
                    IsRequired = nullableBooleanAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null reaches Term as null
                    // rather than as its default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    MemberTerms = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys (index -1) are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x8 and 0x10 cleared is -1 - 8 - 16 = -25, so the direct call runs only when
        // both keys were present; a repeated key clears the same bit again.
        if (mask0 == -25) {
            return Term(TermsType, TermsTypeTitle, MemberTermsVer, IsRequired, MemberTerms)
        }
        // The parameters must match the synthetic constructor exactly: the five properties, an Int
        // mask and the marker type.
        val localConstructor: Constructor<Term> = this.constructorRef
            ?: Term::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            TermsType,
            TermsTypeTitle,
            MemberTermsVer,
            IsRequired,
            MemberTerms,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Term?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TermsType")
        nullableIntAdapter.toJson(writer, value_.TermsType)
        writer.name("TermsTypeTitle")
        nullableStringAdapter.toJson(writer, value_.TermsTypeTitle)
        writer.name("MemberTermsVer")
        nullableStringAdapter.toJson(writer, value_.MemberTermsVer)
        writer.name("IsRequired")
        nullableBooleanAdapter.toJson(writer, value_.IsRequired)
        writer.name("MemberTerms")
        nullableStringAdapter.toJson(writer, value_.MemberTerms)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Term" + ")"
    }
}
