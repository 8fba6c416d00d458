/*
 * Builds the screen's four confirm dialogs and its card list adapter from one private factory,
 * plus the callback for the bind-record request. Every dialog dismisses itself before it runs the
 * chosen button's action. A Cancel button appears only when a negative action is given. The
 * adapter writes the tapped card into the activity's mCard before it shows bindingDialog, so the
 * card is already set when that dialog's Enter runs getBindCard.
 */
package tw.com.eldevan.www.familymark.cathay

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp
import tw.com.eldevan.www.familymark.pay.BindCardEquityActivity
import tw.com.eldevan.www.familymark.pay.ForgetPayPwdActivity
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * The dialogs and list of CathayDigitalCardEnableActivity: a tapped card asks to be enabled (bindingDialog), which
 * starts getBindCard; without a payment password the password setup opens (SET_PWD); a locked password leads to
 * forgot-password; an error closes the screen.
 */
private fun CathayDigitalCardEnableActivity.dialog(message: String?, onNegative: (() -> Unit)?, onPositive: () -> Unit): CommonDialog =
    CommonDialog(this, object : CommonDialog.OnClick {
        override fun onCommonDialogClick(event: Int, dialog: Dialog) {
            // Dismissing first means an action that finishes the activity or opens another screen
            // never leaves this dialog showing.
            Utils.dismissDialog(this@dialog, dialog)
            // Any event other than the positive button takes the negative branch; with no negative
            // action given, the event only closes the dialog.
            if (event == DialogInterface.BUTTON_POSITIVE) onPositive() else onNegative?.invoke()
        }
    }).apply {
        // With a null message the dialog keeps whatever text its own layout has; the error and
        // lock dialogs pass null.
        message?.let { setMessage(it, resources.getDimension(R.dimen.common_dialog_tv_size1)) }
        setPositiveButton(getString(R.string.enter))
        if (onNegative != null) setNegativeButton(getString(R.string.cancel))
    }

/**
 * The only button is Enter, and it finishes the screen.
 */
internal fun buildErrorDialog(activity: CathayDigitalCardEnableActivity): CommonDialog =
    activity.dialog(null, null) { activity.finish() }

/**
 * The empty negative action still gives the dialog a Cancel button, which only closes it and
 * leaves the screen open.
 */
internal fun buildBindingDialog(activity: CathayDigitalCardEnableActivity): CommonDialog =
    activity.dialog(activity.getString(R.string.cathay_enable_card_check), {}) { activity.getBindCard() }

internal fun buildSetPasswordDialog(activity: CathayDigitalCardEnableActivity): CommonDialog =
    activity.dialog(activity.getString(R.string.cathay_set_pay_pwd), activity::finish) {
        // The password screen opens in set-password mode, and its result returns to this activity
        // under request code SET_PWD.
        activity.startActivityForResult(Intent(activity, BindCardEquityActivity::class.java)
            .putExtra(BindCardEquityActivity.EXTRA_KEY_SET_PWD, true), CathayDigitalCardEnableActivity.SET_PWD)
    }

internal fun buildLockDialog(activity: CathayDigitalCardEnableActivity): CommonDialog =
    activity.dialog(null, activity::finish) {
        Utils.startActivity(activity, Intent(activity, ForgetPayPwdActivity::class.java))
        // The screen finishes either way: after the forgot-password screen is started, or on
        // Cancel.
        activity.finish()
    }

internal fun buildAdapter(activity: CathayDigitalCardEnableActivity): CathayDigitalCardEnableAdapter =
    CathayDigitalCardEnableAdapter().apply {
        listener = object : CathayDigitalCardEnableAdapter.OnItemClickListener {
            override fun onClick(card: BindListResp.CARDSBean) {
                activity.mCard = card
                Utils.showDialog(activity, activity.bindingDialog)
            }
        }
    }

/** The card is already shown as bound when the record is sent; its answer is only logged. */
internal fun CathayDigitalCardEnableActivity.sdkSingleBindRecordCallback(): Callback<ResponseBody> =
    object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Logger.d(CathayDigitalCardEnableActivity.TAG, "sdkSingleBindRecord onResponse")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.e(CathayDigitalCardEnableActivity.TAG, "sdkSingleBindRecord onFailure : ${t.message}")
        }
    }
