// kotlinx.android.synthetic members for layout layout_home_hot_news: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.layout_home_hot_news.view

import tw.com.eldevan.www.familymark.R

/**
 * Both getters search the receiver view's own tree on each read, so they work on any inflated view
 * that holds these ids.
 */
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.view.View.tv_show_more: android.widget.TextView get() = findViewById(R.id.tv_show_more)
