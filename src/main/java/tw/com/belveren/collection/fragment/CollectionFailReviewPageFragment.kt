/*
 * Builds the collection fail-review page. onCreateView inflates its data-binding layout and
 * creates a fresh page model. It then hands the model, the host activity and this fragment to a
 * presenter, whose init runs once the root view exists. The host activity must be both a
 * BaseActivity and a CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionFailReviewPageModel
import tw.com.belveren.collection.presenter.CollectionFailReviewPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionFailReviewBinding

class CollectionFailReviewPageFragment : BaseFragment() {

    companion object {
        /**
         * Fully qualified class name, so it is distinct per fragment class and can serve as the
         * tag when adding or finding this fragment.
         */
        val FRAGMENT_TAG_NAME = CollectionFailReviewPageFragment::class.java.name
        fun newInstance(): CollectionFailReviewPageFragment {
            val fragment = CollectionFailReviewPageFragment()
            // Empty arguments: the page takes no parameters.
            fragment.arguments = Bundle().apply {

            }
            return fragment
        }
    }

    private lateinit var binding: BelverenSdkFragmentCollectionFailReviewBinding
    private lateinit var mModel: CollectionFailReviewPageModel
    private lateinit var mPresenter: CollectionFailReviewPagePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_fail_review, container, false)
        mModel = CollectionFailReviewPageModel()
        // Either cast throws if the host activity is not of that type.
        mPresenter = CollectionFailReviewPagePresenter(activity as BaseActivity, mModel, this, activity as CollectionInterface)

        // Unlike the sibling pages, nothing is set on this binding here; only its root is
        // returned.
        return binding.run {
            root
        }.also {
            // init runs only after inflation and presenter creation, just before the view goes
            // back to the framework.
            mPresenter.init()
        }
    }
}
