/*
 * Reads a JSON object into a JSPushWeb: "title" and "url" are required and "backToApp" is
 * optional. While looping over names, fromJson clears a mask bit when backToApp is present. It
 * then picks the direct constructor when nothing needs a default. Otherwise it uses the reflective
 * defaults constructor, cached in constructorRef across calls.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JSPushWebJsonAdapter(moshi: Moshi) : JsonAdapter<JSPushWeb>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "url", "backToApp")
    /**
     * One string adapter serves both title and url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "backToApp")

    /**
     * Filled on the first call that needs defaults and reused after that. Volatile publishes the
     * stored constructor to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JSPushWeb>? = null

    override fun toString(): String {
        return JniLib1708582744.cL(this, 5187) as String
    }

    override fun fromJson(reader: JsonReader): JSPushWeb {
        var title: String? = null
        var url: String? = null
        // The false is never used unless overwritten; when the field is absent, the mask makes the
        // constructor apply the declared default.
        var backToApp: Boolean? = false
        // Bits 0 and 1 stand for title and url, which have no defaults and are never cleared. Bit
        // 2 (value 4) stands for backToApp.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                2 -> {
                    backToApp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backToApp", "backToApp", reader)
                    // -1 with bit 2 cleared is 0xfffffffb, which is -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when backToApp was present, so the non-null assertion below cannot fail.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JSPushWeb(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                backToApp = backToApp!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<JSPushWeb> = this.constructorRef ?:
            JSPushWeb::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: {"title":"a","url":"b"} leaves the mask at -1, so backToApp takes its
            // default of false. Missing title or url still throws before the call.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                backToApp,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value: JSPushWeb?) {
        JniLib1708582744.cV(this, writer, value, 5186)
    }
}
