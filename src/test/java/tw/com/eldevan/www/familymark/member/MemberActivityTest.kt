package tw.com.eldevan.www.familymark.member

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StandIn

@RunWith(RobolectricTestRunner::class)
class MemberActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent = Intent(app, MemberActivity::class.java)): MemberActivity {
        val activity = Robolectric.buildActivity(MemberActivity::class.java, intent).setup().get()
        StandIn.waitFor { activity.findViewById<View>(R.id.text_point).visibility == View.VISIBLE }
        return activity
    }

    private fun next(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun showsTheMembersFiguresAndOpensTheRowsTheLayoutWires() {
        StandIn.login()
        val activity = open()
        assertEquals("1280", activity.findViewById<TextView>(R.id.text_point).text.toString())
        assertEquals("450", activity.findViewById<TextView>(R.id.text_price).text.toString())
        val products = activity.findViewById<View>(R.id.view_member_products)
        assertEquals("2", products.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_login).visibility)

        while (next() != null) Unit
        activity.findViewById<View>(R.id.view_elec_tkt_binding).performClick()
        assertEquals(ElecTktBindingActivity::class.java.name, next())
        activity.findViewById<View>(R.id.view_point_card).performClick()
        assertEquals(tw.com.eldevan.www.familymark.point.PointCardActivity::class.java.name, next())
        activity.findViewById<View>(R.id.view_member_data_edit).performClick()
        assertEquals(MemberEditActivity::class.java.name, next())
        products.performClick()
        assertEquals(tw.com.eldevan.www.familymark.preorder.PreorderActivity::class.java.name, next())
    }
}
