// kotlinx.android.synthetic members for layout activity_coffee_delivery: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.activity_coffee_delivery

import tw.com.eldevan.www.familymark.R

/**
 * Each property calls findViewById on every access and caches nothing, so it finds the view only
 * after the activity's content view holding that id is set. A missing view fails the non-null type
 * check with a NullPointerException.
 */
val android.app.Activity.iv_recyclerView_thumbnail: android.widget.ImageView get() = findViewById(R.id.iv_recyclerView_thumbnail)
/**
 * recyclerView shares its name with the dialog_city_picker property but extends Activity rather
 * than Dialog, so the import and the receiver decide which one applies.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.app.Activity.tv_coffee_empty: android.widget.TextView get() = findViewById(R.id.tv_coffee_empty)
val android.app.Activity.tv_coffee_list: android.widget.TextView get() = findViewById(R.id.tv_coffee_list)
val android.app.Activity.tv_coffee_map: android.widget.TextView get() = findViewById(R.id.tv_coffee_map)
val android.app.Activity.tv_coffee_tab_favor: android.widget.TextView get() = findViewById(R.id.tv_coffee_tab_favor)
val android.app.Activity.tv_coffee_tab_near: android.widget.TextView get() = findViewById(R.id.tv_coffee_tab_near)
val android.app.Activity.tv_coffee_tab_search: android.widget.TextView get() = findViewById(R.id.tv_coffee_tab_search)
val android.app.Activity.tv_recyclerView_title: android.widget.TextView get() = findViewById(R.id.tv_recyclerView_title)
val android.app.Activity.view_coffee_near_sub_tab: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.view_coffee_near_sub_tab)
/**
 * Typed as plain View, so only View members are available without a cast.
 */
val android.app.Activity.view_tab_member: android.view.View get() = findViewById(R.id.view_tab_member)
val android.app.Activity.view_action_bar: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.view_action_bar)
