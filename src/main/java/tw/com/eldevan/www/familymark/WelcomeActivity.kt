/*
 * Acts as the launch screen: it reads the stored access token, then runs up to three startup tasks
 * whose completion is tracked in a shared three-flag array indexed by the SDK, SALESFORCE and
 * VERSION constants. A logged-in user gets the payment SDK and Marketing Cloud setups; a
 * logged-out user has those two flags preset so only the version check remains. Each task's
 * callback sets its flag and calls intoMainActivity, which moves on only when every flag is true,
 * so the tasks may finish in any order. The version response may raise an update or error dialog,
 * whose click handler either leaves the app or completes the version step.
 */
package tw.com.eldevan.www.familymark

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dorvitor.lab.controller.wifitServiceControler
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.salesforce.marketingcloud.MarketingCloudSdk

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.Version
import tw.com.eldevan.www.familymark.api.family.response.VersionResp
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.util.CathaySDK
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

private const val SDK = 0

private const val SALESFORCE = 1

private const val VERSION = 2

class WelcomeActivity : Activity(), CommonDialog.OnClick {
    /**
     * Completion flags for the three startup tasks, indexed by SDK, SALESFORCE and VERSION; all
     * start false and are only ever set to true.
     */
    private val mChecked = Array(3) { false }

    /**
     * Built lazily so the activity is ready before getString and resources are used; the same
     * instance is compared by identity in onCommonDialogClick.
     */
    private val mUpdateDialog: CommonDialog by lazy {
        CommonDialog(this, this).apply {
            setTitle(getString(R.string.update_title), resources.getDimension(R.dimen.common_dialog_tv_size2))
            setPositiveButton(getString(R.string.go_update))
        }
    }

