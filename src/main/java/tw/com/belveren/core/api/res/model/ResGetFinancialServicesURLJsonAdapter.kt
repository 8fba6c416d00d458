/*
 * Converts ResGetFinancialServicesURL to and from JSON with Moshi, using one delegate adapter per
 * field type. fromJson decodes each known key and records in a bit mask which defaulted
 * constructor parameters appeared. If they all appeared it calls the constructor directly;
 * otherwise it calls, by reflection, the Kotlin default-argument constructor, so missing fields
 * take their declared defaults. RtnCode and RtnMsg are set on the built object afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.Term
import java.lang.reflect.Constructor

class ResGetFinancialServicesURLJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetFinancialServicesURL>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "URL",
        "TermsURL",
        "Action",
        "TermsAction",
        "TermsDetail",
        "RtnCode",
        "RtnMsg"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "URL"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "TermsURL"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "Action"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "TermsAction"
    )

    private val nullableTermAdapter: JsonAdapter<Term?> = moshi.adapter(
        Term::class.java,
        emptySet(),
        "TermsDetail"
    )

    /**
     * Looked up once and then reused; a thread race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResGetFinancialServicesURL>? = null

    override fun fromJson(reader: JsonReader): ResGetFinancialServicesURL? {
        // Bit set for each defaulted constructor parameter that was not present in the JSON
        var i = -1
        var uRL: String? = null
        var termsURL: String? = null
        // If Action is absent, its mask bit stays set and the constructor's own default replaces
        // this value.
        var action: Int? = 0
        var termsAction: Int? = null
        var termsDetail: Term? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not listed in options, so unknown fields are skipped whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for URL fails here, while a missing URL fails only after the whole
                // object is read.
                0 -> uRL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "URL", "URL", reader)
                1 -> termsURL = nullableStringAdapter.fromJson(reader)
                2 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Action", "Action", reader)
                    // Bit 0x4 is the third constructor parameter; bits 0 and 1 belong to URL and
                    // TermsURL, which have no defaults.
                    i = i and 0x4.inv()
                }
                3 -> {
                    // An explicit JSON null still clears the bit, so null overrides the default of
                    // 0.
                    termsAction = nullableIntAdapter.fromJson(reader)
                    i = i and 0x8.inv()
                }
                4 -> {
                    termsDetail = nullableTermAdapter.fromJson(reader)
                    i = i and 0x10.inv()
                }
                5 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                6 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
            }
        }
        reader.endObject()
        // -29 is -1 with 0x4, 0x8 and 0x10 cleared, meaning all three defaulted fields were
        // present. With only URL and Action present, i is -5, so this takes the reflective path.
        val result = if (i == -29) {
            ResGetFinancialServicesURL(
                URL = uRL ?: throw Util.missingProperty("URL", "URL", reader),
                TermsURL = termsURL,
                Action = action ?: 0,
                TermsAction = termsAction,
                TermsDetail = termsDetail
            )
        } else {
            val constructor: Constructor<ResGetFinancialServicesURL> = this.constructorRef ?: ResGetFinancialServicesURL::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Term::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Each parameter whose bit is still set gets its declared default. For example, -5
            // gives TermsAction 0 and TermsDetail Term.getEmptyTerm().
            val result = constructor.newInstance(
                uRL ?: throw Util.missingProperty("URL", "URL", reader), termsURL, action, termsAction, termsDetail, i, null
            )!!
            result
        }
        // Absent keys keep the values that BaseResponse set.
        result.rtnCode = rtnCode ?: result.rtnCode
        result.rtnMsg = rtnMsg ?: result.rtnMsg
        return result
    }

    override fun toJson(writer: JsonWriter, resGetFinancialServicesURL: ResGetFinancialServicesURL?) {
        if (resGetFinancialServicesURL == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        stringAdapter.toJson(writer, resGetFinancialServicesURL.URL)
        writer.name("TermsURL")
        nullableStringAdapter.toJson(writer, resGetFinancialServicesURL.TermsURL)
        writer.name("Action")
        intAdapter.toJson(writer, resGetFinancialServicesURL.Action)
        writer.name("TermsAction")
        nullableIntAdapter.toJson(writer, resGetFinancialServicesURL.TermsAction)
        writer.name("TermsDetail")
        nullableTermAdapter.toJson(writer, resGetFinancialServicesURL.TermsDetail)
        writer.name("RtnCode")
        intAdapter.toJson(writer, resGetFinancialServicesURL.rtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, resGetFinancialServicesURL.rtnMsg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResGetFinancialServicesURL)"
}
