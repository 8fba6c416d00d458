/*
 * Redeclares the CommonDialog click callback so Java callers see it may throw the listed
 * reflection exceptions.
 */
package app.ui

import android.app.Dialog
import tw.com.eldevan.www.familymark.view.CommonDialog

interface CommonDialogListener : CommonDialog.OnClick {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    override fun onCommonDialogClick(event: Int, dialog: Dialog)
}