    private val mErrorDialog: CommonDialog by lazy {
        CommonDialog(this, this).apply {
            setTitle(getString(R.string.network_error), resources.getDimension(R.dimen.common_dialog_tv_size2))
            setPositiveButton(getString(R.string.enter))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token is set before getVersion so the first API call already carries it.
        FamilyAPI.setToken((Utils.getSharedPreferValue("ACCESS_TOKEN","") as String))
        if (User.isLogin()) {
            initSDK()
            initSalesForce()
            wifitServiceControler.getInstance(this).setUserId(User.getBarcode())
        } else {
            // Logged-out users skip both SDK setups, so their gates are opened here and only the
            // version check can hold the screen.
            mChecked[SDK] = true
            mChecked[SALESFORCE] = true
        }
        getVersion()
        // get ADID
        getADID()
        wifitServiceControler.getInstance(this).setTag("App_Open")

    }

    private fun getADID() {
        // Runs off the main thread because getAdvertisingIdInfo blocks and must not be called on
        // the UI thread.
        val adidThread = Thread(Runnable {
            try {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {

                    var adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
                    // id 可能為 null
                    Utils.ADID = adInfo.id.orEmpty()
                    if (!User.isLogin()) {
                        // Logged-out users are identified by the advertising ID; logged-in users
                        // already got their barcode in onCreate.
                        wifitServiceControler.getInstance(this).setUserId(Utils.ADID)
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a missing Play Services component, leaves Utils.ADID
                // empty and is logged to Crashlytics instead of crashing startup.
                Utils.ADID = ""
                if (!User.isLogin()) {
                    wifitServiceControler.getInstance(this).setUserId("")
                }
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("ADID  Exception")
                crashlytics.recordException(Throwable(e.toString()))
            }
        })
        adidThread.start()
    }

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        Utils.dismissDialog(this, dialog)
        // Dialogs are matched by instance, so a click on any other dialog is ignored after it is
        // dismissed.
        when (dialog) {
            mUpdateDialog -> {
                if (event == Dialog.BUTTON_POSITIVE) {
                    val url = FamilyUrl.getUpdateUrl()
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    Utils.startActivity(this, intent)
                    finish()
                }
                else {
                    // Any non-positive event, such as the ignore button, lets startup continue as
                    // if no update were needed.
                    versionChecked()
                }
            }
            mErrorDialog -> {
                // Every click on the error dialog closes the app, since startup cannot go on
                // without the version data.
                finish()
            }
        }
    }

    private fun initSDK() {
        // Success, sync and failure all call initSDKProcess, so a failing SDK never blocks the way
        // into MainActivity.
        CathaySDK.initSDK(this, User.getBarcode(), object : CathaySDK.OnSDKListener {
            override fun onInited() {
                initSDKProcess()
            }

            override fun onSynced(resp: SdkMultiBindRecordResp) {
                initSDKProcess()
            }

            override fun onFail(error: String) {
                initSDKProcess()
            }
        })
    }

    private fun initSDKProcess() {
        mChecked[SDK] = true
        intoMainActivity()
    }

    private fun initSalesForce() {
        MarketingCloudSdk.requestSdk { marketingCloudSdk ->
            marketingCloudSdk.getRegistrationManager()
                .edit()
                .setContactKey(User.getBarcode())
                .commit()
            val sdk = MarketingCloudSdk.getInstance()
            // Both outcomes of the inbox refresh open the SALESFORCE gate; the result only decides
            // nothing here.
            sdk!!.inboxMessageManager.refreshInbox { success ->
                if (success) {
                    initSalesForceProcess()
                } else {
                    initSalesForceProcess()
                }
            }
        }
    }

    internal fun initSalesForceProcess() {
        mChecked[SALESFORCE] = true
        intoMainActivity()
    }

    private fun getVersion() {
        FamilyAPI.getVersion(object : CommonCallback<VersionResp>(this@WelcomeActivity, true) {
            override fun onSuccessful(call: Call<VersionResp>, response: Response<VersionResp>?) {
                val version = response?.body()?.rows
                // A response without rows still counts as checked, so startup continues with the
                // URLs as they were.
                if (null != version) {
                    getVersionProcess(version)
                } else {
                    versionChecked()
                }
            }

            override fun onFail(status: Int, call: Call<VersionResp>?, t: Throwable?) {

                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("API_Name = getVersion")
                crashlytics.recordException(t ?: Throwable("getVersion failed without throwable"))

                // Status 1 calls getVersion again, status 2 closes the screen, and any other
                // status shows the error dialog with its number.
                when (status) {
                    1 -> {
                        getVersion()
                    }

                    2 -> {
                        finish()
                    }

                    else -> {
                        mErrorDialog.setMessage("錯誤編號：$status", resources.getDimension(R.dimen.common_dialog_tv_size2))
                        Utils.showDialog(this@WelcomeActivity, mErrorDialog)
                    }
                }
            }
        })
    }

    private fun getVersionProcess(version: Version) {
        // URLs are set up before the update dialog, so the go-update button can read
        // FamilyUrl.getUpdateUrl.
        FamilyUrl.setupUrl(version)
        if (isUpdate(version)) {
            mUpdateDialog.setMessage(version.ver_update_msg!!, resources.getDimension(R.dimen.common_dialog_tv_size3))
            // For a forced update no negative button is added, so the only way out of the dialog
            // is the store link, which finishes the activity.
            if (!version.ver_is_forced_update!!) {
                mUpdateDialog.setNegativeButton(getString(R.string.ignore_update))
            }
            Utils.showDialog(this, mUpdateDialog)
        } else {
            versionChecked()
        }

        // Example: a stored URL equal to the new one sets teach_page_url_shown to 1; a different
        // URL sets it to 0 and stores the new URL, so each new tutorial page can show once.
        if (!version.teach_page_url.isNullOrEmpty()) {
            if (version.teach_page_url == Utils.getSharedPreferValue("teach_page_url","").toString()) //舊版的url
            {
                Utils.setSharedPrefer("teach_page_url_shown", 1) //teach_page不再開啟
            } else {
                Utils.setSharedPrefer("teach_page_url_shown", 0)  //teach_page還可以開啟
                Utils.setSharedPrefer("teach_page_url",version.teach_page_url)
            }
        }
    }

    private fun isUpdate(version: Version): Boolean {
        // The version string is parsed as an integer and compared with 321: "322" gives true,
        // "321" gives false, and a null ver never prompts.
        return if (version.ver != null) version.ver!!.toInt() > 321 else false
    }

    private fun versionChecked() {
        mChecked[VERSION] = true
        intoMainActivity()
    }

    /**
     * Called by every gate callback; it does nothing until all three flags are true.
     */
    private fun intoMainActivity() {
        if (isChecked()) {

            val extraIntent = intent
            val pushId = extraIntent?.getStringExtra("push_id")
            // A scheme means the activity was opened by a link, so routing is handed to
            // Utils.deeplinkProcess instead of opening MainActivity here.
            if (null != extraIntent && null != extraIntent.scheme) {
                Utils.deeplinkProcess(this, extraIntent.data!!)
            } else if (null != extraIntent && !pushId.isNullOrEmpty()) {
                // The incoming intent is retargeted rather than copied, so its push_id and other
                // extras reach MainActivity.
                extraIntent.component = ComponentName(this, MainActivity::class.java)
                Utils.startActivity(this, extraIntent)
            } else {
                Utils.startActivity(this, Intent(this, MainActivity::class.java))
            }

            // The welcome screen is closed after any of the three routes, so Back does not return
            // to it.
            finish()
        }
    }

    private fun isChecked(): Boolean {
        return mChecked.all { it }
    }
}
