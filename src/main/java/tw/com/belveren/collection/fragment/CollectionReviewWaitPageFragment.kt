/*
 * Builds the collection review-wait page. newInstance creates the fragment with an empty argument
 * bundle and a pair of screen tags. onCreateView then inflates the layout, creates a model and a
 * presenter tied to the host activity, and starts the presenter. The host activity must both
 * extend BaseActivity and implement CollectionInterface, or the casts in onCreateView throw.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionReviewWaitPageModel
import tw.com.belveren.collection.presenter.CollectionReviewWaitPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionReviewWaitBinding
import v1.Beagle

class CollectionReviewWaitPageFragment : BaseFragment() {
    private lateinit var binding: BelverenSdkFragmentCollectionReviewWaitBinding
    private lateinit var mModel: CollectionReviewWaitPageModel
    /**
     * Assigned only in onCreateView, so reading it before the view is first created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresente: CollectionReviewWaitPagePresenter

    companion object {
        /**
         * The fully qualified class name, so the tag differs for each fragment class.
         */
        val FRAGMENT_TAG_NAME: String = CollectionReviewWaitPageFragment::class.java.name
        fun newInstance(): CollectionReviewWaitPageFragment {
            val fragment = CollectionReviewWaitPageFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.setScreenTag(Beagle.ScreenTag.S4005S, Beagle.ScreenTag.S4005E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A4010)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_collection_review_wait, container, false
        )
        mModel = CollectionReviewWaitPageModel()
        mPresente = CollectionReviewWaitPagePresenter(
            (activity as BaseActivity),
            mModel,
            this,
            activity as CollectionInterface
        )

        // init runs after the binding exists but before the view is handed back. It runs again,
        // with a new model and presenter, each time the view is recreated.
        return binding.root.also {
            mPresente.init()
        }
    }
}
