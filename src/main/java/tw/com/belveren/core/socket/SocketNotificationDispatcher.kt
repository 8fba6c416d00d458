/*
 * Turns an encrypted socket notification into a typed notification and publishes it to the
 * observers of a shared subject. dispatch matches the message's actionID and decodes its data
 * through a socket guard built from the converter's context. It then parses the decoded JSON with
 * Moshi into the model class for that action and wraps the model with the original message through
 * BaseNotification.new. Four of the actions also record an event tag. The finished notification is
 * posted on the main thread to the companion's subject, which every dispatcher instance shares.
 */
package tw.com.belveren.core.socket

import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.socket.component.SocketGuardInitTask
import tw.com.belveren.core.socket.notification.BaseEncNotification
import tw.com.belveren.core.socket.notification.field.BaseNotification
import tw.com.belveren.core.socket.notification.model.SNtfBase
import tw.com.belveren.core.socket.notification.model.SNtfPaymentConfirm
import tw.com.belveren.core.socket.notification.model.SNtfPaymentFail
import tw.com.belveren.core.socket.notification.model.SNtfPaymentSuccess
import tw.com.belveren.core.socket.notification.model.SNtfRevokeTopUpFail
import tw.com.belveren.core.socket.notification.model.SNtfRevokeTopUpSuccess
import tw.com.belveren.core.socket.notification.model.SNtfTopUpFail
import tw.com.belveren.core.socket.notification.model.SNtfTopUpSuccess
import tw.com.belveren.core.socket.notification.model.SNtfTransferIn
import tw.com.belveren.core.socket.notification.model.SNtfUpdateMemberInfo
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.observable.SimpleSubject
import v1.Beagle

/**
 * A class that is used to decode socket notification and handle model conversion.
 * */
class SocketNotificationDispatcher(private val dataConverter: SocketDataConverter) {

    /**
     * Unknown action IDs are dropped without any result. For a known ID, data that decodes to null
     * or empty, or JSON that parses to null, makes the `!!` throw a NullPointerException before
     * anything is published, so the exception reaches the caller.
     */
    fun dispatch(msg: BaseEncNotification) {

        // Every branch repeats the same steps and differs only in the model class and the optional
        // tag, so a new action needs its own branch with its own adapter class.
        val toNotify: BaseNotification<SNtfBase>? = when (msg.actionID) {
            SocketNotification.ConfirmPayment.actionID -> {
                // A new SocketGuardInitTask is created for each message, and the guard is
                // requested with dataConverter.ctx.
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                // The decoded string is parsed only when it is non-empty; an empty or null result
                // becomes null and is then rejected by `!!`.
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfPaymentConfirm::class.java).fromJson(decData))!!
                ).also {
                    // Because the tag is inside also, it is recorded only after decoding and
                    // parsing have succeeded and the notification exists.
                    Beagle.EventTag.E7001.tag()
                }
            }

            SocketNotification.PaymentSuccess.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfPaymentSuccess::class.java).fromJson(decData))!!
                ).also {
                    // Recorded after a successful build, as in the confirm-payment branch.
                    Beagle.EventTag.E7002.tag()
                }
            }

            SocketNotification.PaymentFail.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfPaymentFail::class.java).fromJson(decData))!!
                ).also {
                    // Recorded after a successful build, as in the branches above.
                    Beagle.EventTag.E7003.tag()
                }
            }

            // This branch records no event tag, and neither do the top-up and revoke branches
            // below.
            SocketNotification.UpdateMemberInfo.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfUpdateMemberInfo::class.java).fromJson(decData))!!
                )
            }

            SocketNotification.TopUpFail.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfTopUpFail::class.java).fromJson(decData))!!
                )
            }

            SocketNotification.TopUpSuccess.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfTopUpSuccess::class.java).fromJson(decData))!!
                )
            }

            SocketNotification.RevokeTopUpSuccess.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfRevokeTopUpSuccess::class.java).fromJson(decData))!!
                )
            }

            SocketNotification.RevokeTopUpFail.actionID -> {
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfRevokeTopUpFail::class.java).fromJson(decData))!!
                )
            }

            SocketNotification.TransferIn.actionID -> {
                // Same decoding path as the other branches, with the same null and empty handling.
                val decData = SocketGuardInitTask().newOrGetSocketGuard(dataConverter.ctx)
                    .decodeNotification(msg.data)
                BaseNotification.new(
                    msg,
                    (if (decData.isNullOrEmpty()) null
                    else JsonUtil.newMoshi().adapter(SNtfTransferIn::class.java).fromJson(decData))!!
                ).also {
                    // Recorded only once the transfer-in notification has been built.
                    Beagle.EventTag.E7004.tag()
                }
            }

            else -> null
        }
        // Only a non-null result is posted, so unmatched action IDs reach no observer.
        toNotify?.apply {
            // MainScope runs on Dispatchers.Main, so observers are called on the main thread after
            // dispatch has already returned.
            MainScope().launch {
                // this@apply is the built notification, not the coroutine scope.
                subject.notify(this@apply)
            }
        }
    }

    companion object {
        /**
         * Shared by all dispatcher instances. It is constructed with a notification whose actionID
         * is "-1" and whose model is a bare SNtfBase.
         */
        val subject: SimpleSubject<BaseNotification<SNtfBase>> = SimpleSubject(
            BaseNotification.new(
                BaseEncNotification(
                    actionID = "-1",
                    data = ""
                ),
                SNtfBase()
            )
        )
    }
}
