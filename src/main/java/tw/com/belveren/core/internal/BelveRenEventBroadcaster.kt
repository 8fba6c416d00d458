/*
 * Sends SDK events as in-app broadcasts that carry EventData. The public sendEvent(ctx, eventType)
 * checks login state and the stored user info, then calls the per-type helper with the account.
 * Each helper wraps its values in EventData and calls the private sendEvent. That method attaches
 * the data under MAIN_DATA, limits delivery to this package and requires a permission built from
 * the stored application id. The helpers are public, so a direct call skips the login check but
 * still goes through the application id check.
 */
package tw.com.belveren.core.internal

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.log.LogUtil

class BelveRenEventBroadcaster {
    companion object {
        /**
         * 廣播傳送
         */
        private fun sendEvent(ctx: Context, eventData: EventData) {
            // 包ApplicationId
            val applicationId = PrefsDataSource.getApplicationId()
            // A null or empty application id drops the event silently, whichever public method was
            // called.
            if (!TextUtils.isEmpty(applicationId)) {
                LogUtil.log("sendEvent ->" + eventData.eventType)

                val intent = Intent("EVENT.BELVEREN_MESSAGE")
                // This key is the one BelveRenEventBroadcastReceiver reads back with
                // getSerializableExtra.
                intent.putExtra(BelveRenEventDataField.MAIN_DATA, eventData)
                // setPackage keeps delivery inside this app, and BelveRenEventBroadcastReceiver
                // ignores intents without it.
                intent.setPackage(ctx.packageName)
                // Receivers must hold this permission. For example, application id "a.b" gives
                // "a.b.permission.BELVEREN_EVENT".
                ctx.sendBroadcast(
                    intent,
                    "$applicationId.permission.BELVEREN_EVENT"
                )
            }
        }

        /**
         * 廣播傳送
         *
         * @param ctx       Context Global information about an application environment.
         * @param eventType broadcast type
         */
        fun sendEvent(ctx: Context, eventType: EventType) {
            // While logged in, an event is sent only when both user info and its belveRenAccount
            // are non-null. Otherwise it is dropped with no log.
            if (UserInfoUtil.isLoginStatus(ctx)) {
                val userInfoEntity = UserInfoUtil.getUserInfo(ctx)
                if (userInfoEntity != null) {
                    val ePaymentAccount = userInfoEntity.belveRenAccount
                    if (ePaymentAccount != null) {
                        // The when has a branch for each of the six EventType values.
                        when (eventType) {
                            EventType.onRegisterCompleted -> sendRegisterCompletedEvent(
                                ctx,
                                ePaymentAccount
                            )
                            // onLogin is the only event that also carries FMBindTime, which ends
                            // up in EventData.fmBindTime.
                            EventType.onLogin -> sendLoginEvent(
                                ctx,
                                ePaymentAccount,
                                userInfoEntity.FMBindTime
                            )
                            EventType.onLogout -> sendLogoutEvent(ctx, ePaymentAccount)
                            EventType.onUnbind -> sendUnbindEvent(ctx, ePaymentAccount)
                            EventType.onExitSDK -> sendExitSDKEvent(ctx, ePaymentAccount)
                            EventType.onSwitchMyFamiPay -> sendSwitchMyFamiPayEvent(
                                ctx,
                                ePaymentAccount
                            )
                        }
                    }
                }
            } else {
                // While logged out, every type other than onExitSDK is dropped with no log.
                if (eventType == EventType.onExitSDK) {
                    // 未登入時仍送出結束SDK事件
                    sendExitSDKEvent(ctx, "")
                }
            }
        }

        /**
         * Each helper only builds an EventData and sends it, and none of them checks login state.
         */
        fun sendRegisterCompletedEvent(ctx: Context, ePaymentAccount: String) {
            sendEvent(
                ctx,
                EventData(
                    EventType.onRegisterCompleted,
                    ePaymentAccount
                )
            )
        }

        /**
         * fmBindTime may be null, and EventData then keeps it null.
         */
        fun sendLoginEvent(ctx: Context, ePaymentAccount: String, fmBindTime: String?) {
            sendEvent(
                ctx,
                EventData(
                    EventType.onLogin,
                    ePaymentAccount,
                    fmBindTime
                )
            )
        }

        fun sendLogoutEvent(ctx: Context, ePaymentAccount: String) {
            sendEvent(ctx, EventData(EventType.onLogout, ePaymentAccount))
        }

        fun sendUnbindEvent(ctx: Context, ePaymentAccount: String) {
            sendEvent(ctx,EventData(EventType.onUnbind, ePaymentAccount))
        }

        /**
         * ePaymentAccount is "" when this is called from the logged-out branch of sendEvent.
         */
        fun sendExitSDKEvent(ctx: Context, ePaymentAccount: String) {
            sendEvent(ctx, EventData(EventType.onExitSDK, ePaymentAccount))
        }

        fun sendSwitchMyFamiPayEvent(ctx: Context, ePaymentAccount: String) {
            sendEvent(ctx, EventData(EventType.onSwitchMyFamiPay, ePaymentAccount))
        }
    }
}
