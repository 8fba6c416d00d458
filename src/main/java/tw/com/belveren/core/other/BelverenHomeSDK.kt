/*
 * The one place to close the SDK's screens: onDismiss passes the call to
 * ActivityUtil.closeSdkActivity.
 */
package tw.com.belveren.core.other

import tw.com.belveren.core.ui.ActivityUtil

/**
 * The SDK's screens as a whole: dismissing closes every SDK screen open.
 */
object BelverenHomeSDK {
    fun onDismiss() = ActivityUtil.closeSdkActivity()
}
