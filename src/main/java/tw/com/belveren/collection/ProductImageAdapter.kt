/*
 * Drives the RecyclerView of product images with three kinds of row: add, file and URL. The view
 * type for each position comes from getItemViewType, and onCreateViewHolder maps it to one of
 * three holder classes, each wrapping its own data binding layout. Native calls on this adapter
 * compute the item count, the view types and the binding. The adapter also holds the presenter and
 * the fragment.
 */
package tw.com.belveren.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.fragment.ApplyBusinessCollectionPageFragment
import tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductImageAddBinding
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductImageFileBinding
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductImageUrlBinding

class ProductImageAdapter(
    private val activity: BaseActivity,
    productTypeList: ArrayList<ProductImageData>,
    mPresenter: ApplyBusinessCollectionPagePresenter,
    mFragment: ApplyBusinessCollectionPageFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Setters and the overrides below are implemented in the native protection library.
    var productTypeList: ArrayList<ProductImageData> = productTypeList
        set(value) {
            JniLib1708582744.cV(this, value, 407)
        }

    var mPresenter: ApplyBusinessCollectionPagePresenter = mPresenter
        set(value) {
            JniLib1708582744.cV(this, value, 406)
        }

    var mFragment: ApplyBusinessCollectionPageFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 405)
        }

    /**
     * Compares the view type with each ProductImageType's getType() and inflates the matching
     * layout with attachToRoot false, because RecyclerView attaches the view itself. Any other
     * value throws NotImplementedError. The cast to the concrete binding throws ClassCastException
     * if the layout yields a different binding.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ProductImageType.Add.getType() -> AddHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        activity
                    ), R.layout.belveren_sdk_adapter_product_image_add, viewGroup, false
                ) as BelverenSdkAdapterProductImageAddBinding
            )
            ProductImageType.File.getType() -> FileHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        activity
                    ), R.layout.belveren_sdk_adapter_product_image_file, viewGroup, false
                ) as BelverenSdkAdapterProductImageFileBinding
            )
            ProductImageType.Url.getType() -> UrlHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        activity
                    ), R.layout.belveren_sdk_adapter_product_image_url, viewGroup, false
                ) as BelverenSdkAdapterProductImageUrlBinding
            )
            else -> throw NotImplementedError("An operation is not implemented: Not yet implemented")
        }

    /**
     * RecyclerView passes each position from 0 to this count minus 1 to getItemViewType and
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return JniLib1708582744.cI(this, 402)
    }

    /**
     * The value returned here goes to onCreateViewHolder, so it must equal the getType() of Add,
     * File or Url.
     */
    override fun getItemViewType(position: Int): Int {
        return JniLib1708582744.cI(this, position, 403)
    }

    /**
     * The holder arrives as a plain RecyclerView.ViewHolder. It is the AddHolder, FileHolder or
     * UrlHolder that was built for this position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        JniLib1708582744.cV(this, holder, position, 404)
    }

    /**
     * Each nested holder keeps its binding. Its initializer stores the argument without calling
     * the setter.
     */
    class AddHolder(binding: BelverenSdkAdapterProductImageAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: BelverenSdkAdapterProductImageAddBinding = binding
            set(value) {
                JniLib1708582744.cV(this, value, 399)
            }
    }

    class FileHolder(binding: BelverenSdkAdapterProductImageFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: BelverenSdkAdapterProductImageFileBinding = binding
            set(value) {
                JniLib1708582744.cV(this, value, 400)
            }
    }

    class UrlHolder(binding: BelverenSdkAdapterProductImageUrlBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: BelverenSdkAdapterProductImageUrlBinding = binding
            set(value) {
                JniLib1708582744.cV(this, value, 401)
            }
    }

}
