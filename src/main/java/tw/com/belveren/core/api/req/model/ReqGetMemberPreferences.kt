/*
 * Request that keeps a private OptionName, empty by default. The getter reads it directly, while
 * the setter passes the value to a native call.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqGetMemberPreferences(
    private var OptionName: String = "",
) : BaseRequest() {

    fun getOptionName(): String {
        return OptionName
    }

    fun setOptionName(optionName: String) {
        JniLib1708582744.cV(this, optionName, 1132)
    }

}
