/*
 * Builds the page backed by CollectionUnknownPageModel and CollectionUnknownPagePresenter.
 * newInstance only attaches an empty argument bundle. onCreateView inflates the layout, creates
 * the model and a presenter tied to the host activity, then starts the presenter before returning
 * the root view. The host must extend BaseActivity and implement CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionUnknownPageModel
import tw.com.belveren.collection.presenter.CollectionUnknownPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionUnknownBinding

class CollectionUnknownPageFragment : BaseFragment() {
    private lateinit var binding: BelverenSdkFragmentCollectionUnknownBinding
    private lateinit var mModel: CollectionUnknownPageModel
    private lateinit var mPresenter: CollectionUnknownPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME: String = CollectionUnknownPageFragment::class.java.name
        fun newInstance(): CollectionUnknownPageFragment {
            val fragment = CollectionUnknownPageFragment()
            val bundle = Bundle()
            // Arguments are an empty bundle, and no screen or back tag is set here.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_unknown, container, false)
        // A new model is made on every view creation, so state in an earlier model does not carry
        // over when the view is recreated.
        mModel = CollectionUnknownPageModel()
        mPresenter = CollectionUnknownPagePresenter(
            (activity as BaseActivity),
            mModel,
            this,
            activity as CollectionInterface
        )

        // init runs once the binding exists, before the root is returned to the fragment manager.
        return binding.root.also {
            mPresenter.init()
        }
    }
}
