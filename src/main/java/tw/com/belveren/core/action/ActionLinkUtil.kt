/*
 * Turns a notification's in-app path into a command and runs it. checkActionLink splits the path
 * with RegExpUtil, and callActionLink maps the lowercase command to one ActionLink handler.
 */
package tw.com.belveren.core.action

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.RegExpUtil

/**
 * Reads an action link (a notification's in-app path) and runs it: each command opens what its
 * [ActionLink] entry opens. An unknown command does nothing.
 */
object ActionLinkUtil {
    fun checkActionLink(inAppPath: String?, webViewUrl: String?): ActionLinkData {
        val groups = RegExpUtil.groupActionLinkCommand(inAppPath) ?: return ActionLinkData(false)
        // Groups 2 and 3 are the command and its optional number. The number loses its leading
        // underscore, so "_12" becomes "12", and a null web address becomes empty.
        return ActionLinkData(true, groups[2].lowercase(), groups[3].removePrefix("_"), webViewUrl ?: "")
    }

    fun callActionLink(activity: BaseActivity, data: ActionLinkData, appConfigFactory: AppConfigFactory) {
        val actionLink = ActionLink(activity, data)
        when (data.command) {
            "payment" -> actionLink.onPayment()
            "mgm" -> actionLink.onMGM()
            "topup" -> actionLink.onTopUp()
            "paymentsetting-acl" -> actionLink.onPaymentSettingAcl()
            "webview" -> actionLink.onOpenWebView(data.webViewUrl)
            "promotion-of-month" -> actionLink.onPromotionOfMonth(appConfigFactory)
        }
    }
}
