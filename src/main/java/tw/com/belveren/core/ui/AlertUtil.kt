/*
 * Builds and shows the SDK's custom alert dialogs, a wallet top-up method picker, and a few fixed
 * warning alerts. Almost every public show overload fills in default strings from resources and
 * forwards to the main show, which schedules create on the main thread and then displays the
 * result. create owns the layout rules: a null or empty title or button name hides that part, and
 * message takes priority over messageHtml. showAlertWithCheckBox repeats those layout rules on a
 * view-binding layout and reports the tapped button and checkbox state through AlertCallback.
 * Button clicks run the caller's listener first and then dismiss the dialog unless
 * isBtnClickDismiss is false.
 */
package tw.com.belveren.core.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import com.belveren.trackingsdk.tag

import tw.com.belveren.core.R
import tw.com.belveren.core.api.exception.SdkVersionNotValidException
import tw.com.belveren.core.databinding.DialogAlertWithCheckboxBinding
import tw.com.belveren.core.util.SystemSettingsUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.wallet.WalletStoredAccountLinkActivity
import tw.com.belveren.core.wallet.WalletStoredCashActivity
import tw.com.belveren.core.wallet.WalletStoredInvoiceActivity

import v1.Beagle

/**
 * Alert工具類
 *
 */
class AlertUtil{

