/*
 * Holds a Serializable account-link result whose message and aclInfo properties fall back to
 * string resources when an empty string is assigned to them.
 */
package tw.com.belveren.core.other

import java.io.Serializable

import tw.com.belveren.core.CoreApplication
import tw.com.belveren.core.R

class AccountLinkCompleteResultData(
    var status: Int,
    message: String,
    var isLevelIDUpdate: Int,
    aclInfo: String
) : Serializable {
    /**
     * The custom setter does not run for the constructor value. An empty constructor argument
     * therefore stays empty, and only later assignments such as message = "" get the default text.
     */
    var message: String = message
        set(value) {
            field =
                if (value.isEmpty()) CoreApplication.getInstance().getString(R.string.account_link_status_default_message) else value
        }
    var aclInfo = aclInfo
        set(value) {
            field =
                if (value.isEmpty()
                ) CoreApplication.getInstance().getString(R.string.account_link_status_default_title)
                else value
        }

}
