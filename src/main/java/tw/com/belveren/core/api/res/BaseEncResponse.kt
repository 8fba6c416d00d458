/*
 * Holds an API response's TransCode, TransMsg and Data. They start as
 * ApiTransCode.UnInitialized.code, an empty message and null data. The lowercase transCode,
 * transMsg and data properties read, and where they have setters write, those same values. The
 * constructors set two or three of the fields, and every TransMsg write goes through its custom
 * setter.
 */
package tw.com.belveren.core.api.res

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.constant.ApiTransCode

@JsonClass(generateAdapter = true)
open class BaseEncResponse {
    var TransCode: Int = ApiTransCode.UnInitialized.code
    var TransMsg: String = ""
        set(value) {
            JniLib1708582744.cV(this, value, 1352)
        }

    var Data: String? = null

    // The same fields under the names most callers use.
    var transCode: Int @JvmName("transCode") get() = TransCode
        @JvmName("transCode") set(v) { TransCode = v }
    /**
     * This property is read-only, with no lowercase setter, so the message can only be changed
     * through TransMsg or a constructor.
     */
    val transMsg: String @JvmName("transMsg") get() = TransMsg
    var data: String? @JvmName("data") get() = Data
        @JvmName("data") set(v) { Data = v }

    constructor()

    constructor(transCode: Int, transMsg: String) {
        TransCode = transCode
        TransMsg = transMsg
    }

    constructor(transCode: Int, transMsg: String, data: String) {
        this.TransCode = transCode
        this.TransMsg = transMsg
        this.Data = data
    }
}
