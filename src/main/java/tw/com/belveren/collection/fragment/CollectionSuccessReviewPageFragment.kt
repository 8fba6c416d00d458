/*
 * Builds the collection success-review page. newInstance creates the fragment with an empty
 * argument bundle and a screen tag pair. onCreateView inflates the layout, builds a fresh model
 * and a presenter from the host activity, and starts the presenter before returning the root view.
 * The host activity must extend BaseActivity and implement CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionSuccessReviewPageModel
import tw.com.belveren.collection.presenter.CollectionSuccessReviewPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionSuccessReviewBinding
import v1.Beagle

class CollectionSuccessReviewPageFragment : BaseFragment() {
    private lateinit var binding: BelverenSdkFragmentCollectionSuccessReviewBinding
    private lateinit var mModel: CollectionSuccessReviewPageModel
    private lateinit var mPresenter: CollectionSuccessReviewPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME: String = CollectionSuccessReviewPageFragment::class.java.name
        fun newInstance(): CollectionSuccessReviewPageFragment {
            val fragment = CollectionSuccessReviewPageFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.setScreenTag(Beagle.ScreenTag.S4006S, Beagle.ScreenTag.S4006E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A4011)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class result is discarded; this method returns its own inflated root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.belveren_sdk_fragment_collection_success_review, container, false
        )
        mModel = CollectionSuccessReviewPageModel()
        // Both casts are unchecked, so they throw if the fragment is not attached or if the host
        // does not extend BaseActivity and implement CollectionInterface.
        mPresenter =
            CollectionSuccessReviewPagePresenter((activity as BaseActivity), mModel, this, (activity as CollectionInterface))

        // The presenter starts on every view creation, not once per fragment instance.
        return binding.root.also {
            mPresenter.init()
        }
    }
}
