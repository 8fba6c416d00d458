/*
 * Runs the card-activation screen. It lists the cards that can be bound, then takes a chosen card
 * through a server check, the SSMobileWalletKit activation screens and OTP verification, and ends
 * by saving a bind record and showing the result panel. Control passes back and forth between
 * PayAPI calls and SDK callbacks. Each PayAPI reply is AES-decrypted and handed to a matching
 * ...Process method, and SDK callbacks send their payloads back to the server. On status "0000",
 * server payloads are fed back into the SDK through processPayload. mCard, isGetPayType and the
 * shared progress and error dialogs are the state these asynchronous steps share.
 */
package tw.com.eldevan.www.familymark.cathay

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletBindCardListener
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType
import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO
import my.com.elnefen.SSMobileWalletKit.vo.SSButton
import my.com.elnefen.SSMobileWalletKit.vo.SSCardVO
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO
import my.com.elnefen.SSMobileWalletKit.vo.SSFont
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBar
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBarTitle
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.pay.PayAPI
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp
import tw.com.eldevan.www.familymark.api.pay.response.CheckBindResp
import tw.com.eldevan.www.familymark.api.pay.response.GetBindCardResp
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.databinding.ActivityCathayDigitalCardEnableBinding
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.pay.BindListActivity
import tw.com.eldevan.www.familymark.pay.StoreWalletActivity
import tw.com.eldevan.www.familymark.util.CathaySDK
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * Every network and SDK callback below writes to this activity's dialogs and views. The flow
 * therefore depends on those callbacks arriving while the activity is still alive.
 */
class CathayDigitalCardEnableActivity : BaseActivity() {
    companion object {
        /**
         * onActivityResult reacts only to this request code. Whatever opens the password screen
         * must start it with this value, or the result is ignored.
         */
        const val SET_PWD = 2925
        const val TAG = "CardEnableActivity"
    }

    private lateinit var binding: ActivityCathayDigitalCardEnableBinding

    /**
     * activateCardSDK checks this for null before activation starts. getSSBindCardVO then reads it
     * with !!, so it must be set before the getBindCard flow reaches activation.
     */
    internal var mCard: BindListResp.CARDSBean? = null //點選要綁定的卡

    /**
     * Created on first use and not cancelable, so the back key cannot close it. Only the
     * dismissDialog calls in the flow's end branches remove it.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage("Loading....")
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
    }
    /**
     * Starts true so the first successful getBindCard reply detours through checkBind. It is set
     * to false there, and nothing here sets it back. After that, any "0000"/"9999" reply from
     * getBindCard goes straight to activateCardSDK.
     */
    private var isGetPayType: Boolean = true
    /**
     * These dialogs share one instance each. Every setMessage overwrites the text left by the
     * previous error.
     */
    private val errorDialog: CommonDialog by lazy { buildErrorDialog(this) }
    internal val bindingDialog: CommonDialog by lazy { buildBindingDialog(this) }
    private val setPasswordDialog: CommonDialog by lazy { buildSetPasswordDialog(this) }
    private val lockDialog: CommonDialog by lazy { buildLockDialog(this) }

    private val adapter: CathayDigitalCardEnableAdapter by lazy { buildAdapter(this) }

