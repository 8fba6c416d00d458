/*
 * scan() starts the app with a store's link, fills in the number of people, and presses agree. For
 * any count other than "0" it waits for the result view. The test checks that 0 and an overflowing
 * count are refused with a toast and no result. A known store gives the thank-you message and a
 * time; an unknown store gives the server's message and no time.
 */
package tw.com.eldevan.www.familymark.entryrecord

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest

/** A store's QR code (familymart://action.go/entryrecord?store=...) records the member's entry there. */
class EntryRecordActivityTest : StoreTest() {
    private fun scan(store: String, people: String): EntryRecordActivity {
        // start returns the screen the launcher opened for the link, which is built here so the
        // test can type into it.
        val activity = open(start(link("/entryrecord?store=$store"))!!, EntryRecordActivity::class.java)
        activity.findViewById<EditText>(R.id.edit_number_of_people).setText(people)
        activity.findViewById<View>(R.id.btn_agree).performClick()
        // A count of "0" is refused at once with a toast, so waiting for the result would time
        // out.
        if (people != "0") await("the record") { shown(activity, R.id.view_result) }
        return activity
    }

    private fun message(activity: EntryRecordActivity) = activity.findViewById<TextView>(R.id.tv_message).text.toString()

    @Test
    fun recordsTheEntryAtTheScannedStore() {
        // The entry is recorded for a logged-in member, whose log-in is stored directly.
        login()
        var activity = scan("011234", "0")
        assertEquals("請填寫正確同行人數(含本人)", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_result).visibility)
        // more people than a number holds: the same request to correct it, no crash
        val toasts = ShadowToast.shownToastCount()
        // 99999999999 is beyond an Int, whose largest value is 2147483647.
        activity.findViewById<EditText>(R.id.edit_number_of_people).setText("99999999999")
        activity.findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_result).visibility)

        activity = scan("011234", "2")
        assertEquals("您已完成實聯制登記 感謝您的配合", message(activity))
        // The time is shown as yyyy-MM-dd followed by anything.
        assertTrue(activity.findViewById<TextView>(R.id.tv_time).text.matches(Regex("Recorded at \\d{4}-\\d\\d-\\d\\d .*")))

        activity = scan("999999", "1")
        assertEquals("Unknown store 999999", message(activity))
        // A failed record leaves the time empty.
        assertEquals("", activity.findViewById<TextView>(R.id.tv_time).text.toString())
    }
}
