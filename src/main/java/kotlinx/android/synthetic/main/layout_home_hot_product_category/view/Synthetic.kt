// kotlinx.android.synthetic members for layout layout_home_hot_product_category: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.layout_home_hot_product_category.view

import tw.com.eldevan.www.familymark.R

/**
 * Each read searches the receiver view's tree again; the view with this id must be an
 * ElasticityHorizontalScrollView, or the cast at the call site throws ClassCastException.
 */
val android.view.View.horizontalScrollView: tw.com.eldevan.www.familymark.view.ElasticityHorizontalScrollView get() = findViewById(R.id.horizontalScrollView)
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.view.View.view_hot_product: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.view_hot_product)
