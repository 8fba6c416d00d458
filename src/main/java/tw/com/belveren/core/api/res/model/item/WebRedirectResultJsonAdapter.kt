/*
 * Reads and writes WebRedirectResult as a JSON object keyed "ExternalBrowser" and "RedirectUrl",
 * with one delegate adapter per field. fromJson records in a bitmask which defaulted fields
 * actually arrived. It then calls the plain constructor when every default was supplied, and the
 * reflective defaults constructor otherwise.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class WebRedirectResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebRedirectResult>() {
    /**
     * Index order matters: selectName returns 0 for "ExternalBrowser" and 1 for "RedirectUrl",
     * which the branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ExternalBrowser",
        "RedirectUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "ExternalBrowser")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "RedirectUrl")

    /**
     * The defaults constructor is looked up once and cached. Concurrent first calls may each look
     * it up and store an equal reference.
     */
    @Volatile
    private var constructorRef: Constructor<WebRedirectResult>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WebRedirectResult {
        // Starts at 0 rather than null, so the reflective call below can unbox it when the key is
        // absent.
        var ExternalBrowser: Int? = 0
        var RedirectUrl: String? = null
        // Bit 0 stays set while ExternalBrowser is unread. All other bits stay set, since no other
        // field has a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for ExternalBrowser throws, because the property is a
                    // non-null Int.
                    ExternalBrowser = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ExternalBrowser", "ExternalBrowser", reader)
                    // Clears bit 0, so reading ExternalBrowser turns -1 into -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    RedirectUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"ExternalBrowser":1} gives -2 and takes this branch, and RedirectUrl stays
        // null. {"RedirectUrl":"x"} leaves -1 and goes reflective.
        if (mask0 == -2) {
            // All parameters with reflection defaults are both present and non-null.
            return WebRedirectResult(ExternalBrowser = ExternalBrowser!!, RedirectUrl = RedirectUrl)
        } else {
            @Suppress("USELESS_CAST")
            val localConstructor: Constructor<WebRedirectResult> = this.constructorRef ?:
                WebRedirectResult::class.java.getDeclaredConstructor(Integer.TYPE,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask's set bit 0 tells the defaults constructor to substitute its default of 0
            // for ExternalBrowser. The trailing null fills the marker parameter.
            return localConstructor.newInstance(ExternalBrowser, RedirectUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebRedirectResult?) {
        // Only non-null values are written; callers needing null support must wrap this adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ExternalBrowser")
        intAdapter.toJson(writer, value_.ExternalBrowser)
        writer.name("RedirectUrl")
        nullableStringAdapter.toJson(writer, value_.RedirectUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WebRedirectResult").append(')') }
}
