/*
 * Member-info update notification whose Type value is compared against the two constants below.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SNtfUpdateMemberInfo(
    var Type : Int,
) : SNtfBase() {
    companion object {
        val Type_Xml = 1 // 傳入 XML 格式
        val Type_UserInfo = 2
    }
}
