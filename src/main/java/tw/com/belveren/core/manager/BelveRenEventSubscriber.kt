/*
 * Wraps one broadcast receiver, registering it for the EVENT.BELVEREN_MESSAGE action and passing
 * login, member account, notification and MyFamiPay switch listeners to it. The same receiver
 * instance serves subscribe, unsubscribe and every setter, so listeners can be set before or after
 * subscribing.
 */
package tw.com.belveren.core.manager

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import tw.com.belveren.core.internal.BelveRenEventBroadcastReceiver
import tw.com.belveren.core.prefs.PrefsDataSource

class BelveRenEventSubscriber(
    private var ctx: Context
){

    private val mReceiver: BelveRenEventBroadcastReceiver

    init {
        mReceiver = BelveRenEventBroadcastReceiver()
    }

    fun subscribe() {
        // The permission name is built from the stored application id, so an id of com.example.app
        // gives com.example.app.permission.BELVEREN_EVENT.
        val appId = PrefsDataSource.getApplicationId()
        val filter = IntentFilter("EVENT.BELVEREN_MESSAGE")
        // RECEIVER_EXPORTED exists only from API 33. Either way, senders must hold appId +
        // ".permission.BELVEREN_EVENT".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(
                mReceiver, filter, "$appId" + ".permission.BELVEREN_EVENT", null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            ctx.registerReceiver(
                mReceiver, filter, "$appId" + ".permission.BELVEREN_EVENT", null)
        }
    }

    fun unsubscribe() {
        // If the receiver is not registered on this context, unregisterReceiver throws
        // IllegalArgumentException.
        ctx.unregisterReceiver(mReceiver)
    }

    fun setBelveRenLoginStateListener(listener: BelveRenLoginStateListener) {
        mReceiver.setBelveRenLoginStateListener(listener)
    }

    fun setBelveRenMemberAccountStateListener(listener: BelveRenMemberAccountStateListener) {
        mReceiver.setBelveRenMemberAccountStateListener(listener)
    }

    fun setBelveRenNotificationListener(listener: BelveRenNotificationListener) {
        mReceiver.setBelveRenNotificationListener(listener)
    }

    fun setBelveRenSwitchMyFamiPayListener(switchMyFamiPayListener: BelveRenSwitchMyFamiPayListener) {
        mReceiver.setBelveRenSwitchMyFamiPayListner(switchMyFamiPayListener)
    }
}
