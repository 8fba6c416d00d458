// app.ui's card screen, missing from the first commit (not the store's pay/BindCardActivity, which binds a new card),
// written from its callers: GetBindCardCallback, CardBinder, BindCardDialogListener and DialogDismissHandler.
package app.ui

import android.app.ProgressDialog
import android.os.Bundle
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.pay.PayAPI
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp
import tw.com.eldevan.www.familymark.api.pay.response.GetBindCardResp
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/** What picking one of the member's bound cards reports (CardBinder). */
interface BindCardCallback {
    /**
     * Receives the card the member picked, as one entry of a BindListResp list.
     */
    fun onCardBound(bean: BindListResp.CARDSBean)
}

/**
 * Asks for the member's bound card (GetBindCard, answered through GetBindCardCallback) and offers it in the card
 * dialog, whose answers come through BindCardDialogListener: positive takes it, negative leaves no card chosen.
 * A failed answer shows its message in [cardView], whose answer closes the screen (DialogDismissHandler).
 */
class BindCardActivity : BaseActivity2() {
    /**
     * lazy builds each dialog on first use, which is onCreate's call for the progress dialog, and
     * then keeps it for the screen's life.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(this) }
    /**
     * Each dialog keeps the listener it was built with: answers from cardView go to
     * DialogDismissHandler, and answers from dialog go to BindCardDialogListener.
     */
    private val cardView: CommonDialog by lazy { CommonDialog(this, DialogDismissHandler(this)) }
    private val dialog: CommonDialog by lazy { CommonDialog(this, BindCardDialogListener(this)) }

    /** The GetBindCard answer, and the card the member picked. */
    var bindCard: GetBindCardResp? = null
        /**
         * The setters are private, so outside code sets card only through the companion's setCard.
         */
        private set
    var card: BindListResp.CARDSBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog opens before the request is sent and is closed in onBindCardResult,
        // whatever the answer.
        Utils.showDialog(this, progressDialog)
        // The member's barcode goes with the request. GetBindCardCallback holds this screen and
        // reports back through onBindCardResult.
        PayAPI.getBindCard(User.getBarcode(), GetBindCardCallback(this))
    }

    companion object {
        @JvmStatic fun getProgressDialog(activity: BindCardActivity): ProgressDialog = activity.progressDialog
        @JvmStatic fun getCardView(activity: BindCardActivity): CommonDialog = activity.cardView
        @JvmStatic fun getDialog(activity: BindCardActivity): CommonDialog = activity.dialog
        @JvmStatic fun setCard(activity: BindCardActivity, bean: BindListResp.CARDSBean?) {
            activity.card = bean
        }

        /** A "0000" answer offers its card in the card dialog; any other shows its description in [cardView]. */
        @JvmStatic fun onBindCardResult(activity: BindCardActivity, resp: GetBindCardResp) {
            // The progress dialog is dismissed first, on either branch, before a result dialog
            // opens.
            Utils.dismissDialog(activity, activity.progressDialog)
            val size = activity.resources.getDimension(R.dimen.common_dialog_tv_size1)
            // This is an exact string match, so a null or different code takes the failure branch.
            // Example: banK_NAME "A Bank" and carD_NO "1234" produce the message "A Bank 1234"; a
            // null field prints as "null".
            val shown = if (resp.statuS_CODE == "0000") {
                activity.bindCard = resp
                activity.dialog.apply {
                    setMessage("${resp.banK_NAME} ${resp.carD_NO}", size)
                    setPositiveButton(activity.getString(R.string.enter))
                    setNegativeButton(activity.getString(R.string.cancel))
                }
            } else activity.cardView.apply {
                // A null description becomes an empty message, and each '^' becomes a line break,
                // so "Failed^Retry" shows on two lines.
                setMessage(resp.statuS_DESC.orEmpty().replace("^", "\n"), size)
                setPositiveButton(activity.getString(R.string.enter))
            }
            // apply returns its receiver, so shown is whichever CommonDialog the branch filled in.
            Utils.showDialog(activity, shown)
        }

        /** The member takes the offered card: the screen closes with RESULT_OK. */
        @JvmStatic fun handleDialogPositive(activity: BindCardActivity) {
            // RESULT_OK is returned with no data intent, so the caller learns only that the card
            // was taken.
            activity.setResult(RESULT_OK)
            activity.finish()
        }

        /** The member declines: the chosen card becomes [bean] (BindCardDialogListener passes none). */
        @JvmStatic fun handleDialogNegative(activity: BindCardActivity, bean: BindListResp.CARDSBean?) = setCard(activity, bean)
    }
}
