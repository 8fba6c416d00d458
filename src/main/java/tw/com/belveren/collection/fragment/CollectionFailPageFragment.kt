/*
 * Shows the collection failure screen for a CollectionInfo supplied through newInstance.
 * onCreateView inflates a data-bound layout, creates a new model and presenter, and attaches both
 * to the binding. It then gives the presenter the arguments bundle and initializes it, in that
 * order. The host activity has to be both a BaseActivity and a CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionFailPageModel
import tw.com.belveren.collection.presenter.CollectionFailPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.collection.CollectionInfo
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionFailBinding

import v1.Beagle

class CollectionFailPageFragment : BaseFragment(){

    private lateinit var binding : BelverenSdkFragmentCollectionFailBinding
    private lateinit var mModel : CollectionFailPageModel
    private lateinit var mPresenter : CollectionFailPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME = CollectionFailPageFragment::class.java.name
        const val FIELD_COLLECTION_INFO = "field_collection_info"

        fun newInstance(collectionInfo: CollectionInfo): CollectionFailPageFragment {
            val fragment = CollectionFailPageFragment()
            val bundle = Bundle()
            // The info is stored under FIELD_COLLECTION_INFO, and the presenter later receives the
            // whole bundle rather than the single value.
            bundle.putSerializable(FIELD_COLLECTION_INFO, collectionInfo)
            fragment.arguments = bundle
            fragment.setScreenTag(Beagle.ScreenTag.S4001S,Beagle.ScreenTag.S4001E)
            // The back tag is set only when activity is already a BaseActivity here; otherwise
            // this step is skipped.
            if(fragment.activity is BaseActivity) (fragment.activity as BaseActivity).setBackTag(Beagle.ActionTag.A4002)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_fail,container,false)
        mModel = CollectionFailPageModel()
        // Both casts apply to the same activity, and either one throws if the host does not
        // implement that type.
        mPresenter = CollectionFailPagePresenter(activity as BaseActivity,mModel,this,activity as CollectionInterface)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val view =  binding.root
        // requireArguments throws IllegalStateException when no arguments were set, for example
        // when the fragment was not created through newInstance.
        mPresenter.setBundle(requireArguments())
        mPresenter.init()
        return view
    }

}
