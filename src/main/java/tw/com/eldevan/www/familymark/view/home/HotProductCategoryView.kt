/*
 * Shows hot product categories as a horizontal row inside an ElasticityHorizontalScrollView and
 * relays category clicks and scroll changes to an OnHotProductCategoryClickListener. The view
 * registers itself as the scroll view's listener. setCategoryScroll moves that scroll view to the
 * given coordinates. setData and setCategory hand the category list, the current position and the
 * selected category to the adapter. setTopLockView only switches the background of
 * view_hot_product to gray.
 */
package tw.com.eldevan.www.familymark.view.home

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.layout_home_hot_product_category.view.*
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.view.ElasticityHorizontalScrollView
import tw.com.eldevan.www.familymark.view.ItemDecoration
import tw.com.eldevan.www.familymark.view.home.adapter.HotProductCategoryAdapter

class HotProductCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ElasticityHorizontalScrollView.OnScrollListener {

    private val mAdapter: HotProductCategoryAdapter by lazy {
        HotProductCategoryAdapter().apply {
            setOnClickListener(object : HotProductCategoryAdapter.OnClickListener {

                override fun onClick(category: String) {
                    mListener?.onCategoryClick(category)
                }

            })
        }
    }

    private var mListener: OnHotProductCategoryClickListener? = null

    init {
        // Inflation must precede every lookup of horizontalScrollView, recyclerView and
        // view_hot_product.
        inflate(context, R.layout.layout_home_hot_product_category, this)
        // This view receives scroll callbacks itself and forwards them through onScrollChanged.
        horizontalScrollView.setListener(this@HotProductCategoryView)
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.addItemDecoration(ItemDecoration().apply {
            setOrientation(LinearLayoutManager.HORIZONTAL)
            setItemOffsets(
                resources.getDimensionPixelSize(R.dimen.hot_product_item_spacing),
                0,
                resources.getDimensionPixelSize(R.dimen.hot_product_item_spacing),
                0
            )
        })
        // Reading mAdapter here builds the lazy adapter and its click relay.
        recyclerView.adapter = mAdapter
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        mListener?.onCategoryScroll(oldx, oldy)
    }

    interface OnHotProductCategoryClickListener {

        fun onCategoryScroll(x: Int, y: Int)

        fun onCategoryClick(category: String)

    }

    /**
     * Events that arrive before a listener is set are ignored, because every relay goes through a
     * safe call.
     */
    fun setListener(listener: OnHotProductCategoryClickListener) {
        mListener = listener
    }

    fun setTopLockView() {
        view_hot_product.setBackgroundResource(R.color.gray)
    }

    fun setData(categories: List<String>, currentPosition: Int) {
        mAdapter.setData(categories, currentPosition)
    }

    fun setCategoryScroll(x: Int, y: Int) {
        horizontalScrollView.scrollTo(x, y)
    }

    fun setCategory(category: String) {
        mAdapter.setCategory(category)
    }

}
