/*
 * Lists product sub-type items in a RecyclerView, with the same row layout at every position.
 * onCreateViewHolder inflates that layout into a ProductSubTypeItemViewHolder. Native calls on
 * this adapter compute the item count and the binding, and the adapter holds the item list and the
 * presenter.
 */
package tw.com.belveren.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductSubTypeItemBinding

class ProductSubTypeItemAdapter(
    private val activity: BaseActivity,
    productTypeList: ArrayList<ProductSubTypeItemData>,
    mPresenter: ApplyBusinessCollectionPagePresenter
) : RecyclerView.Adapter<ProductSubTypeItemViewHolder>() {

    // Setters and the overrides below are implemented in the native protection library.
    var productTypeList: ArrayList<ProductSubTypeItemData> = productTypeList
        set(value) {
            JniLib1708582744.cV(this, value, 412)
        }

    var mPresenter: ApplyBusinessCollectionPagePresenter = mPresenter
        set(value) {
            JniLib1708582744.cV(this, value, 411)
        }

    /**
     * viewType plays no part here because getItemViewType is not overridden, so every row shares
     * this single layout. attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ProductSubTypeItemViewHolder {
        return ProductSubTypeItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.belveren_sdk_adapter_product_sub_type_item,
                viewGroup,
                false
            ) as BelverenSdkAdapterProductSubTypeItemBinding
        )
    }

    /**
     * RecyclerView passes each position from 0 to this count minus 1 to onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return JniLib1708582744.cI(this, 409)
    }

    override fun onBindViewHolder(holder: ProductSubTypeItemViewHolder, position: Int) {
        JniLib1708582744.cV(this, holder, position, 410)
    }

}
