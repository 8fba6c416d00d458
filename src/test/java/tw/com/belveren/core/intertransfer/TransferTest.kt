/*
 * Checks the transfer flow from two doors, following each until it stops. One is the host app's
 * BelveRenManager.goToTransfer with its bank code, account, amount and note; the other is the
 * SDK's own BelverenFunctionEntry calls. The transfer screen itself is then opened from the host
 * through MoneyTestBase, so it is built from the Intent its start call fired.
 */
package tw.com.belveren.core.intertransfer

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.belveren.core.R
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.manager.CallbackFunction
import tw.com.belveren.core.payment.MoneyTestBase

/** Transfer and receive: the host's goToTransfer with its input checks, the SDK's entries and the transfer screen. */
class TransferTest : MoneyTestBase() {
    /**
     * A plain AppCompatActivity takes the host app's place; the SDK theme goes on before setup so
     * that any SDK views it shows can inflate.
     */
    private fun appHost() = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.belveren_sdk_theme) }.setup().get()

    @Test
    fun transferInputIsCheckedThenTheTransferScreenStopsAtTheServerUrl() {
        // Any answer fails the test: the call is expected to stop before it reports back to the
        // host.
        val noAnswer = object : CallbackFunction<String> { override fun callback(callbackData: String) = fail("answered $callbackData") }
        // the bank code must be in the bundled list, which is read for the environment EnvPermissions.init (native) gives:
        // the list is empty, so even a listed code is refused, and the refusal (BANK_CODE_NOT_EXIST) is written by
        // BaseSDKApiResponse.toJsonString (native)
        stopsAt("tw.com.belveren.core.manager.model.BaseSDKApiResponse.toJsonString") {
            BelveRenManager.goToTransfer(appHost(), "004", "1234567890123456", 100.0, "rent", noAnswer)
        }

        // the SDK's own entries check the feature switches first (native)
        stopsAt("tw.com.belveren.core.config.dynamic.SystemFeatureSwitch.loadConfig") { BelverenFunctionEntry.goToTransfer(host()) }
        stopsAt("tw.com.belveren.core.config.dynamic.SystemFeatureSwitch.loadConfig") { BelverenFunctionEntry.goToTransferQRcode(host()) }
        // the transfer screen (mode 998, as the launch page opens it): its form's repository
        opensAndStopsAt(InterTransActivity::class.java, SERVER_URL) { InterTransActivity.startActivity(it, 998) }
    }
}
