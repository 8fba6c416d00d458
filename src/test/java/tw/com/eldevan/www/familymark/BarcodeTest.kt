/*
 * Checks the member barcode screen. From the home top bar it needs a log-in, then shows the code
 * as text and as an image, and ZXing must decode the image back to BARCODE. A widget placed
 * afterwards shows the same code. Destroying a second barcode screen must leave the first one's
 * background bitmap drawable. Leaving the log-in screen by Back must close the barcode screen.
 */
package tw.com.eldevan.www.familymark

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity

/** The member barcode: logged out it asks for the log-in first, then shows the member's code as a barcode. */
class BarcodeTest : StoreTest() {
    /**
     * Copies the bitmap's pixels row by row (the stride equals the width) into a luminance source
     * and binarizes it, then lets MultiFormatReader try every format it supports. When no code is
     * found, decode throws and the test fails instead of getting a wrong string.
     */
    private fun read(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun barcodeFromTheTopBarAfterLogInAndOnTheWidget() {
        val home = open(start()!!, MainActivity::class.java)
        home.findViewById<View>(R.id.view_member_barcode).performClick()
        // The click only starts the barcode screen. open() builds it from the started intent, and
        // logInFor() completes the log-in it asks for before the text is read.
        val barcode = open(nextStarted()!!, MemberBarcodeActivity::class.java)
        logInFor(barcode)
        assertEquals(BARCODE, barcode.findViewById<TextView>(R.id.tv_barcode).text.toString())
        assertEquals(BARCODE, read((barcode.findViewById<ImageView>(R.id.iv_barcode).drawable as BitmapDrawable).bitmap))
        // the home-screen widget, placed now, shows it too
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget runs MyAppWidgetProvider for a new widget id with layout_widget. getViewFor
        // returns the inflated views, so their texts can be read.
        val view = widgets.getViewFor(widgets.createWidget(MyAppWidgetProvider::class.java, R.layout.layout_widget))
        assertEquals(BARCODE, view.findViewById<TextView>(R.id.tv_barcode).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<android.view.View>(R.id.layout_barcode_login).visibility)
    }

    @Test
    fun aSecondBarcodeScreenClosedLeavesTheFirstOneDrawable() {
        login()
        // The screenshot is handed to the class before either screen exists, so both screens take
        // their background from it. That is why the second screen's teardown could affect the
        // first.
        MemberBarcodeActivity.setScreenShot(Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888))
        val first = open<MemberBarcodeActivity>()
        // a /member/barcode link opens another over it, which is closed
        Robolectric.buildActivity(MemberBarcodeActivity::class.java).setup().pause().stop().destroy()
        // the first still draws its background: it must not have been recycled
        assertFalse((first.findViewById<ImageView>(R.id.iv_bg).drawable as BitmapDrawable).bitmap.isRecycled)
    }

    @Test
    fun barcodeClosesWhenTheLogInIsLeft() {
        start()
        val barcode = open<MemberBarcodeActivity>()
        // Logged out, the barcode screen starts LoginActivity for a result. That request's intent
        // is used both to build the log-in screen and to deliver its result back.
        val login = shadowOf(barcode).nextStartedActivityForResult
        val left = open(login.intent, LoginActivity::class.java)
        // Back sets the log-in screen's result code. receiveResult hands that code to the barcode
        // screen, which must then be finishing.
        left.onBackPressed()
        shadowOf(barcode).receiveResult(login.intent, shadowOf(left).resultCode, null)
        assertTrue(barcode.isFinishing)
    }
}