    /**
     * All helpers live in the companion object, so callers use them as AlertUtil.show(...) without
     * an instance, and they share only the logger below.
     */
    companion object {

        /**
         * Shared by every call and used only to record exceptions thrown while showing a dialog in
         * the main show.
         */
        private val logger: Logger = Logger("AlertUtil")

        /**
         * Builds the dialog but does not show it or change its cancelable flag. It creates and
         * looks up views, so it must run on the main thread; the main show does this inside
         * MainScope. A button is shown only when its name is non-null and non-empty. The listener
         * may be null, in which case the button still closes the dialog when isBtnClickDismiss is
         * true.
         */
        fun create(
            context: Context,
            title: String?,
            message: String?,
            messageHtml: String?,
            listenerLeftButton: DialogInterface.OnClickListener?,
            leftButtonName: String?,
            leftDialogButtonConfig: DialogButtonConfig?, //左button的外觀設定
            listenerRightButton: DialogInterface.OnClickListener?,
            rightButtonName: String?,
            rightDialogButtonConfig: DialogButtonConfig?, //右button的外觀設定
            isBtnClickDismiss: Boolean = true,
            style: Int = R.style.belveren_sdk_dialog_alert_style
        ) : Dialog {
            ////< Step 1. Create dialog
            val dialog = Dialog(context, style)
            // The content view must be set before any findViewById call, otherwise the lookups
            // return null and the non-null typed locals below throw.
            dialog.setContentView(R.layout.belveren_sdk_dialog_alert)

            ////< Step 2. Set title
            val layout_title = dialog.findViewById<RelativeLayout>(R.id.layout_title)
            val layout_top = dialog.findViewById<RelativeLayout>(R.id.layout_top)
            // Null and "" are treated alike. The title row is removed and layout_top is shown in
            // its place, so the top edge keeps its rounded styling. For example,
            // showSdkVerInvalidAlert(context, errorMsg) passes "" and gets no title bar.
            if (title == null || title.isEmpty()) {
                layout_title.visibility = View.GONE
                layout_top.visibility = View.VISIBLE //若無標題，則改用上方，以設定圓弧
            } else {
                val title_txt = dialog.findViewById<TextView>(R.id.title)
                title_txt.text = title
            }

            ////< Step 3. Set message
            val layout_message = dialog.findViewById<RelativeLayout>(R.id.layout_message)
            // message wins whenever it is non-null, even when it is "", so messageHtml is only
            // rendered when message is null. The message row is hidden only when both are null.
            if (message != null) {
                val message_txt = dialog.findViewById<TextView>(R.id.message)
                message_txt.text = message
            } else if (messageHtml != null) {
                val message_txt = dialog.findViewById<TextView>(R.id.message)
                message_txt.text = Html.fromHtml(messageHtml.toString())
            } else {
                layout_message.visibility = View.GONE
            }

            ////< Step 4. Set button and click
            val isLeftBtnExist = leftButtonName != null && leftButtonName.isNotEmpty()
            val isRightBtnExist = rightButtonName != null && rightButtonName.isNotEmpty()

            val lineView = dialog.findViewById<View>(R.id.lineView)
            val layout_left_playerNickName = dialog.findViewById<RelativeLayout>(R.id.layout_left)
            if (isLeftBtnExist) {
                ////< Step 4-1. Set left button click listener
                layout_left_playerNickName.setOnClickListener {
                    // Both buttons pass the dialog and the same fixed which value, so a listener
                    // shared by both buttons cannot tell them apart through that argument. The
                    // listener runs before the dismiss below, so it still sees an open dialog.
                    listenerLeftButton?.onClick(
                        dialog,
                        100
                    )
                    // When false, the dialog stays open after the click. Because the main show
                    // also makes it non-cancelable, the listener becomes the only way to close it.
                    if (isBtnClickDismiss) {
                        dialog.dismiss()
                    }
                }

                ////< Step 4-2. Set left button name with config
                val txt_left_playerNickName = dialog.findViewById<TextView>(R.id.txt_left)
                txt_left_playerNickName.text = leftButtonName

                // With a config present, only textColors is applied, and only when it is non-zero,
                // since it is passed to ContextCompat.getColor as a color resource id. The
                // single-button background below is then skipped even if the right button is
                // absent.
                if (leftDialogButtonConfig != null) {
                    //認為當config存在時，可以自由設定button外觀
                    if(leftDialogButtonConfig.textColors != 0) {
                        txt_left_playerNickName.setTextColor(ContextCompat.getColor(context, leftDialogButtonConfig.textColors))
                    }

                } else {
                    // Left-only case with no config: the one-button background is applied and the
                    // text turns white.
                    if(!isRightBtnExist) {
                        //如果下方只有左邊的按鈕，則左邊按鈕橫亙顯示
                        layout_left_playerNickName.setBackgroundResource(R.drawable.belveren_sdk_btn_background_default_alert_one_btn)
                        txt_left_playerNickName.setTextColor(ContextCompat.getColor(context, R.color.belveren_sdk_white_FFFFFF)) //白色字體
                    }
                }


            } else {
                // The divider is hidden whenever either button is missing, so it only appears
                // between two buttons.
                layout_left_playerNickName.visibility = View.GONE
                lineView.visibility = View.GONE
            }

            val layout_right_playerNickName = dialog.findViewById<RelativeLayout>(R.id.layout_right)
            if (isRightBtnExist) {
                ////Step 4-1. Set right button click listener
                layout_right_playerNickName.setOnClickListener {
                    listenerRightButton?.onClick(
                        dialog,
                        100
                    )
                    if (isBtnClickDismiss) {
                        dialog.dismiss()
                    }
                }

                ////Step 4-2. Set right button name with config
                val txt_right_playerNickName = dialog.findViewById<TextView>(R.id.txt_right)
                txt_right_playerNickName.text = rightButtonName

                // Same config rule as the left button: a non-zero textColors is treated as a color
                // resource id, and the one-button background is skipped.
                if (rightDialogButtonConfig != null) {
                    //認為當config存在時，可以自由設定button外觀
                    if(rightDialogButtonConfig.textColors != 0) {
                        txt_right_playerNickName.setTextColor(ContextCompat.getColor(context, rightDialogButtonConfig.textColors))
                    }
                } else {
                    // Right-only case with no config: only the background is swapped. Unlike the
                    // left-only case, the text colour stays as the layout defines it.
                    if(!isLeftBtnExist) {
                        //如果下方只有右邊的按鈕，則右邊按鈕橫亙顯示
                        layout_right_playerNickName.setBackgroundResource(R.drawable.belveren_sdk_btn_background_default_alert_one_btn)
                    }
                }

            } else {
                layout_right_playerNickName.visibility = View.GONE
                lineView.visibility = View.GONE
            }

            return dialog
        }

        /**
         * Every overload below ends here. The parameter order differs from create, because
         * messageHtml moves after the button configs so it can default to null. Work is queued on
         * MainScope, so this returns before the dialog exists and can be called from any thread.
         */
        fun show(
            context: Context,
            title: String?,
            message: String?,
            listenerLeftButton: DialogInterface.OnClickListener?,
            leftButtonName: String?,
            leftDialogButtonConfig: DialogButtonConfig? = null, //左button的外觀設定
            listenerRightButton: DialogInterface.OnClickListener?,
            rightButtonName: String?,
            rightDialogButtonConfig: DialogButtonConfig? = null, //右button的外觀設定
            messageHtml: String? = null,
            isBtnClickDismiss: Boolean = true,
            style: Int = R.style.belveren_sdk_dialog_alert_style
        ) {
            MainScope().launch {
                //執行show
                val dialog = create(context, title, message, messageHtml, listenerLeftButton, leftButtonName, leftDialogButtonConfig, listenerRightButton, rightButtonName, rightDialogButtonConfig, isBtnClickDismiss, style)

                // Back presses and outside touches cannot close the dialog. Only a button click
                // with isBtnClickDismiss true, or a listener calling dismiss, closes it.
                dialog.setCancelable(false)
                // A failure in dialog.show(), such as a BadTokenException when the context's
                // window is gone, is logged here instead of reaching the caller. It cannot reach
                // the caller anyway, because this runs inside a launched coroutine.
                try {
                    dialog.show()
                }catch (exception: Exception) {
                    logger.exceptionLog(exception)
                }
            }
        }

        /**
         * Shows a single button on the right side. The left name is null, so the left button and
         * divider are hidden, and with no config the right button gets the one-button background.
         */
        fun show(
            context: Context,
            title: String?,
            message: String?,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            positiveButtonName: String?,
            isBtnClickDismiss: Boolean = true
        ) {
            // Positional forwarding: left listener, left name and left config are null, then the
            // right listener and name. isBtnClickDismiss lands in the main show's eleventh slot
            // only because messageHtml, the tenth, is named here implicitly by position as null.
            return show(
                context,
                title,
                message,
                null,
                null,
                null,
                listenerPositiveButton,
                positiveButtonName,
                null,
                null,
                isBtnClickDismiss
            )
        }

        /**
         * Picked by calls shaped (Context, String, listener), including a trailing lambda as in
         * showRootAlert. It uses the default title and the default determine label on a single
         * right button.
         */
        fun show(context: Context, message: String?, listener_PositiveButton: DialogInterface.OnClickListener?) {
            return show(
                context, context.getString(R.string.belveren_sdk_default_alert_title), message, listener_PositiveButton,
                context.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

        /**
         * The cancel label goes on the left and the determine label on the right, each with its
         * own listener and no button config.
         */
        fun show(
            context: Context,
            message: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            listenerPositiveButton: DialogInterface.OnClickListener?
        ) {
            return show(
                context,
                context.getString(R.string.belveren_sdk_default_alert_title),
                message,
                listenerNegativeButton,
                context.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                listenerPositiveButton,
                context.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

        /**
         * determine is the right button's label. A null or empty value removes the right button,
         * which leaves a full-width white-text cancel button.
         */
        fun show(
            context: Context,
            message: String?,
            determine: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            listenerPositiveButton: DialogInterface.OnClickListener?
        ) {
            return show(
                context,
                context.getString(R.string.belveren_sdk_default_alert_title),
                message,
                listenerNegativeButton,
                context.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                listenerPositiveButton,
                determine
            )
        }

        fun show(
            context: Context,
            message: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            positiveButtonName: String?
        ) {
            return show(
                context,
                context.getString(R.string.belveren_sdk_default_alert_title),
                message,
                listenerNegativeButton,
                context.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                listenerPositiveButton,
                positiveButtonName
            )
        }

        /**
         * Picked by showUSBDebuggingAlert. The negative action sits on the left and the positive
         * action on the right, under the default title.
         */
        fun show(
            context: Context,
            message: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            negativeButtonName: String?,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            positiveButtonName: String?
        ) {
            return show(
                context,
                context.getString(R.string.belveren_sdk_default_alert_title),
                message,
                listenerNegativeButton,
                negativeButtonName,
                null,
                listenerPositiveButton,
                positiveButtonName
            )
        }

        /**
         * The message is a single space, which is non-null, so the message row stays visible with
         * blank text instead of collapsing as a null message would.
         */
        fun show_delete(
            context: Context,
            title: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            negativeButtonName: String?,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            positiveButtonName: String?
        ) {
            return show(
                context,
                title,
                " ",
                listenerNegativeButton,
                negativeButtonName,
                null,
                listenerPositiveButton,
                positiveButtonName
            )
        }

        /**
         * Same layout as the overload above, but with the withdraw title resource instead of the
         * default title.
         */
        fun show_withdraw(
            context: Context,
            message: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            negativeButtonName: String?,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            positiveButtonName: String?
        ) {
            return show(
                context,
                context.getString(R.string.belveren_sdk_default_alert_withdraw_title),
                message,
                listenerNegativeButton,
                negativeButtonName,
                null,
                listenerPositiveButton,
                positiveButtonName
            )
        }

        /**
         * The Int is resolved with getString before forwarding, so an invalid id throws
         * Resources.NotFoundException on the caller's thread, not inside the coroutine.
         */
        fun show(ctx: Context, resIdMessage: Int, listener_PositiveButton: DialogInterface.OnClickListener?) {
            return show(
                ctx,
                ctx.getString(R.string.belveren_sdk_default_alert_title),
                ctx.getString(resIdMessage),
                listener_PositiveButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }


        /**
         * Despite its name, resIdMessage is a String used directly as the message text. The title
         * is caller supplied, so an empty title hides the title row.
         */
        fun showRefund(ctx: Context, title: String, resIdMessage: String, listener_PositiveButton: DialogInterface.OnClickListener?) {
            return show(
                ctx,
                title,
                resIdMessage,
                listener_PositiveButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

        fun show(
            ctx: Context,
            resIdMessage: Int,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            listenerPositiveButton: DialogInterface.OnClickListener?
        ) {
            return show(
                ctx,
                ctx.getString(R.string.belveren_sdk_default_alert_title),
                ctx.getString(resIdMessage),
                listenerNegativeButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                listenerPositiveButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

        /**
         * Single right button labelled with the default determine string. Both the title and the
         * message come from resource ids.
         */
        fun show(
            ctx: Context,
            resIdTitle: Int,
            resIdMessage: Int,
            listenerPositiveButton: DialogInterface.OnClickListener?
        ) {
            return show(
                ctx,
                ctx.getString(resIdTitle),
                ctx.getString(resIdMessage),
                null,
                null,
                null,
                listenerPositiveButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

        fun show(
            ctx: Context,
            resIdTitle: Int,
            resIdMessage: Int,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            resIdPositiveButtonName: Int
        ) {
            return show(
                ctx,
                ctx.getString(resIdTitle),
                ctx.getString(resIdMessage),
                null,
                null,
                null,
                listenerPositiveButton,
                ctx.getString(resIdPositiveButtonName)
            )
        }

        fun show(
            ctx: Context,
            resIdTitle: Int,
            resIdMessage: Int,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            listenerPositiveButton: DialogInterface.OnClickListener?
        ) {
            return show(
                ctx,
                ctx.getString(resIdTitle),
                ctx.getString(resIdMessage),
                listenerNegativeButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                listenerPositiveButton,
                ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

        /**
         * A null resIdTitle becomes "", which create treats as no title, so the title row is
         * hidden and the rounded top layout is shown instead.
         */
        fun show(
            ctx: Context,
            resIdTitle: Int?,
            resIdMessage: Int,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            resIdNegativeButtonName: Int,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            resIdPositiveButtonName: Int
        ) {
            val title = if (resIdTitle != null) ctx.getString(resIdTitle) ?: "" else ""
            return show(
                ctx,
                title,
                ctx.getString(resIdMessage),
                listenerNegativeButton,
                ctx.getString(resIdNegativeButtonName),
                null,
                listenerPositiveButton,
                ctx.getString(resIdPositiveButtonName)
            )
        }

        fun show(
            ctx: Context,
            resIdMessage: Int,
            listenerNegativeButton: DialogInterface.OnClickListener?,
            resIdNegativeButtonName: Int,
            listenerPositiveButton: DialogInterface.OnClickListener?,
            resIdPositiveButtonName: Int
        ) {
            return show(
                ctx,
                ctx.getString(R.string.belveren_sdk_default_alert_title),
                ctx.getString(resIdMessage),
                listenerNegativeButton,
                ctx.getString(resIdNegativeButtonName),
                null,
                listenerPositiveButton,
                ctx.getString(resIdPositiveButtonName)
            )
        }



        /**
         * message is passed as null so that messageHtml, the tenth argument, is rendered. The left
         * button carries the default cancel label with no listener, so it only dismisses. The
         * listener named as negative is attached to the right button.
         */
        fun showMessageByHtml(
            context: Context,
            messageHtml: String,
            rightButtonName: String?,
            listenerNegativeButton: DialogInterface.OnClickListener?
        ) {
            return show(
                context,
                context.getString(R.string.belveren_sdk_default_alert_title),
                null,
                null,
                context.getString(R.string.belveren_sdk_default_btn_cancel),
                null,
                listenerNegativeButton,
                rightButtonName,
                null,
                messageHtml
            )
        }

        /**
         * Distinguished from the overload at the top of this group because its fourth argument is
         * a String, not a listener. Confirm goes on the right and cancel on the left; leaving
         * cancelButtonName null gives a single full-width confirm button.
         */
        fun show(
            context: Context,
            title: String?,
            message: String?,
            confirmButtonName: String?,
            listenerConfirmButton: DialogInterface.OnClickListener?,
            cancelButtonName: String? = null,
            listenerCancelButton: DialogInterface.OnClickListener? = null
        ) {
            return show(
                context,
                title,
                message,
                listenerCancelButton,
                cancelButtonName,
                null,
                listenerConfirmButton,
                confirmButtonName
            )
        }

        /**
         * Offers three top-up methods in a platform AlertDialog list. The chosen one starts its
         * wallet activity with actionID as the intent action, then optionally finishes the current
         * activity. When activityResultLauncher is null, or finishMe or the cancel rule applies,
         * context must be an Activity because it is cast to one.
         */
        fun showStoredAlert(
            context: Context,
            finishMe: Boolean,
            actionID: String,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            MainScope().launch {
                // The order of this array defines the indices handled in the when below: 0 is
                // cash, 1 is account link and 2 is invoice. Reordering the items requires
                // reordering the branches.
                val ss = arrayOf<CharSequence>(
                    context.getString(R.string.belveren_sdk_wallet_method_item_cash),
                    context.getString(R.string.belveren_sdk_wallet_method_item_account),
                    context.getString(R.string.belveren_sdk_wallet_method_item_invoice)
                )

                // A list set with setItems dismisses itself after a selection, so no explicit
                // dismiss is needed in the click handler.
                AlertDialog.Builder(context, R.style.belveren_sdk_dialog_alert_store)
                    .setTitle(context.getString(R.string.belveren_sdk_wallet_method_title))
                    .setItems(
                        ss
                    ) { _, i ->
                        var intent: Intent? = null
                        // Each branch picks the target activity and calls tag with that choice's
                        // action tag before anything is launched.
                        when (i) {
                            0 -> {
                                intent = Intent(context, WalletStoredCashActivity::class.java)
                                tag(Beagle.ActionTag.A2217)
                            }
                            1 -> {
                                intent = Intent(context, WalletStoredAccountLinkActivity::class.java)
                                tag(Beagle.ActionTag.A2216)
                            }
                            2 -> {
                                intent =
                                    Intent(context, WalletStoredInvoiceActivity::class.java)
                                tag(Beagle.ActionTag.A2218)
                            }
                        }

                        // The same actionID reaches whichever activity was chosen; it is also
                        // compared against a literal in the cancel listener below.
                        intent?.action = actionID
                        LogUtil.log("儲值", "actionID = $actionID")

                        // Without a launcher, the result returns to the calling Activity's
                        // onActivityResult with request code 0. With a launcher, it goes to the
                        // callback that was registered for that launcher.
                        if (activityResultLauncher == null) {
                            (context as Activity).startActivityForResult(intent, 0)
                        } else {
                            activityResultLauncher.launch(intent)
                        }
                        // Runs after the launch, so the next activity is already started when the
                        // current one finishes.
                        checkFinishMe(context,finishMe)
                    }
                    .setOnCancelListener {
                        LogUtil.log("儲值", "取消 context = $context")
                        // Cancelling with this exact actionID finishes the activity even when
                        // finishMe is false. Any other actionID leaves it open.
                        if(actionID == "ACTION_ID_ACTION_TOP_UP") {
                            checkFinishMe(context,true)
                        }
                        // The cancel tag is sent for every cancel, whatever the actionID.
                        tag(Beagle.ActionTag.A2219)
                    }
                    .create().show()
            }
        }

        /**
         * The cast happens only when finishMe is true, so a non-Activity context is accepted when
         * nothing needs finishing.
         */
        internal fun checkFinishMe(context: Context, finishMe : Boolean) {
            if (finishMe) (context as Activity).finish()
        }

        fun showRootAlert(context: Context) {
            // The trailing lambda is converted to OnClickListener and selects the (Context,
            // String?, listener) overload. The result is a default-titled, non-cancelable alert
            // whose only button calls ActivityUtil.closeSdkActivity().
            this.show(
                context,
                context.getString(R.string.belveren_sdk_root_warning_message),
            ) { _, _ -> ActivityUtil.closeSdkActivity() }
        }

        fun showUSBDebuggingAlert(context: Context) {
            // Resolves to the six-argument overload with negative and positive buttons. The left
            // button has a no-op listener, so it just dismisses, while the right button opens
            // developer settings.
            show(
                context,
                context.getString(R.string.belveren_sdk_transfer_usb_warning_message),
                { _, _ -> },
                context.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                { _, _ ->
                    SystemSettingsUtil.adbDebuggingEnabled(context)
                    // No FLAG_ACTIVITY_NEW_TASK is added, so context needs to be an Activity for
                    // this startActivity call.
                    context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                },
                context.getString(R.string.belveren_sdk_default_alert_btn_go_to_settings_page)
            )
        }

        fun showSdkVerInvalidAlert(context: Context, e: SdkVersionNotValidException) {
            // Five arguments with a String title and message select the single right-button
            // overload. Its listener first opens e.updateUrl in a viewer and then closes the SDK
            // activities.
            this.show(
                context,
                context.getString(R.string.belveren_sdk_check_sdk_alert_title),
                context.getString(R.string.belveren_sdk_check_sdk_alert_msg),
                { _, _ ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(e.updateUrl)))
                    // This runs after the ACTION_VIEW start request, so the update page is already
                    // requested when the SDK screens close.
                    ActivityUtil.closeSdkActivity()
                }, context.getString(R.string.belveren_sdk_check_sdk_alert_btn_title)
            )
        }

        /**
         * The empty title hides the title row. The single button only closes the SDK activities
         * and opens nothing.
         */
        fun showSdkVerInvalidAlert(context: Context, errorMsg: String) {
            this.show(
                context,
                "",
                errorMsg,
                { _, _ ->
                    ActivityUtil.closeSdkActivity()
                }, context.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }

            /**
             * Passing false as isBtnClickDismiss, together with the non-cancelable flag, keeps
             * this alert on screen after each tap. A user who returns from the update page still
             * sees it and can tap again.
             */
            fun showSdkVerInvalidAlertAndNotDismiss(context: Context, e: SdkVersionNotValidException) {
                this.show(
                    context,
                    context.getString(R.string.belveren_sdk_check_sdk_alert_title),
                    context.getString(R.string.belveren_sdk_check_sdk_alert_msg),
                    { _, _ ->
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(e.updateUrl)))
                    }, context.getString(R.string.belveren_sdk_check_sdk_alert_btn_title),
                    false
                )
            }

        /**
         * @function showAlertWithCheckBox
         *
         * Alert彈跳窗
         *
         * @param context 用來指定 alert彈跳窗 要在哪個頁面顯示
         * @param title   若無需綁定標題，可將title帶成null
         * @param message 以message會自動轉型成textView
         * @param messageHtml 以messageHtml會自動轉型成textView，若有message，則優先採用message
         * @param leftButtonName 不輸入左邊按鈕名稱，則會直接在畫面消失左按鈕
         * @param rightButtonName 不輸入右邊按鈕名稱，則會直接在畫面消失右按鈕
         * @param isBtnClickDismiss 預設點下左右按鈕，會自動dismiss該訊息，若輸入false，則按鈕不會自動dismiss
         * @param checkboxValue  輸入checkbox bool 值
         * @param checkboxText  輸入checkbox 顯示文字,預設不在顯示
         * @param callback 透過此callback來得到要邀的行為
         */
        fun showAlertWithCheckBox(
            context: Context,
            title: String? = null,
            message: String? = null,
            messageHtml: String? = null,
            leftButtonName: String? = null,
            rightButtonName: String? = null,
            isBtnClickDismiss: Boolean = true,
            checkboxValue: Boolean,
            checkboxText: String? = null,
            callback: AlertCallback? = null,
            style: Int = R.style.belveren_sdk_dialog_alert_style
        ) {
            // Rebuilds create's layout rules on a view-binding layout inside MainScope. This
            // version never calls setCancelable(false), so the dialog keeps Dialog's default
            // cancelable behaviour, and a back press closes it without invoking callback.
            MainScope().launch {

                val binding = DialogAlertWithCheckboxBinding.inflate(LayoutInflater.from(context))
                val dialog = Dialog(context, style).apply {
                    setContentView(binding.root)
                }

                //< Set title
                title?.takeIf {
                    // The let block returns Unit, which is non-null, so the run branch executes
                    // only when title is null or empty. For example, null or "" hides the title
                    // row, while "Note" sets the text.
                    it.isNotEmpty()
                }?.let {
                    //設定了-> 文字加入title, 啟用上方
                    binding.title.text = it
                }?: kotlin.run {
                    //沒設定title-> 不顯示title, 改用上方(圓弧處理)
                    binding.layoutTitle.visibility = View.GONE
                    binding.layoutTop.visibility = View.VISIBLE //若無標題，則改用上方，以設定圓弧
                }

                //< Set message
                message?.let {
                    // As in create, a non-null message, even "", wins over messageHtml, and the
                    // row is hidden only when both are null.
                    binding.message.text = it
                }?: kotlin.run {
                    // 檢查是否有填入html text
                    messageHtml?.let {
                        binding.message.text = Html.fromHtml(it.toString())
                    }?: kotlin.run {
                        binding.layoutMessage.visibility = View.GONE
                    }
                }
                // Set CheckBox
                binding.checkbox.isChecked = checkboxValue
                // A null checkboxText falls back to the default not-show-again string, but an
                // explicit "" is kept and leaves the checkbox unlabeled.
                binding.checkbox.text =
                    checkboxText ?: context.getText(R.string.text_carrier_checkbox_text_not_show_again)

                // Tapping anywhere on the row flips the checkbox, so the value read in the button
                // handlers reflects the last toggle.
                binding.layCheckbox.setOnClickListener {
                    binding.checkbox.isChecked = !binding.checkbox.isChecked
                }
                /**
                 * < 設置按鈕層: 判斷兩個按鈕是否存在，不存在的按鈕不顯示
                 */
                val isLeftBtnExist = !leftButtonName.isNullOrEmpty()
                val isRightBtnExist = !rightButtonName.isNullOrEmpty()

                if (isLeftBtnExist) {
                    val layout_left = binding.layoutLeft
                    layout_left.setOnClickListener {
                        // btnValue is false for the left button and true for the right. The
                        // checkbox state is read at click time, not when the dialog was built.
                        callback?.onCheckBoxAlertCallback(false, binding.checkbox.isChecked)

                        if (isBtnClickDismiss) {
                            dialog.dismiss()
                        }
                    }

                    //String to Text, 如果沒有右按鈕的話，直接更改與更換樣式
                    binding.txtLeft.text = leftButtonName
                    // Left-only case: the one-button background and white text, the same as create
                    // applies when there is no config.
                    if (!isRightBtnExist) {
                        //如果下方只有左邊的按鈕，則左邊按鈕橫亙顯示
                        binding.layoutLeft.setBackgroundResource(R.drawable.belveren_sdk_btn_background_default_alert_one_btn)
                        binding.txtLeft.setTextColor(ContextCompat.getColor(context, R.color.belveren_sdk_white_FFFFFF)) //白色字體
                    }
                } else {
                    binding.layoutLeft.visibility = View.GONE
                    binding.lineView.visibility = View.GONE
                }

                if (isRightBtnExist) {
                    val layout_right = binding.layoutRight
                    layout_right.setOnClickListener {
                        // Right button reports true with the current checkbox state. The callback
                        // runs before the optional dismiss.
                        callback?.onCheckBoxAlertCallback(true, binding.checkbox.isChecked)

                        if (isBtnClickDismiss) {
                            dialog.dismiss()
                        }
                    }

                    //String to Text, 如果沒有左按鈕的話，直接更改與更換樣式
                    binding.txtRight.text = rightButtonName
                    // Right-only case swaps only the background, matching create's right-only
                    // branch.
                    if (!isLeftBtnExist) {
                        //如果下方只有右邊的按鈕，則右邊按鈕橫亙顯示
                        binding.layoutRight.setBackgroundResource(R.drawable.belveren_sdk_btn_background_default_alert_one_btn)
                    }
                } else {
                    binding.layoutRight.visibility = View.GONE
                    binding.lineView.visibility = View.GONE
                }

                // Unlike the main show, this call is not wrapped in try/catch, so a failure here
                // is not logged through logger.
                dialog.show()
            }
        }

        /**
         * @function AlertCallback
         *
         * btn按下後，要在alert外執行的callback行為（interface實作之行為）
         */
        interface AlertCallback {
            /**
             * btnValue tells which button was tapped: false for left, true for right.
             * checkBoxValue is the checkbox state at the moment of the tap.
             */
            fun onCheckBoxAlertCallback(btnValue: Boolean, checkBoxValue: Boolean)
        }
    }
}
