/*
 * Builds the collection success page. newInstance creates the fragment with an empty argument
 * bundle and a screen tag pair. onCreateView inflates the data-bound layout, creates a model and a
 * presenter tied to the host activity, gives both to the binding and then starts the presenter.
 * The host must be a BaseActivity that implements CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionSuccessPageModel
import tw.com.belveren.collection.presenter.CollectionSuccessPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionSuccessBinding
import v1.Beagle

class CollectionSuccessPageFragment : BaseFragment() {
    private lateinit var binding: BelverenSdkFragmentCollectionSuccessBinding
    private lateinit var mModel: CollectionSuccessPageModel
    /**
     * Like the model, it is replaced on every onCreateView, so it lives only as long as the
     * current view.
     */
    private lateinit var mPresenter: CollectionSuccessPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME: String = CollectionSuccessPageFragment::class.java.name
        fun newInstance(): CollectionSuccessPageFragment {
            val fragment = CollectionSuccessPageFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.setScreenTag(Beagle.ScreenTag.S4002S, Beagle.ScreenTag.S4002E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A4004)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is discarded; the root inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_success, container, false)
        mModel = CollectionSuccessPageModel()
        mPresenter = CollectionSuccessPagePresenter(
            (activity as BaseActivity),
            mModel,
            this,
            activity as CollectionInterface
        )
        // Both binding variables are set before init, so layout expressions that read mModel or
        // mPresenter already have values when the presenter starts.
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        return binding.root.also {
            mPresenter.init()
        }
    }
}
