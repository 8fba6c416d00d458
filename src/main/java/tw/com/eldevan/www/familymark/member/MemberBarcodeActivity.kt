/*
 * Shows the member barcode full screen. When logged in, it sets brightness to full, puts the
 * shared screenshot behind, and draws the member code as a CODE_128 image. When logged out, it
 * asks for login first and closes if that fails. mOpenCount counts live instances, so the shared
 * screenshot is recycled only when the last one is destroyed.
 */
package tw.com.eldevan.www.familymark.member

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.zxing.BarcodeFormat

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.Barcode
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

class MemberBarcodeActivity : Activity() {

    private val REQUEST_CODE_LOGIN = 100

    companion object {
        /**
         * This is shared by every instance. Set it before launching so it shows as the background;
         * it is recycled when the last open instance is destroyed.
         */
        private var mScreenShot: Bitmap? = null
        /**
         * Raised in onCreate, lowered in onDestroy, and never left below 0.
         */
        private var mOpenCount = 0
        public fun setScreenShot(bitmap: Bitmap) {
            mScreenShot = bitmap
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_member_barcode)
        mOpenCount++

        checkUserState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With two instances open, destroying the first leaves the count at 1 and keeps the
        // bitmap; destroying the second brings it to 0 and recycles it.
        mOpenCount--
        if (mOpenCount <= 0) {
            mOpenCount = 0
            mScreenShot?.recycle()
            mScreenShot = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            // A successful login draws the barcode. Any other result for this code closes the
            // screen.
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                setBarcode()
            } else {
                finish()
            }
        }
    }

    /**
     * Any click routed to this handler closes the screen.
     */
    fun onClick(view: View) {
        finish()
    }

    /**
     * 檢查使用者狀態, 若未登入, 則進入登入流程
     */
    private fun checkUserState() {
        if (User.isLogin()) {
            setBarcode()
        } else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                REQUEST_CODE_LOGIN
            )
        }
    }

    /**
     * 亮度, 設定bar code
     */
    private fun setBarcode() {

        Utils.brightness(this, 1.0f)

        // A null screenshot leaves the background image empty.
        findViewById<ImageView>(R.id.iv_bg).setImageBitmap(mScreenShot)

        val code = User.getBarcode()

        findViewById<TextView>(R.id.tv_barcode).text = code

        // The member code is drawn as a 600 by 300 CODE_128 bitmap by Barcode.encodeAsBitmap.
        val bitmap = Barcode.encodeAsBitmap(code, BarcodeFormat.CODE_128, 600, 300)
        findViewById<ImageView>(R.id.iv_barcode).setImageBitmap(bitmap)
    }

}
