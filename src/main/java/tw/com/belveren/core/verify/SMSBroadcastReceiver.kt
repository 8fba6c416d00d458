/*
 * Takes a six-digit code out of an SMS delivered by the SMS Retriever API and writes it into the
 * bound code field.
 */
package tw.com.belveren.core.verify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableField

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever's broadcast (started by VerifyUtil.startSmsRetriever) and puts the
 * six-digit code of the retrieved message into [smsOTP], the SMS page's code field.
 */
class SMSBroadcastReceiver(private val smsOTP: ObservableField<String>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Each failed check returns without a change: a different action, no extras, a non-success
        // status (such as a timeout) or a missing message body all leave the field as it was.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // Takes the first run of six digits; in "12345678" that is "123456". A message with no
        // such run leaves the field unchanged.
        Regex("\\d{6}").find(message)?.let { smsOTP.set(it.value) }
    }
}
