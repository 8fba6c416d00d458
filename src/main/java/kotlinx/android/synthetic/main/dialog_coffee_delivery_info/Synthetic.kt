// kotlinx.android.synthetic members for layout dialog_coffee_delivery_info: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.dialog_coffee_delivery_info

import tw.com.eldevan.www.familymark.R

/**
 * Each read runs findViewById on the dialog again; nothing is cached, so repeated access repeats
 * the lookup in the dialog's current content.
 */
val android.app.Dialog.iv_close: android.widget.ImageView get() = findViewById(R.id.iv_close)
val android.app.Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
