/*
 * Turns a JSON object into a JSShowCustomAlert with four nullable string fields. Each known name
 * is read through one shared string adapter, and unknown names are skipped. A bitmask records
 * which names appeared. When all four appeared, the public constructor is called. Otherwise a
 * reflected defaults constructor receives the mask, so absent fields take JSShowCustomAlert's own
 * defaults. toJson and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JSShowCustomAlertJsonAdapter(moshi: Moshi) : JsonAdapter<JSShowCustomAlert>() {
    override fun toString() = JniLib1708582744.cL(this, 5189) as String
    override fun toJson(writer: JsonWriter, value: JSShowCustomAlert?) = JniLib1708582744.cV(this, writer, value, 5188)
    override fun fromJson(reader: JsonReader): JSShowCustomAlert {
        var title: String? = null
        var content: String? = null
        var confirmBtnText: String? = null
        var cancelBtnText: String? = null
        // 每讀到一個欄位就清掉對應的位元，全部讀到時為 -16
        var `mask$init` = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in options. It leaves that
            // name unread, so skipName must come before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field is kept as null
                    // rather than replaced by a default.
                    title  = nullableStringAdapter.fromJson(reader)
                    `mask$init` = `mask$init` and 0x1.inv()
                }
                1 -> {
                    content  = nullableStringAdapter.fromJson(reader)
                    `mask$init` = `mask$init` and 0x2.inv()
                }
                2 -> {
                    confirmBtnText  = nullableStringAdapter.fromJson(reader)
                    `mask$init` = `mask$init` and 0x4.inv()
                }
                3 -> {
                    cancelBtnText  = nullableStringAdapter.fromJson(reader)
                    `mask$init` = `mask$init` and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (`mask$init` == 0xfffffff0.toInt()) {
            return JSShowCustomAlert(
                title = title,
                content = content,
                confirmBtnText = confirmBtnText,
                cancelBtnText = cancelBtnText,
            )
        } else {
            // Bits still set mark absent fields. For example, reading only title gives -2
            // (0xfffffffe), so content and both button texts get their defaults. The constructor
            // is looked up once and cached for later partial reads.
            val localConstructor  = this.constructorRef 
                ?: JSShowCustomAlert::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef  = it}

            return localConstructor.newInstance(
                title,
                content,
                confirmBtnText,
                cancelBtnText,
                `mask$init`,
                null
            )
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "content",
        "confirmBtnText",
        "cancelBtnText",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<JSShowCustomAlert>? = null
}
