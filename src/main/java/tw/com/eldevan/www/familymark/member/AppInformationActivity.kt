/*
 * Shows app version, device model, OS release, device ID and the stored FCM token, and keeps a
 * hidden panel that a touch gesture reveals. dispatchTouchEvent sees every touch before the views
 * do. An event carrying five pointers arms mPoint5, the next ACTION_UP turns it into one counted
 * tap, and the fifth counted tap toggles the panel. A one-second Timer, started only while the
 * panel is hidden, clears the count if the taps come too slowly.
 */
package tw.com.eldevan.www.familymark.member

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Timer
import java.util.TimerTask

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.util.Utils

class AppInformationActivity : BaseActivity() {

    /**
     * Set by any event with exactly five pointers and cleared by the next ACTION_UP, so one
     * five-finger tap counts once however many move events it produces.
     */
    private var mPoint5 = false
    /**
     * Counted five-finger taps. Reaching 5 toggles the panel, and a release not preceded by a
     * five-pointer event resets it to 0.
     */
    private var mCount = 0
    /**
     * Non-null only while the one-second window runs; its task sets it back to null and zeroes
     * mCount.
     */
    private var mTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFamilyActivityView(R.layout.activity_app_information)
        setTitle(getString(R.string.app_information))
        enableBack()

        //版本號
        findViewById<TextView>(R.id.tv_version).text = String.format(
            getString(R.string.current_version),
            "Version:7.99.321" + ""
        )
        //手機型號
        findViewById<TextView>(R.id.tv_mobile_model).text = String.format(
            getString(R.string.current_mobile),
            Build.MODEL
        )
        //手機的系統版本
        findViewById<TextView>(R.id.tv_system_version).text = String.format(
            getString(R.string.current_mobile_system_version),
            Build.VERSION.RELEASE
        )
        findViewById<TextView>(R.id.tv_device_id).text = String.format(
            getString(R.string.device_id),
            Utils.getDeviceId()
        )
        // Read from shared preferences with "" as default, so the field stays blank when no token
        // has been stored.
        findViewById<TextView>(R.id.tv_fcm_token).text = Utils.getSharedPreferValue("FIREBASE_TOKEN", "") as String
    }

    // 五指點擊五次後切換隱藏的除錯資訊, 顯示時分享裝置 ID 與 FCM token
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_UP arrives when the last finger lifts, so the five-pointer events and the final
        // release are handled in separate branches.
        if (ev != null && ev.pointerCount == 5) {
            mPoint5 = true
            if (mTimer == null) {
                if (findViewById<RelativeLayout>(R.id.view_hide).visibility == View.GONE) {
                    // The window starts at the first five-finger touch, and only while the panel
                    // is hidden. Five taps finished within 1000 ms show the panel; slower taps are
                    // lost when the task zeroes mCount. While the panel is visible no window is
                    // started, so hiding it has no time limit.
                    mTimer = Timer()
                    mTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            mTimer = null
                            mCount = 0
                        }
                    }, 1000)
                }
            }
        } else if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            if (mPoint5) {
                mPoint5 = false
                mCount++
                if (mCount == 5) {
                    // Cancelling here keeps the pending task from zeroing the count later, and
                    // lets the next gesture start a fresh window.
                    mTimer?.purge()
                    mTimer?.cancel()
                    mTimer = null
                    mCount = 0
                    findViewById<RelativeLayout>(R.id.view_hide).visibility =
                        if (findViewById<RelativeLayout>(R.id.view_hide).visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    // Sharing happens only on the change to visible; the same gesture while the
                    // panel is shown just hides it.
                    if (findViewById<RelativeLayout>(R.id.view_hide).visibility == View.VISIBLE) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        // The shared text is the device ID line, a newline, then the token title
                        // and the token, all read back from the on-screen TextViews.
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "${findViewById<TextView>(R.id.tv_device_id).text}\n${findViewById<TextView>(R.id.tv_fcm_token_title).text}${findViewById<TextView>(R.id.tv_fcm_token).text}"
                        )
                        Utils.startActivity(this, Intent.createChooser(intent, "FamilyDebug"))
                    }
                }
            } else {
                mCount = 0
            }
        }
        // The event is always passed on, so the gesture never blocks normal touch handling.
        return super.dispatchTouchEvent(ev)
    }

}
