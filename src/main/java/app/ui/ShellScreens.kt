// Screens of the shell that the first commit starts but does not hold (written from their callers, which only
// start them or call the members below): each is the base screen; what else they showed is not in the tree.
package app.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import tw.com.eldevan.www.familymark.view.CommonDialog

/** The wallet's home screen: its dialogs go through one CommonDialog. */
class HomeActivity : BaseActivity2() {
    private val commonDialog: CommonDialog by lazy { CommonDialog(this) }

    companion object {
        @JvmStatic fun accessCommonDialog(activity: HomeActivity): CommonDialog = activity.commonDialog
    }
}

/** Where FlowActivity sends a finished flow. */
class ResultActivity : BaseActivity2()

/** LaunchActivity3's machine-serial page. */
class LoadMachineSerialActivity : BaseActivity2()

/** The confirm and dismiss answers of a session dialog (WebPageActivity2 hands itself to Utils as one). */
interface SessionCallback {
    fun onConfirm()
    fun onDismiss()
}

/** What a URL dialog does on its buttons: the positive one opens [url] outside the app. */
class DialogAction(private val owner: AuthPayloadEncoder, private val url: String) : CommonDialog.OnClick {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
        if (event == Dialog.BUTTON_POSITIVE) owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** The URL dialog FamilyWebViewClient builds from (context, DialogAction) is the store's CommonDialog. */
typealias UrlDialog = CommonDialog

/** WebViewActivity2's client (made from the screen by a hidden name) is FamilyWebViewClient. */
typealias ErrorAwareWebViewClient = FamilyWebViewClient
