package tw.com.belveren.core.register

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.belveren.core.R
import tw.com.belveren.core.config.CameraxConfigFactory
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.CallbackFunction
import tw.com.belveren.core.register.view.NextStepPageActivity
import tw.com.belveren.core.register.view.UserCompetenceActivity
import tw.com.belveren.core.upgrade.view.UserUpgradeActivity
import tw.com.belveren.core.util.LaunchUtil
import tw.com.belveren.core.util.nationality.NationalityActivity
import tw.com.belveren.core.util.photo.fragment.PhotoSelectDialogFragment
import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxType
import tw.com.lanrifen.camera.view.CameraxActivity

/**
 * Identity verification and member upgrade. verifyIdentity asks UserInfoUtil.isLoginStatus (native: not logged in), so
 * it answers NOT_LOGGED_IN at once, as JSON written by ResVerifyIdentityJsonAdapter.toJson (native: empty). The
 * screens it would reach stop at the app configuration or the stored verification status, both native.
 */
class IdentityTest : RegisterTestBase() {
    @Test
    fun verifyIdentityAnswersAtOnceAndTheIdentityScreensStopAtNativeBodies() {
        val host = host()
        val answers = ArrayList<String>()
        BelveRenManager.verifyIdentity(host, object : CallbackFunction<String> {
            override fun callback(callbackData: String) { answers += callbackData }
        })
        await("the answer") { answers.isNotEmpty() }
        assertEquals(listOf(""), answers)
        assertNull(shadowOf(app).nextStartedActivity)

        // as LaunchSdkActivity goes on for a logged-in member: the next-step dispatch reads the app configuration
        NextStepPageActivity.startActivityByLaunchReqCode(host, LaunchUtil.creadtVerifyIdentityLaunchData(), true)
        val next = started(NextStepPageActivity::class.java)
        assertEquals(true, next.getBooleanExtra(NextStepPageActivity.FIELD_VERIFY_SECURITY_COMMON_LAUNCH, false))
        stopsAt("tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper\$Companion.getDocumentFromPrefs") {
            Robolectric.buildActivity(NextStepPageActivity::class.java, next).setup()
        }
        // the competence screen opens the page of the stored verification step
        stopsAt("tw.com.belveren.core.user.UserInfoUtil\$Companion.getCheckVerifyStatus") {
            Robolectric.buildActivity(UserCompetenceActivity::class.java, Intent(app, UserCompetenceActivity::class.java)).setup()
        }
        // the upgrade screen's presenter (init, setBundle) is empty in the tree: it shows no page
        val upgrade = Robolectric.buildActivity(UserUpgradeActivity::class.java, Intent(app, UserUpgradeActivity::class.java)).setup().get()
        assertTrue(upgrade.supportFragmentManager.fragments.isEmpty())
        // ID photos: the camera screen as the identity page opens it; CameraxPresenter.init (native) would show its page
        CameraxActivity.onStartActivityForResult(host, 10003, CameraxConfigFactory.createIDCard(host))
        val camera = started(CameraxActivity::class.java)
        assertEquals(CameraxType.ID_CARD, (camera.getSerializableExtra("field_config") as CameraxConfig).cameraxType)
        assertTrue(Robolectric.buildActivity(CameraxActivity::class.java, camera).setup().get().supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun nationalityPickerListsAndSearchesByName() {
        // as the foreigner's identity page opens it
        val page = Fragment()
        val foreigner = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.belveren_sdk_theme) }.setup().get()
        foreigner.supportFragmentManager.beginTransaction().add(page, "foreigner").commitNow()
        NationalityActivity.startActivityForResult(page, 10002)
        val picker = Robolectric.buildActivity(NationalityActivity::class.java, started(NationalityActivity::class.java)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.nationality_recyclerview)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText).text.toString() }
        await("the list") { rows().size == 4 }
        assertEquals("1 Japan", rows()[0])
        picker.findViewById<EditText>(R.id.searchEdit).setText("am")
        await("the search") { rows() == listOf("4 Vietnam") }
        // a code is no name: nothing found
        picker.findViewById<EditText>(R.id.searchEdit).setText("4")
        await("no rows") { rows().isEmpty() }
        picker.findViewById<EditText>(R.id.searchEdit).setText("")
        await("all rows") { rows().size == 4 }
        // a row's tap goes to its binding's click callback, a native body: the choice is not handed back
        list.getChildAt(1).performClick()
        assertFalse(picker.isFinishing)
    }

    @Test
    fun aPhotoChoiceOpenWhileTheScreenTurnsIsShownAgain() {
        // as the document upload page shows it, here on the upgrade screen
        val screen = Robolectric.buildActivity(UserUpgradeActivity::class.java, Intent(app, UserUpgradeActivity::class.java)).setup()
        PhotoSelectDialogFragment.newInstance().apply { setDialogFragmentOnClickListener({}, {}) }
            .show(screen.get().supportFragmentManager, PhotoSelectDialogFragment.FRAGMENT_TAG_NAME)
        fun choice() = screen.get().supportFragmentManager.findFragmentByTag(PhotoSelectDialogFragment.FRAGMENT_TAG_NAME) as PhotoSelectDialogFragment?
        await("the choice") { choice()?.isResumed == true }
        // the turned screen shows it again (its rows' taps go to the binding's native click callback)
        screen.recreate()
        await("the choice again") { choice()?.dialog?.isShowing == true }
    }
}
