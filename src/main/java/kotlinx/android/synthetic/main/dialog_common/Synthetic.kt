// kotlinx.android.synthetic members for layout dialog_common: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.dialog_common

import tw.com.eldevan.www.familymark.R

/**
 * Every getter here looks its view up in the dialog's current content on each read; none keeps the
 * result, so the layout must already be set on the dialog.
 */
val android.app.Dialog.bt_negative: android.widget.Button get() = findViewById(R.id.bt_negative)
val android.app.Dialog.bt_positive: android.widget.Button get() = findViewById(R.id.bt_positive)
val android.app.Dialog.tv_message: android.widget.TextView get() = findViewById(R.id.tv_message)
val android.app.Dialog.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
val android.app.Dialog.view_divide2: android.view.View get() = findViewById(R.id.view_divide2)
