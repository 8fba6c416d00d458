/*
 * Finishes groups of the app's open activities found in the list that
 * ApplicationUtils.getActivities returns: SDK screens matched by base type or interface,
 * JSCallWebViewActivity, WebViewActivity, GasFeeScannerActivity and the two notification screens.
 * Each close method reads that list afresh, calls finish on every match and catches any Exception,
 * so a failure ends the loop early but is not rethrown. hasWindowFocus also counts a
 * SpinnerActivity with input focus as focused.
 */
package tw.com.belveren.core.ui

import android.app.Activity
import tw.com.lanrifen.ui.stack.ApplicationUtils
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityInterface
import tw.com.belveren.core.base.BaseScanActivity
import tw.com.belveren.core.bill.GasFeeScannerActivity
import tw.com.belveren.core.notification.view.NotificationInfoActivity
import tw.com.belveren.core.notification.view.NotificationListActivity
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.ui.activity.SpinnerActivity
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.web.view.JSCallWebViewActivity
import tw.com.belveren.core.web.view.WebViewActivity

class ActivityUtil {
    companion object {
        private val logger = Logger("ActivityUtil", false)

        /**
         * 關閉所有 SDK 畫面
         * @param excludedList List<Activity> 不關閉的清單
         */
        fun closeSdkActivity(excludedList: List<Activity> = emptyList()) {
            try {
                val activities = ApplicationUtils.getActivities()
                logger.log("closeSdkActivity length= ${activities.size}, list= $activities,\n excludedList= $excludedList")
                // A screen counts as SDK when it is a BaseActivity, BaseScanActivity,
                // SDKtoolActivity or PaymentMethodSelectActivity, or implements
                // BaseActivityInterface; any other activity of the host app is left open.
                activities.forEach { activity ->
                    if (activity is BaseActivity
                        || activity is BaseScanActivity
                        || activity is SDKtoolActivity
                        || activity is PaymentMethodSelectActivity
                        || activity is BaseActivityInterface
                    ) {
                        // Exclusion uses List.contains, so it matches instances by equals: pass
                        // the very activity objects to keep open, e.g. the caller itself.
                        if (!excludedList.contains(activity)) {
                            logger.log("finish $activity")
                            activity.finish()
                        }
                    }
                }
            } catch (ex: Exception) {
                // Logged and swallowed; activities finished before the exception stay finished.
                logger.exceptionLog(ex)
            }
        }

        /**
         * 關閉所有 SDK 畫面
         * @param excludedList List<Class<*>> 不關閉的清單 java class
         */
        fun closeSdkActivityByClass(excludedList: List<Class<*>> = emptyList()) {
            // Same selection as closeSdkActivity, but exclusion is by class, and no step is
            // logged.
            try {
                val activities = ApplicationUtils.getActivities()
                activities.forEach { activity ->
                    if (activity is BaseActivity
                        || activity is BaseScanActivity
                        || activity is SDKtoolActivity
                        || activity is PaymentMethodSelectActivity
                        || activity is BaseActivityInterface
                    ) {
                        // Exact class match: excluding BaseActivity::class.java does not spare its
                        // subclasses, so each concrete class must be listed.
                        if (!excludedList.contains(activity::class.java)) {
                            activity.finish()
                        }
                    }
                }
            } catch (ex: Exception) {
                // 忽略
            }
        }

        /**
         * 關閉 JSCallWebViewActivity
         */
        fun closeJSCallWebViewActivity() {
            try {
                val activities = ApplicationUtils.getActivities()
                // Every JSCallWebViewActivity is finished, including subclasses, since the check
                // is an is test.
                activities.forEach { activity ->
                    if (activity is JSCallWebViewActivity) {
                        logger.log("finish $activity")
                        activity.finish()
                    }
                }
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }
        }

        /**
         * 關閉 WebViewActivity
         */
        fun closeAllWebViewActivity() {
            try {
                val activities = ApplicationUtils.getActivities()
                // WebViewActivity and any subclass of it are finished.
                activities.forEach { activity ->
                    if (activity is WebViewActivity) {
                        logger.log("finish $activity")
                        activity.finish()
                    }
                }
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }
        }

        /**
         * 關閉 單掃畫面
         */
        fun closeGasFeeScannerActivity() {
            try {
                // filterIsInstance keeps subclasses too, so every screen derived from
                // GasFeeScannerActivity is finished.
                ApplicationUtils.getActivities().filterIsInstance<GasFeeScannerActivity>().forEach {
                    logger.log("finish $it")
                    it.finish()
                }
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }
        }

        /**
         * 關閉 通知相關
         */
        fun closeNotificationActivity() {
            val list = listOf(
                NotificationInfoActivity::class.java,
                NotificationListActivity::class.java
            )
            try {
                // Unlike the is checks above, the class comparison here is exact, so subclasses of
                // the two notification screens stay open.
                ApplicationUtils.getActivities().filterIsInstance<Activity>()
                    .filter { list.contains(it::class.java) }.forEach {
                        logger.log("finish $it")
                        it.finish()
                    }
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }
        }

        /**
         * Returns true when the window has focus, or when the activity is a SpinnerActivity whose
         * hasInputFocus returns true.
         */
        fun hasWindowFocus(activity: Activity): Boolean {
            return activity.hasWindowFocus() || (activity is SpinnerActivity && activity.hasInputFocus())
        }
    }
}
