/*
 * Reads a JSShowCustomAlertResponse from JSON with a single boolean field, confirm. It rejects an
 * explicit null and skips unknown names. Bit 0 of mask0 is cleared when confirm is read. If the
 * bit stays set, the reflected defaults constructor is used, so confirm falls back to its declared
 * default of true.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JSShowCustomAlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JSShowCustomAlertResponse>() {
    override fun toString() = JniLib1708582744.cL(this, 5192) as String
    override fun toJson(writer: JsonWriter, value: JSShowCustomAlertResponse?) = JniLib1708582744.cV(this, writer, value, 5191)

    override fun fromJson(reader: JsonReader): JSShowCustomAlertResponse {
        // false only fills the primitive argument slot. When confirm is absent, the set bit makes
        // the constructor ignore this value.
        var confirm: Boolean? = false
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws from Util.unexpectedNull instead of falling back to the
                    // default.
                    confirm = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("confirm", "confirm", reader)
                    `mask0` = `mask0` and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (`mask0` == 0xfffffffe.toInt()) {
            return JSShowCustomAlertResponse(
                confirm = confirm!!,
            )
        } else {
            // For example, {} leaves mask0 at -1, so the result has confirm = true, not the false
            // passed in.
            val localConstructor: Constructor<JSShowCustomAlertResponse> = this.constructorRef ?:
                JSShowCustomAlertResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it } 
            return localConstructor.newInstance(
                confirm,
                `mask0`,
                null
                )
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("confirm")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "confirm")

    @Volatile
    private var constructorRef: Constructor<JSShowCustomAlertResponse>? = null
}
