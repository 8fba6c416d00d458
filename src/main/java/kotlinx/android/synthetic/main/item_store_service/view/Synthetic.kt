// kotlinx.android.synthetic members for layout item_store_service: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.item_store_service.view

import tw.com.eldevan.www.familymark.R

/**
 * View.findViewById checks this view and its descendants, repeating the search on every read.
 */
val android.view.View.iv_service: android.widget.ImageView get() = findViewById(R.id.iv_service)
