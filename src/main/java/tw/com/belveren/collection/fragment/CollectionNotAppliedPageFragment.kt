/*
 * Builds the collection not-applied page. onCreateView inflates a data-binding layout and creates
 * a page model, plus a presenter over that model, the host activity and this fragment. It exposes
 * both to the layout as binding variables and then calls the presenter's init. newInstance also
 * records a pair of ScreenTag values on the new fragment. The host activity must be a BaseActivity
 * and a CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionNotAppliedPageModel
import tw.com.belveren.collection.presenter.CollectionNotAppliedPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionNotAppliedBinding
import v1.Beagle

class CollectionNotAppliedPageFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG_NAME = CollectionNotAppliedPageFragment::class.java.name
        fun newInstance(): CollectionNotAppliedPageFragment {
            val fragment = CollectionNotAppliedPageFragment()
            fragment.arguments = Bundle().apply {

            }
            // Stores two ScreenTag values on the fragment before it is returned.
            fragment.setScreenTag(Beagle.ScreenTag.S4000S, Beagle.ScreenTag.S4000E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A4000)
            return fragment
        }
    }

    private lateinit var binding: BelverenSdkFragmentCollectionNotAppliedBinding
    private lateinit var mModel: CollectionNotAppliedPageModel
    private lateinit var mPresenter: CollectionNotAppliedPagePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_not_applied, container, false)
        // The model is created before the presenter because the presenter takes it in its
        // constructor.
        mModel = CollectionNotAppliedPageModel()
        mPresenter = CollectionNotAppliedPagePresenter(activity as BaseActivity, mModel, this, activity as CollectionInterface)

        return binding.run {
            // Inside run the binding is the innermost receiver, so the unqualified mModel and
            // mPresenter are the layout's variables, filled from the fragment's fields of the same
            // names.
            mModel = this@CollectionNotAppliedPageFragment.mModel
            mPresenter = this@CollectionNotAppliedPageFragment.mPresenter
            root
        }.also {
            // Called after the binding variables are set, so init runs against a layout already
            // wired to this model and presenter.
            mPresenter.init()
        }
    }
}
