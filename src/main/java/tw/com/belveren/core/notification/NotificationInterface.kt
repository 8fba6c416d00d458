/*
 * openCouponLandingPage has an empty default body, so a host that does not override it ignores the
 * call.
 */
package tw.com.belveren.core.notification

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the notification pages: app bar and API process, and (for the list) opening a
 * coupon's landing page, which the info page does not do.
 */
interface NotificationInterface : BaseFragmentListener {
    fun openCouponLandingPage(url: String?, title: String?) {}
}
