/*
 * Listens for broadcasts and passes an event to onBelveRenEvent only when the intent is addressed
 * to this app's own package and carries an EventData under MAIN_DATA. That dispatch, the four
 * listener setters and the per-event handlers each pass the receiver and their argument to
 * JniLib1708582744.cV with a numeric key. The four listener fields start null.
 */
package tw.com.belveren.core.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.manager.BelveRenLoginStateListener
import tw.com.belveren.core.manager.BelveRenMemberAccountStateListener
import tw.com.belveren.core.manager.BelveRenNotificationListener
import tw.com.belveren.core.manager.BelveRenSwitchMyFamiPayListener
import tw.com.belveren.core.util.log.LogUtil

class BelveRenEventBroadcastReceiver : BroadcastReceiver() {
    private var loginStateListener: BelveRenLoginStateListener? = null
    private var memberAccountStateListener: BelveRenMemberAccountStateListener? = null
    private var notificationListener: BelveRenNotificationListener? = null
    private var mSwitchMyFamiPayListener: BelveRenSwitchMyFamiPayListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.log("onReceive.")

        // Drops intents whose package is null, empty or another app's, which matches the
        // setPackage call in BelveRenEventBroadcaster.
        if (!TextUtils.isEmpty(intent.getPackage()) && intent.getPackage().equals(context.packageName)) {
            // A missing extra gives null and is skipped, while an extra of another Serializable
            // type makes this cast throw.
            val data = intent.getSerializableExtra(BelveRenEventDataField.MAIN_DATA) as EventData?
            if (data != null) {
                onBelveRenEvent(data)
            }
        }
    }

    /**
     * onReceive is the only Kotlin caller, and it hands each accepted event to native code
     * together with the receiver.
     */
    private fun onBelveRenEvent(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3298)
    }

    /*
     * Definition Event listeners
     */
    fun setBelveRenLoginStateListener(loginStateListener: BelveRenLoginStateListener) {
        // Each setter passes its listener and this receiver to native code.
        JniLib1708582744.cV(this, loginStateListener, 3291)
    }
    fun setBelveRenMemberAccountStateListener(memberAccountStateListener: BelveRenMemberAccountStateListener) {
        JniLib1708582744.cV(this, memberAccountStateListener, 3292)
    }
    fun setBelveRenNotificationListener(notificationListener: BelveRenNotificationListener) {
        JniLib1708582744.cV(this, notificationListener, 3293)
    }
    fun setBelveRenSwitchMyFamiPayListner(switchMyFamiPayListener: BelveRenSwitchMyFamiPayListener) {
        JniLib1708582744.cV(this, switchMyFamiPayListener, 3294)
    }

    /**
     * 註冊成功
     *
     * @param eventData 廣播回傳的資料
     */
    private fun onRegisterCompleted(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3299)
    }

    /**
     * 登入成功
     *
     * @param eventData 廣播回傳的資料
     */
    private fun onLogin(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3296)
    }

    /**
     * 登出成功
     *
     * @param eventData 廣播回傳的資料
     */
    private fun onLogout(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3297)
    }

    /**
     * 解除綁定成功
     *
     * @param eventData 廣播回傳的資料
     */
    private fun onUnbind(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3301)
    }

    private fun onSwitchMyFamiPay(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3300)
    }

    /** 結束SDK */
    private fun onExitSDK(eventData: EventData) {
        JniLib1708582744.cV(this, eventData, 3295)
    }
}
