/*
 * Hosts the business collection application screen. It inflates a data-bound layout, creates a new
 * model and a presenter tied to the host activity, and gives the presenter the fragment arguments
 * before initializing it. Most public methods forward to the presenter, while the colour helpers
 * recolour the county and area fields directly. Activity results either close the whole flow or
 * reset this page after a failed application. The host must be both a BaseActivity and a
 * CollectionInterface, because onCreateView casts it to each.
 */
package tw.com.belveren.collection.fragment

import tw.com.belveren.collection.view.CollectionActivity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.ProductImageData
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel
import tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentApplyBusinessCollectionBinding

import v1.Beagle

class ApplyBusinessCollectionPageFragment : BaseFragment(),
    BaseFragmentBackInterface{

    private lateinit var binding : BelverenSdkFragmentApplyBusinessCollectionBinding
    private lateinit var mModel : ApplyBusinessCollectionPageModel
    private lateinit var mPresenter : ApplyBusinessCollectionPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_apply_business_collection,container,false)
        mModel = ApplyBusinessCollectionPageModel()
        // The same activity reference is passed twice, once cast to BaseActivity and once cast to
        // CollectionInterface, and either cast throws if the host lacks that type.
        mPresenter = ApplyBusinessCollectionPagePresenter(activity as BaseActivity,mModel,this,activity as CollectionInterface)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val view = binding.root
        // setBundle runs before init, and arguments is passed as-is and may be null, unlike the
        // requireArguments call on the failure page.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return view
    }

    fun lockButton() = mPresenter.lockButton()

    fun unlockButton() = mPresenter.unlockButton()

    /**
     * activity!! throws if the fragment is detached. The county and area fields turn black, and
     * closeAreaEditTextColor turns the area field gray.
     */
    fun countyEditTextColor() = binding.countyEdit.setTextColor(ContextCompat.getColor(activity!!,R.color.belveren_sdk_black_000000))

    fun areaEditTextColor() = binding.areaEdit.setTextColor(ContextCompat.getColor(activity!!,R.color.belveren_sdk_black_000000))

    fun closeAreaEditTextColor() = binding.areaEdit.setTextColor(ContextCompat.getColor(activity!!,R.color.belveren_sdk_gray_9c9b9b))

    /**
     * The two result codes are checked independently and any other code is ignored; requestCode
     * and data are not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        //for business succ
        if(resultCode == CollectionActivity.CLOSE_ALL_PAGE){
            (activity as BaseActivity).setResult(CollectionActivity.CLOSE_ALL_PAGE)
            (activity as BaseActivity).finish()
        }

        //for business fail
        if(resultCode == CollectionActivity.BACK_TO_APPLY_PAGE){
            //也要去除底部bar else不用做事
            binding.bottomLayout.visibility = View.GONE
            // BACK_TO_APPLY_PAGE keeps this page open, and only the bottom bar and the presenter's
            // serial number are reset.
            mPresenter.clearSerialNumber()
        }
    }

    /**
     * Back navigation is decided entirely by the presenter's backPrevPage.
     */
    override fun backEvent() = mPresenter.backPrevPage()

    fun setProductImageRecyclerViewData(productImageDataList : ArrayList<ProductImageData>) = mPresenter.setProductImageRecyclerViewData(productImageDataList)

    fun setProductSubTypeRecyclerViewData(productTypeList : ArrayList<ProductSubTypeItemData>) = mPresenter.setProductSubTypeRecyclerViewData(productTypeList)

    companion object {

        val FRAGMENT_TAG_NAME = ApplyBusinessCollectionPageFragment::class.java.name
        const val FIELD_APPLY_BUSINESS_COLLECTION_DATA = "field_apply_business_collection_data"

        // Stores the data under FIELD_APPLY_BUSINESS_COLLECTION_DATA, and that bundle reaches the
        // presenter through setBundle in onCreateView. It also records the start and end screen
        // tags on the fragment.
        fun newInstance(applyBusinessCollectionData:ApplyBusinessCollectionData): ApplyBusinessCollectionPageFragment {
            val fragment = ApplyBusinessCollectionPageFragment()
            val bundle = Bundle()
            bundle.putSerializable(FIELD_APPLY_BUSINESS_COLLECTION_DATA,applyBusinessCollectionData)
            fragment.arguments = bundle
            fragment.setScreenTag(Beagle.ScreenTag.S4009S,Beagle.ScreenTag.S4009E)
            // The back tag is set only when activity is already a BaseActivity at this point;
            // otherwise this step is skipped.
            if(fragment.activity is BaseActivity) (fragment.activity as BaseActivity).setBackTag(Beagle.ActionTag.A4021)
            return fragment
        }
    }
}
