// kotlinx.android.synthetic members for layout dialog_city_picker: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.dialog_city_picker

import tw.com.eldevan.www.familymark.R

/**
 * Dialog.findViewById returns null until the dialog has been created, for example by show or
 * create, so reading these earlier throws a NullPointerException at the non-null type.
 */
val android.app.Dialog.bt_search: android.widget.Button get() = findViewById(R.id.bt_search)
val android.app.Dialog.iv_close: android.widget.ImageView get() = findViewById(R.id.iv_close)
val android.app.Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.app.Dialog.recyclerView2: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView2)
