/*
 * Base for API responses: a return code and message, where success means RtnCode is exactly 0.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class BaseResponse :Serializable {
    /**
     * -1 stands until a value is assigned, so a freshly built instance is not a success.
     */
    var RtnCode = -1
    lateinit var RtnMsg: String

    // The same fields under the names most callers use.
    var rtnCode: Int @JvmName("rtnCode") get() = RtnCode
        @JvmName("rtnCode") set(v) { RtnCode = v }
    var rtnMsg: String @JvmName("rtnMsg") get() = RtnMsg
        @JvmName("rtnMsg") set(v) { RtnMsg = v }

    constructor()

    constructor(RtnCode: Int, RtnMsg: String) {
        this.RtnCode = RtnCode
        this.RtnMsg = RtnMsg
    }

    fun isSuccess(): Boolean {
        return RtnCode == 0
    }

    /**
     * RtnMsg is lateinit, so toMap throws on an instance whose message was never set.
     */
    fun toMap(): Map<String,Any> {
        val map = mutableMapOf<String,Any>()

        map["RtnCode"] = RtnCode
        map["RtnMsg"] = RtnMsg

        return map
    }
}
