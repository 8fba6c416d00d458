/*
 * Wraps common Android intent launches (web links, email and phone dialing) and URI parsing, so
 * that failures are logged through LogUtil and come back as null or false instead of being thrown.
 * Every launcher ends in startActivity, which reports true only when Context.startActivity did not
 * throw. openWebView can first show a confirmation dialog through AlertUtil and then launches only
 * from the confirm button. The email and phone helpers build mailto: and tel: URIs from plain
 * strings before delegating.
 */
package tw.com.belveren.core.util

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri

import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.log.LogUtil

/**
 * Intent物件的Util類型
 *
 * 注意:在使用[startActivity]時要盡量做好用戶實際的超連結行為或設備交互的通知，防止用戶無法分辨服務方跳轉頁面的問題。
 */
class IntentUtil {
    companion object {

        /**
         * tel的Uri類型的前綴字串
         */
        const val URI_TEL = "tel:"

        /**
         * 以 Uri.parse() 解析dtat，失敗時回傳null。
         */
        fun parseUri(dtat: String): Uri? {
            return try {
                Uri.parse(dtat)
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                null
            }
        }

        /**
         * 目前dtat是否存在 Intent.parseUri() 的Intent。
         */
        fun parseIntent(dtat: String): Intent? {
            return try {
                // URI_INTENT_SCHEME expects the intent: URI form, so a string in that form yields
                // the encoded Intent and malformed syntax falls into the catch.
                Intent.parseUri(dtat, Intent.URI_INTENT_SCHEME)
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                null
            }
        }

        /**
         * 目前Intent是否可以被成功調用。
         */
        fun startActivity(ctx: Context, intent: Intent): Boolean {
            // Any exception, such as no activity being able to handle the intent, is logged and
            // turned into false, so callers never need their own try.
            return try {
                ctx.startActivity(intent)
                true
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                false
            }
        }

        /**
         * 在[hasAlert]為true時，跳出通知規範外部第三方網頁的行為讓用戶自主選擇。
         *
         * 在用戶選為[cancelAction]時，不會開啟網址。
         *
         * @return [Boolean]: 用戶在[hasAlert]為true時，有這個可能性會選擇[cancelAction]，所以在沒有強制規範立即處理流程的情況下
         * (不論是[fun openWebView]呼叫內的[afterAction]或是外層)，建議使用該目前用戶的行為，再接續做之後對應的行為處理。
         */
        fun openWebView(
            ctx: Context,
            url: String,
            hasAlert: Boolean = true,
            afterAction: (() -> Unit)? = null,
            cancelAction: (() -> Unit)? = null,
        ): Boolean {
            // Kept as a lambda so the launch runs either immediately or later from the dialog's
            // confirm button, without duplicating the intent setup.
            val startWebView = {
                startActivity(
                    ctx,
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                )
            }

            // With hasAlert true, result is assigned only inside the confirm callback, so the
            // value returned is whatever that callback has set by the time show returns.
            var result = false

            if (hasAlert) {
                AlertUtil.show(
                    ctx,
                    R.string.direct_to_external_websites_alert_msg,
                    { _, _ ->
                        cancelAction?.invoke()
                    },
                    R.string.belveren_sdk_default_btn_cancel,
                    { _, _ ->
                        result = startWebView()
                        // afterAction runs after the launch attempt whether it succeeded or not;
                        // only the cancel button skips both.
                        afterAction?.invoke()
                    },
                    R.string.belveren_sdk_default_alert_btn_determine
                )
            } else {
                result = startWebView()
                afterAction?.invoke()
            }
            return result
        }

        /**
         * 以 MailTo.parse() 解析url，失敗時回傳null。
         */
        fun parseEmail(url: String): MailTo? {
            return try {
                MailTo.parse(url)
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                null
            }
        }

        /**
         * 目前[Intent]是否可以被成功調用。
         */
        fun openEmail(ctx: Context, mailTo: MailTo): Boolean {
            // Only the recipient part of the parsed MailTo is reused, so subject or body fields
            // are not passed on.
            return openEmail(ctx, mailTo.to)
        }

        /**
         * 目前[Intent]是否可以被成功調用。
         */
        fun openEmail(ctx: Context, email: String): Boolean {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("${MailTo.MAILTO_SCHEME}$email")
            }
            return startActivity(ctx, intent)
        }

        /**
         * 目前[Intent]是否可以被成功調用。
         */
        fun callPhone(ctx: Context, uri: Uri): Boolean {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            return startActivity(
                ctx,
                Intent(Intent.ACTION_DIAL, uri)
            )
        }

        /**
         * 目前[Intent]是否可以被成功調用。
         * @param phoneNumber 為純數字地址。
         */
        fun callPhone(ctx: Context, phoneNumber: String): Boolean {
            // For example, "0912345678" becomes "tel:0912345678" before being passed to the Uri
            // overload.
            return callPhone(
                ctx,
                Uri.parse(
                    "$URI_TEL$phoneNumber"
                )
            )
        }
    }
}
