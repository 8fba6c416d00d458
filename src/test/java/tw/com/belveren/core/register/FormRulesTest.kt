/*
 * Tests the field rules behind the identity and password forms against the patterns in the bundled
 * configuration. It also tests CheckAuthAutofillUtil's identity date checks against the current
 * time. The bundled XML is parsed into an AppConfigHelper, and FieldCheckUtil gets its patterns
 * and hints from it through a small RegExpFactory, so the checks run the app's own patterns. Dates
 * are built in the util's own format relative to now, so the limits move with the clock.
 */
package tw.com.belveren.core.register

import android.text.format.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigBackupUtil
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper
import tw.com.belveren.core.util.XmlUtil
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The checks the identity and password forms rest on. The app reads its field patterns through native bodies
 * (AppConfigHelper.getDocumentFromPrefs, AppConfigBackupUtil.getDocument); here they come from the bundled configuration.
 */
@RunWith(RobolectricTestRunner::class)
class FormRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so the bundled file is read and parsed once per
     * test; if it cannot be read, every test here fails.
     */
    private val bundled = AppConfigHelper(XmlUtil.parse(AppConfigBackupUtil.getInputStream(app)), app)
    /**
     * Each pattern id is looked up in the bundled configuration, and its hint text is looked up by
     * the same id.
     */
    private val fields = FieldCheckUtil(object : RegExpFactory {
        override fun getRegex(id: String) = bundled.getRegExp(id)
        override fun getRegexHint(id: String) = bundled.getText(id)
    })

    @Test
    fun idNumberAndCellphone() {
        assertTrue(fields.check(FieldType.IdentityNumber, "A123456789"))
        assertTrue(fields.check(FieldType.IdentityNumber, "F234567890"))
        // A second digit of 3, a lower-case first letter and nine characters are each refused.
        assertFalse(fields.check(FieldType.IdentityNumber, "A323456789"))
        assertFalse(fields.check(FieldType.IdentityNumber, "a123456789"))
        assertFalse(fields.check(FieldType.IdentityNumber, "A12345678"))
        // An empty value passes when the field is marked optional.
        assertTrue(fields.check(FieldType.IdentityNumber, "", isOptional = true))
        assertTrue(fields.check(FieldType.Cellphone, "0912345678"))
        assertFalse(fields.check(FieldType.Cellphone, "0812345678"))
    }

    @Test
    fun securityPasswordIsSixDigitsNotARunNorOneDigit() {
        // errorType is null for an accepted password; the numbers below are the failure kinds as
        // this test pins them.
        fun error(pwd: String) = fields.checkWithRtnErr(FieldType.SecurityPassword, pwd).errorType
        assertEquals(null, error("135790"))
        assertEquals(null, error("987654"))
        // Kind 1: five digits, or a letter among six, so not six digits.
        assertEquals(1, error("13579"))
        assertEquals(1, error("12a456"))
        // Kind 2: an ascending run, all six digits or only the first four as in 123490; the
        // descending 987654 above passes.
        assertEquals(2, error("123456"))
        assertEquals(2, error("123490"))
        // Kind 3: one digit repeated, all six times or four times as in 777790.
        assertEquals(3, error("111111"))
        assertEquals(3, error("777790"))
    }

    @Test
    fun identityDates() {
        val day = SimpleDateFormat(CheckAuthAutofillUtil.DATE_FORMAT_TEXT, Locale.TAIWAN)
        // Gives today less the given number of years, in the util's date format.
        fun ago(years: Int) = day.format(Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.time)
        val now = System.currentTimeMillis()
        // A day past the month's end and a day with a non-digit are both refused.
        assertFalse(CheckAuthAutofillUtil.isDate("2023/02/30"))
        assertFalse(CheckAuthAutofillUtil.isDate("2023/2/3x"))
        // a birthday: from 1912/01/01 (ROC year 1) to seven years ago
        assertTrue(CheckAuthAutofillUtil.checkBirthDayGeneral("1990/05/17", now, app))
        // Eight years ago passes and six years ago fails, so the birthday limit lies between them.
        assertTrue(CheckAuthAutofillUtil.checkBirthDayGeneral(ago(8), now, app))
        assertFalse(CheckAuthAutofillUtil.checkBirthDayGeneral(ago(6), now, app))
        assertFalse(CheckAuthAutofillUtil.checkBirthDayGeneral("1911/12/31", now, app))
        // an ID card's issue date: from 2005/12/21 to now; a residence permit's: until a year ago, not expired
        assertTrue(CheckAuthAutofillUtil.checkIssueDate("2010/01/05", now))
        // The day before the earliest allowed issue date is refused, and so is a date two days
        // ahead.
        assertFalse(CheckAuthAutofillUtil.checkIssueDate("2005/12/20", now))
        assertFalse(CheckAuthAutofillUtil.checkIssueDate(day.format(now + DateUtils.DAY_IN_MILLIS * 2), now))
        assertTrue(CheckAuthAutofillUtil.checkUniformIssueDate(ago(2), now))
        // A residence permit issued today is refused, while one issued two years ago passes.
        assertFalse(CheckAuthAutofillUtil.checkUniformIssueDate(ago(0), now))
        assertTrue(CheckAuthAutofillUtil.checkUniformExpireDate(day.format(now + DateUtils.DAY_IN_MILLIS * 2), now))
        assertFalse(CheckAuthAutofillUtil.checkUniformExpireDate(ago(1), now))
        assertTrue(CheckAuthAutofillUtil.checkUniformType(2))
        assertFalse(CheckAuthAutofillUtil.checkUniformType(3))
    }
}
