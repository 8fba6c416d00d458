/*
 * Serializable, Moshi-mapped result holding an error code, an SDK status code and an optional map
 * of extra data; it converts to an Intent or a JSON string through JniLib1708582744.cL.
 */
package tw.com.belveren.core.manager.model

import android.content.Intent
import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class BaseSDKApiResponse(
    var errorCode: Int,
    var sdkStatusCode: Int,
    var data: MutableMap<String, *>? = null
): Serializable {

    companion object {
        const val TAG: String = "BaseSDKApiResponse"
    }

    fun toIntentWithResponse(): Intent = JniLib1708582744.cL(this, 3505) as Intent

    fun toJsonString(): String = JniLib1708582744.cL(this, 3506) as String

}
