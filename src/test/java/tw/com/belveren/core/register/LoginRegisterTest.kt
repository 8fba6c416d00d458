/*
 * Follows the store app's entrance and the log-in screens up to where each run ends, passing
 * stopsAt one of two frame names kept as fields. The first test calls the entrance twice on one
 * host. The first call shows a dialog whose right-hand button carries it on; the second call shows
 * none, so the read prompt is remembered between calls. The second test starts LaunchSdkActivity
 * with LaunchUtil's data, then builds LoginRegisterActivity and calls its page methods one by one,
 * each expected to end at its own frame.
 */
package tw.com.belveren.core.register

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tw.com.belveren.core.R
import tw.com.belveren.core.internal.LaunchSdkActivity
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.register.view.LoginRegisterActivity
import tw.com.belveren.core.util.LaunchUtil
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.launch.LaunchType
import tw.com.belveren.core.verify.SMSType
import tw.com.eldevan.www.familymark.util.BelveRenUtils

/**
 * Log-in and registration, from the store app's entrance: the antivirus prompt (once), then the root and USB-debugging
 * check, whose EnvPermissions.init is a native body: LaunchSdkActivity is not reached that way. LaunchSdkActivity itself
 * (and the log-in pages) need the server's address from ServerUrl.getByEnv, a native body, before any request.
 */
class LoginRegisterTest : RegisterTestBase() {
    /**
     * Frame names are written as class name, a dot, then the method name, which is the form
     * stopsAt compares with each stack element.
     */
    private val getUrl = "tw.com.belveren.core.api.ApiServiceType.getUrl"
    private val envInit = "tw.com.belveren.core.env.EnvPermissions.init"

    @Test
    fun entranceAsksAboutAntivirusOnceThenStopsAtTheRootCheck() {
        val host = host()
        BelveRenUtils.entrance(host, EntranceType.Default, null)
        // The dialog may be shown from posted work, so the test runs the looper until a dialog is
        // showing.
        await("the prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.belveren_sdk_prompt_install_antivirus_software),
            prompt.findViewById<TextView>(R.id.message).text.toString())
        // The right-hand button is the one that takes the entrance on to the root check.
        stopsAt(envInit) { prompt.findViewById<android.view.View>(R.id.layout_right).performClick() }

        // the prompt was read: the next entrance goes straight to the check
        ShadowDialog.reset()
        stopsAt(envInit) { BelveRenUtils.entrance(host, EntranceType.Payment, null) }
        // reset() above cleared the latest dialog, so a null here means the second entrance showed
        // no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun launchAndLogInScreensStopAtTheServerAddress() {
        // as the entrance would go on: LaunchSdkActivity, then (after its handshake) LoginRegisterActivity
        val launchData = LaunchUtil.creadtLaunchData(EntranceType.Default)
        val host = host()
        BelveRenManager.launchSdk(host, launchData)
        val launch = started(LaunchSdkActivity::class.java)
        // The Default entrance type arrives as LaunchType.Default inside the serialized LaunchData
        // extra.
        assertEquals(LaunchType.Default, (launch.getSerializableExtra(LaunchSdkActivity.FIELD_LAUNCH_DATA) as LaunchData).launchType)
        stopsAt(getUrl) { Robolectric.buildActivity(LaunchSdkActivity::class.java, launch).setup() }

        // The call returns false here and still starts the screen, which the next line takes from
        // the started intents.
        assertEquals(false, LoginRegisterActivity.startActivityByLaunchReqCode(host, launchData, 0))
        val screen = Robolectric.buildActivity(LoginRegisterActivity::class.java, started(LoginRegisterActivity::class.java)).setup().get()
        // LoginRegisterPresenter.init (native) would show the introduction or the log-in page
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())
        // the pages: the log-in page's cellphone check needs the app configuration (AppConfigHelper.getDocumentFromPrefs,
        // native); the terms list and the SMS page (before the SMS Retriever) need the server's address
        stopsAt("tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper\$Companion.getDocumentFromPrefs") { screen.onPageLogin() }
        stopsAt(getUrl) { screen.onPageTermsList("0912345678") }
        stopsAt(getUrl) { screen.onPageSMSVerify(SMSType.REGISTER, "0912345678", "123456", null) }
    }
}
