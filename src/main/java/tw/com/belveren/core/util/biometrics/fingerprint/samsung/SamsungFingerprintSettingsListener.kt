/*
 * Callbacks for changes to enrolled fingerprints; the index names the finger concerned.
 */
package tw.com.belveren.core.util.biometrics.fingerprint.samsung

/** Told when the device's enrolled fingerprints change. */
interface SamsungFingerprintSettingsListener {
    fun onAllFingerprintsAreRemoved()
    fun onFingerprintIsRemoved(fingerIndex: Int)
    fun onFingerprintIsAdded(fingerIndex: Int)
}
