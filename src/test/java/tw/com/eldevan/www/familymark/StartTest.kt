package tw.com.eldevan.www.familymark

import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.eldevan.www.familymark.main.MainActivity

class StartTest : StoreTest() {
    @Test
    fun startReachesHomeWithServerContent() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        com.squareup.picasso.Picasso.get().isLoggingEnabled = true
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        await("welcome done") { welcome.isFinishing }
        val next = nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val home = open(next, MainActivity::class.java)
        await("home texts") { texts(home.window.decorView).contains("Store hours over the holidays") }
        Thread.sleep(3000)
        await("x") { true }
        val root = home.window.decorView
        val ivs = ArrayList<android.view.View>()
        root.findViewsWithText(ivs, "", 0)
        fun walk(v: android.view.View) { if (v is ImageView && v.id != android.view.View.NO_ID) println(v.resources.getResourceEntryName(v.id) + " " + v.drawable); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root)
        println(texts(root))
    }
}
