/*
 * Lets a logged-in user submit an entry record for a store whose id arrives in the launching
 * intent under STORE_ID. If the user is not logged in, onCreate starts LoginActivity for a result,
 * and onActivityResult either builds the UI after a successful login or closes the screen. setUI
 * highlights the store title, checks the entered head count and sends it through
 * FamilyAPI.entryRecord. Success, an error reply and a network failure all end in showResult,
 * which reveals the result panel.
 */
package tw.com.eldevan.www.familymark.entryrecord

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import retrofit2.Call
import retrofit2.Response
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.EntryRecordResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.User

class EntryRecordActivity : BaseActivity() {

    /**
     * Matches only digit strings, but an empty string also matches, so the click handler checks
     * for empty input separately.
     */
    private val regex = "^[0-9]*$".toRegex()
    companion object{
        // Used as the request code for the login round trip, so onActivityResult can tell that
        // result apart.
        const val REQUEST_CODE_LOGIN_WITH_ENTRY_RECORD = 2516
        const val STORE_ID = "store_Id"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_entry_record)
        setTitle("防疫實聯登記表")
        var v = findViewById<View>(grasea.familife.R.id.view_tab_home)
        setTab(v)
        enableBack()

        if(User.isLogin()){
            setUI()
        }else{
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN_WITH_ENTRY_RECORD)
        }

    }

    private fun setUI() {
        // A missing extras bundle and a missing key both become an empty string, which shows the
        // failure panel at once, although the agree button is still wired below.
        var storeId = intent.extras?.getString(STORE_ID,"") ?: ""
        if(storeId == ""){
            showResult("網路異常請重新掃描QRcode", false, "")
        } else{

            val sourceString: CharSequence = getString(R.string.entry_record_message_title, intent.extras?.getString(STORE_ID,"") ?: "")
            val spannable = SpannableString(sourceString)
            // The red span ends just after the first occurrence of that character; for example, if
            // it sits at position 3, index is 4 and the first four characters turn red. If the
            // character is absent, indexOf gives -1, index is 0, and nothing is colored.
            val index = sourceString.toString().indexOf("店") + 1
            val span = ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_four))
            spannable.setSpan(span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val messageTitle = findViewById<TextView>(R.id.tv_agree_title)
            messageTitle.setText(spannable)
        }
        findViewById<AppCompatButton>(R.id.btn_agree).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Input is accepted only if it is non-empty, all digits, and a positive Int. For
                // example, "12a" fails the regex and "0" fails the last test. A digit string too
                // long for an Int makes toIntOrNull return null, which becomes 0 and is rejected,
                // so the toInt call below gets only valid numbers.
                if (findViewById<EditText>(R.id.edit_number_of_people).text.isNullOrEmpty() ||
                    !regex.matches(findViewById<EditText>(R.id.edit_number_of_people).text.toString()) ||
                    (findViewById<EditText>(R.id.edit_number_of_people).text.toString().toIntOrNull() ?: 0) <= 0){
                    Toast.makeText(this@EntryRecordActivity,"請填寫正確同行人數(含本人)", Toast.LENGTH_SHORT).show()
                    return
                }
                FamilyAPI.entryRecord(intent.extras?.getString(STORE_ID,"") ?: "",
                    findViewById<EditText>(R.id.edit_number_of_people).text.toString().toInt(),
                    object : CommonCallback<EntryRecordResp>(){
                        override fun onSuccessful(call: Call<EntryRecordResp>, response: Response<EntryRecordResp>?) {
                            if(response != null) {
                                var isSuccess = false
                                var time = ""
                                // Success means the body's error field is an empty string. A null
                                // body or null error counts as failure and shows the server's
                                // error text, or the retry message if there is none.
                                val message: String = if (response.body()?.error?.isEmpty() == true) {
                                    isSuccess = true
                                    "您已完成實聯制登記 感謝您的配合"
                                } else {
                                    response.body()?.error ?: "網路異常請重新掃描QRcode"
                                }
                                if (response.body()?.error?.isEmpty() == true) {
                                    isSuccess = true
                                }
                                // The registration time is read on every reply, but showResult
                                // displays it only on success.
                                time = response.body()?.rows?.RegistrationTime ?: ""
                                showResult(message, isSuccess, time)
                            }else {
                                showResult("網路異常請重新掃描QRcode", false, "")
                            }
                        }

                        // Every failure reported by the callback shows the same retry message as
                        // an empty store id.
                        override fun onFail(status: Int, call: Call<EntryRecordResp>?, t: Throwable?) {
                            showResult("網路異常請重新掃描QRcode", false, "")
                        }

                    })
            }

        })
    }

    /**
     * On failure the time text is cleared, so the panel keeps no time from an earlier success.
     */
    fun showResult(message: String, isSuccess: Boolean, registrationTime: String){

        findViewById<ConstraintLayout>(R.id.view_result).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_message).text = message
        if(isSuccess){
            findViewById<ImageView>(R.id.img_result).setImageResource(R.drawable.purchase_checked_lg)
            findViewById<TextView>(R.id.tv_time).text = String.format(getString(R.string.entry_record_time), registrationTime)
        } else{
            findViewById<ImageView>(R.id.img_result).setImageResource(R.drawable.purchase_checked_lg_copy)
            findViewById<TextView>(R.id.tv_time).text = ""
        }
    }

    /**
     * Only the login request is handled here. A LoginActivity.RESULT_CODE_LOGIN result builds the
     * form, and any other result, such as backing out of login, closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE_LOGIN_WITH_ENTRY_RECORD){
            // 100: login finished successfully
            if(resultCode == LoginActivity.RESULT_CODE_LOGIN){
                setUI()
            } else{
                finish()
            }
        }
    }
}
