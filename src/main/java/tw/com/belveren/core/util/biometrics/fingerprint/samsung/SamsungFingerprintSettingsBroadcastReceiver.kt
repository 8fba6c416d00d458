/*
 * Forwards fingerprint added, removed and reset broadcasts to a
 * SamsungFingerprintSettingsListener, passing along the finger index from the intent extras.
 * SamsungFingerprintHelper registers it for exactly these three actions and hands it back to the
 * caller for unregistering.
 */
package tw.com.belveren.core.util.biometrics.fingerprint.samsung

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class SamsungFingerprintSettingsBroadcastReceiver(
    private val listener: SamsungFingerprintSettingsListener
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras default to -1, so the listener receives -1 when an intent carries no
        // index. The type value is only logged.
        val type = intent.getIntExtra("type", -1)
        val index = intent.getIntExtra("index", -1)

        // Actions other than the three are ignored.
        when (intent.action) {
            "com.samsung.android.intent.action.FINGERPRINT_ADDED" -> {
                logger.log("onReceive. Fingerprint added. type = $type, index = $index")
                listener.onFingerprintIsAdded(index)
            }

            "com.samsung.android.intent.action.FINGERPRINT_REMOVED" -> {
                logger.log("onReceive. FINGERPRINT_REMOVED. type = $type, index = $index")
                listener.onFingerprintIsRemoved(index)
            }

            "com.samsung.android.intent.action.FINGERPRINT_RESET" -> {
                logger.log("onReceive. FINGERPRINT_RESET")
                listener.onAllFingerprintsAreRemoved()
            }
        }
    }

    /**
     * Initialized at construction even though it appears after onReceive, so it is ready before
     * any broadcast arrives.
     */
    private val logger = Logger(LogUtil.genTag(this))
}
