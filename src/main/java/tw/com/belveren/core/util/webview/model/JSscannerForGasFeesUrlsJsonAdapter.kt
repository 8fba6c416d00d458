/*
 * Reads JSscannerForGasFeesUrls from JSON, taking inputBarcodeUrlPath and paymentSlipUrlPath
 * through one nullable string adapter and skipping unknown names. Each field read clears its bit
 * in mask$init. With both fields read, the public constructor is used. Otherwise a reflected
 * defaults constructor, cached in constructorRef, receives the mask, so absent fields take the
 * class defaults, which are null for both.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JSscannerForGasFeesUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<JSscannerForGasFeesUrls>() {
    override fun toString() = JniLib1708582744.cL(this, 5197) as String
    override fun toJson(writer: JsonWriter, value: JSscannerForGasFeesUrls?) = JniLib1708582744.cV(this, writer, value, 5196)

    override fun fromJson(reader: JsonReader): JSscannerForGasFeesUrls {
        var inputBarcodeUrlPath: String? = null
        var paymentSlipUrlPath: String? = null
        // 每讀到一個欄位就清掉對應的位元，全部讀到時為 -4
        var `mask$init` = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // For -1, selectName has not consumed the name, hence skipName and then skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit and is stored as null.
                    inputBarcodeUrlPath  = nullableStringAdapter.fromJson(reader)
                    `mask$init` = `mask$init` and 0x1.inv()
                }
                1 -> {
                    paymentSlipUrlPath  = nullableStringAdapter.fromJson(reader)
                    `mask$init` = `mask$init` and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (`mask$init` == 0xfffffffc.toInt()) {
            return JSscannerForGasFeesUrls(
                inputBarcodeUrlPath = inputBarcodeUrlPath,
                paymentSlipUrlPath = paymentSlipUrlPath
            )
        } else {
            // For example, with only paymentSlipUrlPath present the mask is -3 (0xfffffffd). Bit 0
            // remains set, so inputBarcodeUrlPath takes its default.
            val localConstructor  = this.constructorRef 
                ?: JSscannerForGasFeesUrls::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef  = it}

            return localConstructor.newInstance(
                inputBarcodeUrlPath,
                paymentSlipUrlPath,
                `mask$init`,
                null
            )
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "inputBarcodeUrlPath",
        "paymentSlipUrlPath",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "inputBarcodeUrlPath")

    /**
     * Volatile, so a constructor cached by one thread is seen by others. Until then, a call may
     * look it up again.
     */
    @Volatile
    private var constructorRef: Constructor<JSscannerForGasFeesUrls>? = null
}
