/*
 * Starts each security-password screen with its own start call and requires stopsAt to find
 * ApiServiceType.getUrl while the screen is built. The pattern flow is followed across two
 * screens. Setting up SetMatureSecurityPatternActivity starts VerifyOnlySecurityNumPwdActivity
 * with the Mature type. That check is backed out of with a cancelled result, and an OK result fed
 * back to the pattern screen moves it on to its own stop. The second test reads the shared counter
 * CheckShowSecurityVerification.securityVerifyingCount before the check screen opens, while it is
 * open, across a recreate and after it is destroyed.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.RegisterTestBase
import tw.com.belveren.core.register.view.RegisterSetSecurityPasswordActivity

/**
 * The security password, pattern and periodic re-verification. Every screen that checks or sets the password builds
 * its API process on create, which needs the server's address (ServerUrl.getByEnv, native); the number-password-only
 * check asks its presenter (canGoToVerify, native: no) and shows no page. The periodic check is scheduled through
 * JobServiceUtil.scheduleJob (native: nothing is scheduled), and asks only of a logged-in member (UserInfoUtil.isLoginStatus,
 * native: no).
 */
class SecurityTest : RegisterTestBase() {
    private val getUrl = "tw.com.belveren.core.api.ApiServiceType.getUrl"

    @Test
    fun securityScreensStopAtNativeBodiesPatternAsksThePasswordFirstPeriodicCheckIsNotScheduled() {
        val host = host()
        VerifySecurityActivity.startActivityForResult(host, 5, VerifySecurityType.Common)
        stopsAt(getUrl) { Robolectric.buildActivity(VerifySecurityActivity::class.java, started(VerifySecurityActivity::class.java)).setup() }
        RegisterSetSecurityPasswordActivity.startActivityForResult(host, 6)
        stopsAt(getUrl) { Robolectric.buildActivity(RegisterSetSecurityPasswordActivity::class.java, started(RegisterSetSecurityPasswordActivity::class.java)).setup() }
        ResetSecurityNumPwdActivity.startActivity(host)
        stopsAt(getUrl) { Robolectric.buildActivity(ResetSecurityNumPwdActivity::class.java, started(ResetSecurityNumPwdActivity::class.java)).setup() }
        ForgetSecurityPasswordActivity.startActivityForResult(host, 7)
        stopsAt(getUrl) { Robolectric.buildActivity(ForgetSecurityPasswordActivity::class.java, started(ForgetSecurityPasswordActivity::class.java)).setup() }

        // a new pattern (the personal-info page): the current number password is checked first
        SetMatureSecurityPatternActivity.startActivityForResult(host, 8)
        val pattern = Robolectric.buildActivity(SetMatureSecurityPatternActivity::class.java, started(SetMatureSecurityPatternActivity::class.java)).setup().get()
        // This intent was started during the pattern screen's setup, before any input was given.
        val ask = started(VerifyOnlySecurityNumPwdActivity::class.java)
        assertEquals(VerifySecurityNumPwdType.Mature, ask.getSerializableExtra(VerifyOnlySecurityNumPwdActivity.FIELD_VERIFY_TYPE))
        val check = Robolectric.buildActivity(VerifyOnlySecurityNumPwdActivity::class.java, ask).setup().get()
        assertTrue(check.supportFragmentManager.fragments.isEmpty())
        // a Mature check may be left (back): it ends cancelled
        check.onBackPressed()
        assertTrue(check.isFinishing)
        // The result code is read from the check's own shadow, which holds the value its setResult
        // left.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).resultCode)
        // once the password passes, the pattern page opens: its API process stops at the server's address
        stopsAt(getUrl) { shadowOf(pattern).receiveResult(ask, Activity.RESULT_OK, Intent()) }

        // the periodic re-verification
        VerifySecurityJobService.scheduleJob(app)
        // No job with id 1 is pending after scheduleJob, and the check on the next line reports no
        // need.
        assertNull((app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(1))
        assertFalse(CheckNeedSecurityVerification(PrefsDataSource).isNeed())
    }

    @Test
    fun aRotatedPasswordCheckCountsAsOpenUntilItEnds() {
        val open = CheckShowSecurityVerification.securityVerifyingCount
        // The starting value is read rather than assumed to be 0, since the counter lives on the
        // class and may carry a value left by an earlier test.
        val before = open.get()
        VerifyOnlySecurityNumPwdActivity.startActivityForResult(host(), 9, VerifySecurityNumPwdType.Mature)
        val check = Robolectric.buildActivity(VerifyOnlySecurityNumPwdActivity::class.java, started(VerifyOnlySecurityNumPwdActivity::class.java)).setup()
        // Setup adds exactly one; for example, a count of 0 becomes 1.
        assertEquals(before + 1, open.get())
        // a rotation recreates the screen, which stays open
        check.recreate()
        // recreate destroys and creates the screen again, yet the count stays at before + 1, so a
        // destroy that is part of a recreate is not counted as leaving.
        assertEquals(before + 1, open.get())
        // finish() before destroy marks the screen as finishing, so the destroy that follows
        // counts as its end and the count returns to before.
        check.get().finish()
        check.pause().stop().destroy()
        assertEquals(before, open.get())
    }
}
