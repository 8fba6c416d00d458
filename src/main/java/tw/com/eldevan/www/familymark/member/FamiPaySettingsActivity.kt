/*
 * Hosts the payment settings menu for logged-in users and can jump straight to a submenu from a
 * deep link. checkUserState runs from onCreate, after a successful login result, and from
 * onNewIntent. When logged in, it reads the DEEP_LINK extra of the current intent and clicks the
 * matching row in code. When logged out, it starts LoginActivity, and any result other than a
 * login finishes the screen. onClick maps each row id to the screen it opens.
 */
package tw.com.eldevan.www.familymark.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.cathay.CathayDigitalCardActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.pay.BindCardEquityActivity
import tw.com.eldevan.www.familymark.pay.BindListActivity
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Request code for the login screen; within this file only onActivityResult compares against it.
 */
private const val REQUEST_CODE_LOGIN = 100

class FamiPaySettingsActivity : BaseActivity() {

    companion object {
        /**
         * Only "/pay/setting/cardmanager" and "/pay/setting/pwdmanager" lead anywhere. Any other
         * value, or no extra, leaves the menu showing.
         */
        const val EXTRA_KEY_DEEP_LINK = "DEEP_LINK"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_fami_pay_settings)

        setTab(findViewById<View>(R.id.view_tab_member))
        setTitle(this.resources.getString(R.string.fami_pay_settings))
        enableBack()

        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                // Running the check again after login means a deep link carried by the launching
                // intent is still followed.
                checkUserState()
            } else {
                finish()
            }
        }
    }

    /**
     * Any new intent delivered to this activity becomes its intent and re-runs the login check, so
     * the deep link it carries is the one followed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkUserState()
    }

    /**
     * Dispatches on the id of the clicked row. Unknown ids do nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.view_pay_pwd_settings -> {
                Utils.startActivity(
                    this,
                    Intent(this, FamiPayPwdSettingsActivity::class.java)
                )
            }
            R.id.view_cc_management -> {
                Utils.startActivity(
                    this,
                    Intent(this, BindListActivity::class.java)
                )
            }
            R.id.view_cathay_digital_card -> {
                Utils.startActivity(this, Intent(this, CathayDigitalCardActivity::class.java))
            }
            R.id.view_My_fami_pay_terms -> {
                // The terms screen is opened with "Read_only" set to true.
                Utils.startActivity(this, Intent(this, BindCardEquityActivity::class.java).apply {
                    putExtra("Read_only", true)
                })
            }
        }
    }

    /**
     * 檢查使用者狀態, 若未登入, 則進入登入流程
     */
    private fun checkUserState() {
        if (User.isLogin()) {
            // The intent read here is the one last passed to setIntent, so a deep link delivered
            // through onNewIntent replaces the original one.
            when (intent.getStringExtra(EXTRA_KEY_DEEP_LINK)) {
                "/pay/setting/cardmanager" -> {
                    // callOnClick runs whatever click handling the row has, so a deep link does
                    // the same as tapping the row.
                    findViewById<RelativeLayout>(R.id.view_cc_management).callOnClick()
                }
                "/pay/setting/pwdmanager" -> {
                    findViewById<RelativeLayout>(R.id.view_pay_pwd_settings).callOnClick()
                }
            }
        }
        else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                REQUEST_CODE_LOGIN
            )
        }
    }
}
