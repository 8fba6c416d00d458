package tw.com.belveren.core.payment.model

import java.io.Serializable
import tw.com.belveren.core.socket.notification.model.SNtfBase

/**
 * A payment notification for the code on screen: 201 asks the member to confirm, 202 and 203 tell
 * the outcome. [data] is the notification's payload.
 */
data class PaymentQRResultModel(val actionId: String, val data: SNtfBase?) : Serializable