    /**
     * Picks the next screen from the result panel's three buttons. finish() runs after the when
     * for any view, so a click on an unmatched id also closes this screen.
     */
    fun onClick(v: View) {
        when (v.id) {
            binding.btResultL.id -> Utils.startActivity(this, Intent(this, MainActivity::class.java))
            binding.btResultMid.id -> Utils.startActivity(this, Intent(this, BindListActivity::class.java))
            binding.btResultR.id -> Utils.startActivity(this, Intent(this, StoreWalletActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCathayDigitalCardEnableBinding.inflate(layoutInflater)
        setFamilyActivityView(binding.root)

        setTab(baseBinding.viewTabMember.root)
        setTitle(this.resources.getString(R.string.fami_pay_settings))
        enableBack()


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The spinner stays up until getEnableList's callback dismisses it.
        Utils.showDialog(this, progressDialog)
        // onSynced and onFail both call getEnableList, so the list loads whether or not the SDK
        // sync succeeds.
        CathaySDK.syncSDK(this, User.getBarcode(), "013",
                object : CathaySDK.OnSDKListener {
                    override fun onInited() {
                    }

                    override fun onSynced(resp: SdkMultiBindRecordResp) {
                        getEnableList()
                    }

                    override fun onFail(error: String) {
                        getEnableList()
                    }
                })
    }

    /**
     * Reloads the card list whenever the user comes back to this activity from another screen.
     */
    override fun onRestart() {
        super.onRestart()
        getEnableList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SET_PWD -> {
                when (resultCode) {
                    // Only result code 1000 re-runs checkBind to continue binding. Any other
                    // result from the password screen closes this activity.
                    1000 -> checkBind()
                    else -> finish()
                }
            }
        }

    }

    /**
     * Fetches the list of bindable cards. The reply body is decrypted with API.PAY.SOURCE_KEY and
     * parsed by Gson into BindListResp. A parse or decrypt exception, or a network failure, only
     * dismisses the spinner and logs the cause, with no dialog shown.
     */
    private fun getEnableList()  {
        PayAPI.getBindList(User.getBarcode(), false, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    Logger.d(TAG, "getEnableList onResponse")
                    // Dismissed before parsing, so the spinner goes away even when parsing throws.
                    Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                    val resp = Gson().fromJson(
                            Cryptography.decryptAES256(API.PAY.SOURCE_KEY, response.body()!!.string()),
                            BindListResp::class.java
                    )
                    getEnableListProcess(resp)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e(TAG, "getBindList Exception : $e")
                    Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.e(TAG, "getBindList onFailure : ${t.message}")
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
            }
        })
    }

    private fun getEnableListProcess(resp: BindListResp) {

        Logger.d(TAG, "getEnableListProcess : ${resp.statuS_CODE ?: ""}, ${resp.statuS_CODE}")
        // A null status code is mapped to "" and so takes the error branch. On "0000" the
        // adapter's list is replaced, and a null card list becomes an empty one.
        when (resp.statuS_CODE ?: "") {
            "0000" -> adapter.mEnableList = resp.cards ?: arrayListOf()
            else -> {
                // The server uses "^" as a line break in its descriptions, so "A^B" is shown as
                // "A" and "B" on two lines. A null description gives an empty message.
                errorDialog.setMessage(resp.statuS_DESC?.replace("^", "\n") ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this, errorDialog)
            }
        }
    }

