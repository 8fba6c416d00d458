package app.ui

import android.app.Dialog

interface CommonDialogListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class)
    fun onCommonDialogClick(event: Int, dialog: Dialog?)
}
