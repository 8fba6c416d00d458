/*
 * Shows the "other" settings screen, where a single click handler either logs the user out or
 * sends them to log in, based on User.isLogin().
 */
package tw.com.eldevan.www.familymark.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

class OtherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_other)
        setTitle(getString(R.string.other))
        enableBack()
    }

    /**
     * Only the dialog's positive button calls User.setLogout(), after showing the success toast.
     * Because the dialog is not cancelable, it closes only through one of its two buttons.
     */
    fun onClick(view: View) {
        if(User.isLogin()){
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.setting_logout_title))
                .setMessage(getString(R.string.setting_logout_msg))
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    Toast.makeText(this, R.string.setting_logout_success, Toast.LENGTH_SHORT).show()
                    User.setLogout()
                }
                .setNegativeButton(android.R.string.no, null)
                .setCancelable(false)
                .show()
        } else {
            // When logged out, LoginActivity is opened through Utils.startActivity without waiting
            // for a result, so this screen does nothing when the user returns.
            Utils.startActivity(this, Intent(this, LoginActivity::class.java))
        }
    }
}