    /**
     * Entry point of a binding attempt. It shows the spinner, asks the server for the member's
     * bind-card state and routes the decrypted GetBindCardResp to getBindCardProcess. A null body
     * is decrypted as an empty string rather than throwing here.
     */
    internal fun getBindCard() {
        Utils.showDialog(this, progressDialog)
        PayAPI.getBindCard(User.getBarcode(), object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    Logger.d(TAG, "getBindCard onResponse")
                    val resp = Gson().fromJson(
                            Cryptography.decryptAES256(API.PAY.SOURCE_KEY, response.body()?.string()?:""),
                            GetBindCardResp::class.java
                    )
                    getBindCardProcess(resp)
                } catch (e: Exception) {
                    // An exception here also covers failures raised later in the same call chain,
                    // such as getSSBindCardVO throwing during activateCardSDK. The user then sees
                    // only the spinner disappear.
                    Logger.e(TAG, "getBindCard Exception : $e")
                    Utils.dismissDialog(this@CathayDigitalCardEnableActivity,progressDialog)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.e(TAG, "getBindCard onFailure  : ${t.message}")
                errorDialog.setMessage(t.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity,progressDialog)
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        })
    }

    private fun getBindCardProcess(resp: GetBindCardResp) {
        Logger.d(TAG, "getBindCardProcess : ${resp.statuS_CODE}")
        when {
            // Both conditions must hold. A "4000" reply with any other pay type falls through to
            // the generic error branch below.
            resp.statuS_CODE == "4000" && resp.paY_TYPE == "C" -> {
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                Utils.showDialog(this@CathayDigitalCardEnableActivity, setPasswordDialog)
            }
            // On the first pass isGetPayType is true, so the flow goes to checkBind, whose "0000"
            // reply calls getBindCard again. On that second pass isGetPayType is false, so
            // activation starts with the spinner still showing.
            resp.statuS_CODE == "0000" || resp.statuS_CODE == "9999" -> {
                when (isGetPayType) {
                    true -> {
                        isGetPayType = false
                        checkBind()
                    }
                    else -> activateCardSDK()
                }
            }
            else -> {
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                errorDialog.setMessage(resp.statuS_DESC?.replace("^", "\n") ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        }
    }

    /**
     * Checks whether the member may bind, and is also re-entered from onActivityResult after a
     * password is set. The spinner is dismissed only after checkBindProcess returns. On "0000"
     * that process has just called getBindCard, which shows the spinner again.
     */
    private fun checkBind() {
        PayAPI.checkBind(User.getBarcode(), object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    Logger.d(TAG, "checkBind onResponse")
                    val resp = Gson().fromJson(
                            Cryptography.decryptAES256(API.PAY.SOURCE_KEY, response.body()?.string()?:""),
                            CheckBindResp::class.java
                    )
                    checkBindProcess(resp)
                    Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                } catch (e: Exception) {
                    Logger.e(TAG, "checkBind Exception : $e")
                    errorDialog.setMessage(e.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                    Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                    Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.e(TAG, "getBindCard onFailure  : ${t.message}")
                errorDialog.setMessage(t.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        })
    }

    private fun checkBindProcess(resp: CheckBindResp) {
        Logger.d(TAG, "checkBindProcess : ${resp.statuS_CODE}")
        // Any status code not listed here is ignored silently, and the spinner is dismissed by the
        // caller.
        when (resp.statuS_CODE) {
            "0000" -> {
                getBindCard()
            }
            "2000" -> {
                // Here and at the "4000" branch in getBindCardProcess, the user is sent to set a
                // password. The outcome comes back through onActivityResult with SET_PWD.
                Utils.showDialog(this, setPasswordDialog)
            }
            "1000", "1001" -> {
                errorDialog.setMessage(resp.statuS_DESC?.replace("^", "\n") ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this, errorDialog)
            }
            "1002" -> {
                // "1002" uses the separate lock dialog instead of errorDialog, with the same
                // "^"-to-newline handling.
                lockDialog.setMessage(resp.statuS_DESC?.replace("^", "\n") ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this, lockDialog)
            }
        }
    }

    /**
     * Opens the SDK's activation UI for mCard. The SDK hands its request payload to
     * onRequestCompletion, which forwards it to the server. OTP submit and resend callbacks
     * forward their payloads to the matching server calls. The other callbacks only log, and
     * onError is the only one that dismisses the spinner.
     */
    private fun activateCardSDK() { //note cathay SDK call
        if (mCard != null) {
            SSMobileWalletKit.activateCard(this, getSSBindCardVO(), getSSDesignVO(),
                    object : SSMobileWalletBindCardListener {
                        override fun onRequestCompletion(payload: String?) {
                            Logger.d(TAG, "activateCardSDK onRequestCompletion")
                            // A null payload is sent to the server as an empty string.
                            activateCardServer(payload ?: "")
                        }

                        override fun onResponseCompletion(responseVO: SSResponseVO) {
                            Logger.d(TAG, "activateCardSDK onResponseCompletion")
                        }

                        override fun onError(error: SSError?) {
                            Logger.d(TAG, "activateCardSDK onError : ${error?.message ?: ""}")
                            Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                        }

                        override fun onErrorDialogDismissed(payloadType: SSMobileWalletKitPayloadType, error: SSError?) {
                            Logger.d(TAG, "activateCardSDK onErrorDialogDismissed : ${error?.message ?: ""}")
                        }

                        override fun SSMobileWalletKitDidSubmitBindCard(payload: String?) {
                            Logger.d(TAG, "activateCardSDK SSMobileWalletKitDidSubmitBindCard")
                        }

                        override fun SSMobileWalletKitDidCancelBindCard() {
                            Logger.d(TAG, "activateCardSDK SSMobileWalletKitDidCancelBindCard")
                        }

                        override fun SSMobileWalletKitDidResendOTP(payload: String?) {
                            Logger.d(TAG, "activateCardSDK SSMobileWalletKitDidResendOTP")
                            sdkResendOTP(payload ?: "")
                        }

                        override fun SSMobileWalletKitShouldSyncData() {
                            Logger.d(TAG, "activateCardSDK SSMobileWalletKitShouldSyncData")
                        }

                        override fun SSMobileWalletKitDidDismissScreen(payloadType: SSMobileWalletKitPayloadType, error: SSError?) {
                            Logger.d(TAG, "activateCardSDK SSMobileWalletKitDidDismissScreen : ${error?.message ?: ""}")
                        }

                        override fun SSMobileWalletKitDidSubmitOTP(payload: String?) {
                            Logger.d(TAG, "activateCardSDK SSMobileWalletKitDidSubmitOTP")
                            sdkVerifyOTP(payload ?: "")
                        }

                    })
        } else {
            errorDialog.setMessage("無法取得卡片資訊", resources.getDimension(R.dimen.common_dialog_tv_size1))
            Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
        }
    }

    /**
     * Builds the card description the SDK shows and activates. pac is always empty, and memberId
     * is the user's barcode.
     */
    private fun getSSBindCardVO(): SSBindCardVO {
        val bindingCard = SSBindCardVO()
        bindingCard.pac = ""
        bindingCard.memberId = User.getBarcode()
        val cardVO = SSCardVO()
        cardVO.cardId = mCard!!.carD_ID
        // Keeps characters 12 to 15 of the card number. For "1234567890123456" that gives "3456".
        // The number must be at least 16 characters, otherwise substring throws. A null number
        // gives "".
        cardVO.maskedPAN = mCard!!.carD_NO?.substring(12, 16) ?: ""
        cardVO.issuerName = mCard!!.banK_NAME
        cardVO.status = mCard!!.carD_STATUS
        bindingCard.card = cardVO
        return bindingCard
    }

    /**
     * Styles the SDK's screens: a white top bar with a close icon and an 18sp title, three buttons
     * all drawn with the same selector, and two indicator images. parentActivity ties the SDK UI
     * to this activity.
     */
    private fun getSSDesignVO(): SSDesignVO {
        val ssDesignVO = SSDesignVO()

        val topBar = SSTopBar()
        topBar.color = Color.WHITE
        topBar.backButtonImageView = resources.getDrawable(R.drawable.cross_out_20, theme)
        val title = SSTopBarTitle()
        title.text = getString(R.string.my_fami_pay)
        val font = SSFont()
        font.color = resources.getColor(R.color.blue_one)
        font.size = 18f
        title.font = font
        topBar.title = title
        ssDesignVO.topBarDesign = topBar

        val button0 = SSButton()
        button0.buttonText = "下一步"
        button0.buttonImageView = resources.getDrawable(R.drawable.selector_famipay_bt, theme)

        val button1 = SSButton()
        button1.buttonText = "重新發送"
        button1.buttonImageView = resources.getDrawable(R.drawable.selector_famipay_bt, theme)

        val button2 = SSButton()
        button2.buttonText = "下一步"
        button2.buttonImageView = resources.getDrawable(R.drawable.selector_famipay_bt, theme)

        // The SDK receives these buttons as an ordered list, so their order here is the order the
        // SDK gets them in.
        ssDesignVO.buttonDesigns = arrayListOf(button0,button1,button2)

        ssDesignVO.instructionViews = arrayListOf(
                resources.getDrawable(R.drawable.indicator_2, theme),
                resources.getDrawable(R.drawable.indicator_3, theme)
        )

        ssDesignVO.parentActivity = this

        return ssDesignVO
    }

    /**
     * Posts the SDK's activation payload to the server. A body that decrypts to null, or any
     * exception while parsing, is routed into this callback's own onFailure. Network errors and
     * bad replies therefore both end with the spinner dismissed and the message shown in
     * errorDialog.
     */
    private fun activateCardServer(payload: String) {
        PayAPI.sdkActivateCard(User.getBarcode(), payload, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val jsonObject = Cryptography.decryptAES256(API.PAY.SOURCE_KEY, response.body()?.string()?:"")?.let {
                        JSONObject(it)
                    }
                    jsonObject?.let {
                        activateCardServerProcess(it)
                    } ?: run {
                        onFailure(call,Throwable("json decrypt failed"))
                    }
                } catch (e: Exception) {
                    onFailure(call, e)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.e(TAG, "getBindCard onFailure  : ${t.message}")
                errorDialog.setMessage(t.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        })
    }

    private fun activateCardServerProcess(jsonObject: JSONObject) {
        try {
            // optString returns "" for a missing key, so a reply without STATUS_CODE takes the
            // error branch instead of throwing.
            if (jsonObject.optString("STATUS_CODE").equals("0000")) {
                // INFO holds a JSON string whose "payload" field is itself JSON text. Re-parsing
                // it throws on an empty or malformed payload, which is caught below. Passing false
                // means this is not the OTP-verify step, so processPayload will not finish the
                // binding.
                processPayload(JSONObject(jsonObject.optString("INFO")).optString("payload").let {
                    JSONObject(it).toString()
                }, false)
            } else {
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                errorDialog.setMessage(jsonObject.optString("STATUS_DESC").replace("^", "\n"), resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        } catch (e: Exception) {
            Utils.dismissDialog(this@CathayDigitalCardEnableActivity,progressDialog)
            errorDialog.setMessage(e.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
            Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
        }
    }

    /**
     * Hands a server payload back to the SDK. isVerifyOTP decides whether a completed response
     * ends the binding. Only the call from sdkVerifyOTPProcess passes true.
     */
    private fun processPayload(payload: String, isVerifyOTP: Boolean) { //note cathay SDK call
        SSMobileWalletKit.processPayload(this, payload, User.getBarcode(), object : SSMobileWalletKitListener {
            override fun onErrorDialogDismissed(payloadType: SSMobileWalletKitPayloadType, error: SSError?) {
                Logger.d(TAG, "processPayload onErrorDialogDismissed : ${error?.message ?: ""}")
            }

            override fun onRequestCompletion(payload: String) {
                Logger.d(TAG, "processPayload onRequestCompletion")
            }

            override fun onResponseCompletion(responseVO: SSResponseVO) {
                Logger.d(TAG, "processPayload onResponseCompletion")
                // Binding finishes only when this is the verify-OTP step and the SDK returns an
                // SSBindCardVO with a card. The record is then saved, the spinner removed and the
                // result panel revealed. In every other case the screen waits for further SDK
                // callbacks.
                if (isVerifyOTP && responseVO is SSBindCardVO) {
                    if (responseVO.card != null) {
                        sdkSingleBindRecord(responseVO)
                        Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                        binding.viewBindResult.visibility = View.VISIBLE
                    }
                }
            }

            override fun onError(error: SSError?) {
                Logger.d(TAG, "processPayload onError : ${error?.message ?: ""}")
            }

            override fun SSMobileWalletKitShouldSyncData() {
                Logger.d(TAG, "processPayload SSMobileWalletKitShouldSyncData")
                // Re-syncs SDK data when the SDK asks for it. The listener does nothing, so the
                // outcome does not affect the binding flow.
                CathaySDK.syncSDK(this@CathayDigitalCardEnableActivity, User.getBarcode(), "013", object : CathaySDK.OnSDKListener {
                    override fun onInited() {
                    }

                    override fun onSynced(resp: SdkMultiBindRecordResp) {
                    }

                    override fun onFail(error: String) {
                    }
                })
            }
        })
    }

    /**
     * Sends the OTP payload the SDK produced to the server, passing empty strings for the two
     * middle arguments. A body that decrypts to null goes to onFailure, which dismisses the
     * spinner. An exception while parsing shows the error dialog but leaves the spinner state
     * unchanged.
     */
    private fun sdkVerifyOTP(payload: String) {
        PayAPI.sdkVerifyOTP(User.getBarcode(), "", "", payload, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    Logger.e(TAG, "sdkVerifyOTP onResponse")
                    val jsonObject = Cryptography.decryptAES256(API.PAY.SOURCE_KEY, response.body()?.string()?:"")?.let {
                        JSONObject(it)
                    }
                    jsonObject?.let {
                        sdkVerifyOTPProcess(it)
                    } ?: run {
                        onFailure(call,Throwable("json decrypt failed"))
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "sdkVerifyOTP Exception : ${e.message}")
                    errorDialog.setMessage(e.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                    Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.e(TAG, "sdkVerifyOTP onFailure : ${t.message}")
                Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                errorDialog.setMessage(t.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        })
    }

    private fun sdkVerifyOTPProcess(jsonObject: JSONObject) {
        try {
            Logger.d(TAG, "sdkVerifyOTPProcess : ${jsonObject.optString("STATUS_CODE")}")
            when (jsonObject.optString("STATUS_CODE")) {
                "0000" -> {
                    // Same INFO → payload unwrapping as in activateCardServerProcess. Here true is
                    // passed, so the SDK's response can complete the binding.
                    processPayload(JSONObject(jsonObject.optString("INFO")).optString("payload").let {
                        JSONObject(it).toString()
                    },true)
                }
                else -> {
                    Utils.dismissDialog(this@CathayDigitalCardEnableActivity, progressDialog)
                    errorDialog.setMessage(jsonObject.optString("STATUS_DESC").replace("^", "\n"), resources.getDimension(R.dimen.common_dialog_tv_size1))
                    Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
                }
            }
        } catch (e: Exception) {
            errorDialog.setMessage(e.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
            Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
        }
    }

    /**
     * Asks the server to resend the OTP. Here the body is read with !!, so a null body throws and
     * the catch block shows its message. Neither failure path here touches the spinner.
     */
    private fun sdkResendOTP(payload: String) {
        PayAPI.sdkResendOTP(User.getBarcode(), "", "", payload, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    Logger.e(TAG, "sdkResendOTP onResponse")
                    val jsonObject = Cryptography.decryptAES256(API.PAY.SOURCE_KEY, response.body()!!.string())?.let {
                        JSONObject(it)
                    }
                    jsonObject?.let {
                        sdkResendOTPProcess(it)
                    } ?: run {
                        onFailure(call,Throwable("json decrypt failed"))
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "sdkResendOTP Exception : ${e.message}")
                    errorDialog.setMessage(e.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                    Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.e(TAG, "sdkResendOTP onFailure : ${t.message}")
                errorDialog.setMessage(t.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
                Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
            }
        })
    }

    private fun sdkResendOTPProcess(jsonObject: JSONObject) {
        try {
            Logger.d(TAG, "sdkResendOTPProcess : ${jsonObject.optString("STATUS_CODE")}")
            when (jsonObject.optString("STATUS_CODE")) {
                "0000" -> {
                    // A resent OTP returns a fresh payload to the SDK with isVerifyOTP false, so
                    // the user stays on the OTP step.
                    processPayload(JSONObject(jsonObject.optString("INFO")).optString("payload").let {
                        JSONObject(it).toString()
                    },false)
                }
                else -> {
                    // On a failed resend, the SDK's bind flow is closed before the error is shown,
                    // so the user cannot keep submitting against the old OTP.
                    SSMobileWalletKit.cancelBindCard(this)
                    errorDialog.setMessage(jsonObject.optString("STATUS_DESC").replace("^", "\n"), resources.getDimension(R.dimen.common_dialog_tv_size1))
                    Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
                }
            }
        } catch (e: Exception) {
            errorDialog.setMessage(e.message ?: "", resources.getDimension(R.dimen.common_dialog_tv_size1))
            Utils.showDialog(this@CathayDigitalCardEnableActivity, errorDialog)
        }
    }

    /**
     * Saves the bound card returned by the SDK to the server for the member's barcode. Its reply
     * is handled by sdkSingleBindRecordCallback().
     */
    private fun sdkSingleBindRecord(bindCardVO: SSBindCardVO) {
        PayAPI.sdkSingleBindRecord(User.getBarcode(), bindCardVO, sdkSingleBindRecordCallback())
    }

}
