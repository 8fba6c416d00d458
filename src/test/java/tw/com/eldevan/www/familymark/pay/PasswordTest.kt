package tw.com.eldevan.www.familymark.pay

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.member.FamiPayPwdSettingsActivity
import tw.com.eldevan.www.familymark.member.FamiPaySettingsActivity

class PasswordTest : StoreTest() {

    /** FamiPay settings: change the password (the new one mistyped once), then turn on paying by fingerprint, which
     *  the pay screen then asks for (three tries, here the second succeeds). */
    @Test
    fun changePasswordThenPayByFingerprint() {
        login()
        // a phone with a fingerprint sensor, an enrolled finger and a secure lock screen
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)

        val settings = open<FamiPaySettingsActivity>()
        settings.findViewById<View>(R.id.view_pay_pwd_settings).performClick()
        val pwdSettings = next<FamiPayPwdSettingsActivity>()
        val switch = pwdSettings.findViewById<Switch>(R.id.switch1)
        await("the password type") { switch.isShown }
        assertFalse(switch.isChecked)

        pwdSettings.findViewById<View>(R.id.view_edit_pay_pwd).performClick()
        val edit = next<EditPayPwdActivity>()
        type(edit, "2580")
        await("the new password step") { edit.findViewById<TextView>(R.id.tv_type_pwd).text == edit.getString(R.string.please_type_new_pay_pwd) }
        type(edit, "1111")
        type(edit, "2222")
        commonDialog().run {
            assertEquals(edit.getString(R.string.pay_password_error), message())
            press(false)
        }
        type(edit, "1111")
        type(edit, "1111")
        await("saved") { shown(edit, R.id.view_result) }
        assertEquals("1111", payMember()["pwd"].asString)

        pwdSettings.findViewById<View>(R.id.view_touch_id).performClick()
        val touchIntent = started(EditPayPwdActivity::class.java)
        val touch = open(touchIntent, EditPayPwdActivity::class.java)
        type(touch, "1111")
        await("the fingerprint setting") { touch.isFinishing }
        shadowOf(pwdSettings).receiveResult(touchIntent, shadowOf(touch).resultCode, null)
        commonDialog().run {
            assertEquals(pwdSettings.getString(R.string.set_up), message())
            press(true)
        }
        await("the switch on") { switch.isShown && switch.isChecked }

        pwdSettings.findViewById<View>(R.id.view_tab_pay).performClick()
        val pay = next<PayBarcodeActivity>()
        commonDialog().run { assertEquals(pay.getString(R.string.check_fingerprint) + "(1/3)", message()) }
        sensor.authenticationFails()
        commonDialog().run { assertEquals(pay.getString(R.string.check_fingerprint) + "(2/3)", message()) }
        sensor.authenticationSucceeds()
        await("the barcodes") { shown(pay, R.id.view_pay) }
        assertTrue(texts(pay.findViewById(R.id.viewPager)).any { it.startsWith("PC") })
    }

    /** With the pay server out of reach, checking the current password and saving a new one each say so (and close
     *  the screen) instead of leaving the four digits typed. */
    @Test
    fun anUnreachablePayServerIsToldOnThePasswordScreen() {
        login()
        val save = open<EditPayPwdActivity>()
        type(save, "2580")
        await("the new password step") { save.findViewById<TextView>(R.id.tv_type_pwd).text == save.getString(R.string.please_type_new_pay_pwd) }
        type(save, "1111")
        server.stop()
        type(save, "1111")
        val told = { screen: EditPayPwdActivity ->
            commonDialog().run {
                assertEquals(screen.getString(R.string.network_error), message())
                press(true)
            }
            assertTrue(screen.isFinishing)
        }
        told(save)
        val check = open<EditPayPwdActivity>()
        type(check, "2580")
        told(check)
    }
}
