/*
 * Records the outcome of a security verification in PrefsDataSource and starts the Play services
 * SMS Retriever. Each setVerifySecurityStatus overload first stamps the current time, then sets an
 * extra flag for the Strengthen or ChangeSessionId flow. The four overloads take the same flow as
 * either the general type or a method-specific type, so a change to one should be mirrored in the
 * others. closeVerifySecurityTimestamp writes 0 over that stamp.
 */
package tw.com.belveren.core.verify

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import java.util.Date
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.log.LogUtil

class VerifyUtil {

    companion object {

        fun startSmsRetriever(context: Context) {
            // Only success or failure is logged; no received message is handled here.
            val task: Task<Void> = SmsRetriever.getClient(context).startSmsRetriever()
            task.addOnSuccessListener { LogUtil.log("onSuccess") }
            task.addOnFailureListener { e ->
                LogUtil.log("onFailure")
                LogUtil.exceptionLog(e)
            }
        }

        /**
         * The Context is unused; the call goes straight to the PrefsDataSource object.
         */
        fun setVerifySecurityTimestamp(ctx: Context) {
            setVerifySecurityTimestamp(PrefsDataSource)
        }

        fun setVerifySecurityTimestamp(prefs: PrefsDataSource) {
            // Stores the current time in milliseconds since the epoch.
            prefs.setVerifySecurityTimestamp(Date().time)
        }

        fun setLoginVerifySecurity(prefs: PrefsDataSource) {
            prefs.setLoginVerifySecurity("1")
        }

        fun setChangeSessionIDVerifySecurity(prefs: PrefsDataSource) {
            prefs.setChangeSessionIDVerifySecurity("0")
        }

        /**
         * Example: with Strengthen it writes the current time and the login flag "1"; with Mature
         * only the timestamp changes.
         */
        fun setVerifySecurityStatus(prefs: PrefsDataSource, verifyType: VerifySecurityType) {
            setVerifySecurityTimestamp(prefs)
            when (verifyType) {
                VerifySecurityType.Strengthen ->
                    setLoginVerifySecurity(prefs)
                VerifySecurityType.ChangeSessionId ->
                    setChangeSessionIDVerifySecurity(prefs)
                else -> Unit
            }
        }

        fun setVerifySecurityStatus(prefs: PrefsDataSource, verifyType: VerifySecurityNumPwdType) {
            setVerifySecurityTimestamp(prefs)
            when (verifyType) {
                VerifySecurityNumPwdType.Strengthen ->
                    setLoginVerifySecurity(prefs)
                VerifySecurityNumPwdType.ChangeSessionId ->
                    setChangeSessionIDVerifySecurity(prefs)
                else -> Unit
            }
        }

        fun setVerifySecurityStatus(prefs: PrefsDataSource, verifyType: VerifySecurityPatternType) {
            setVerifySecurityTimestamp(prefs)
            when (verifyType) {
                VerifySecurityPatternType.Strengthen ->
                    setLoginVerifySecurity(prefs)
                VerifySecurityPatternType.ChangeSessionId ->
                    setChangeSessionIDVerifySecurity(prefs)
                else -> Unit
            }
        }

        /**
         * Only ChangeSessionId sets an extra flag here; every other biometric type writes just the
         * timestamp.
         */
        fun setVerifySecurityStatus(prefs: PrefsDataSource, verifyType: VerifySecurityBiometricType) {
            setVerifySecurityTimestamp(prefs)
            when (verifyType) {
                VerifySecurityBiometricType.ChangeSessionId ->
                    setChangeSessionIDVerifySecurity(prefs)
                else -> Unit
            }
        }

        fun closeVerifySecurityTimestamp(prefs: PrefsDataSource) {
            prefs.setVerifySecurityTimestamp(0)
        }
    }
}
