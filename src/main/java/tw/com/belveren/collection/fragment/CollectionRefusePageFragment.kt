/*
 * Builds the collection refuse page. onCreateView inflates its data-binding layout and creates a
 * page model and a presenter tied to the host activity and this fragment. It assigns both into the
 * layout's binding variables and finally calls the presenter's init. newInstance gives the
 * fragment empty arguments and a pair of ScreenTag values. The host activity must be a
 * BaseActivity and a CollectionInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionRefusePageModel
import tw.com.belveren.collection.presenter.CollectionRefusePagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionRefuseBinding
import v1.Beagle

class CollectionRefusePageFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG_NAME = CollectionRefusePageFragment::class.java.name
        fun newInstance(): CollectionRefusePageFragment {
            val fragment = CollectionRefusePageFragment()
            fragment.arguments = Bundle().apply {

            }
            // Stores two ScreenTag values on the fragment before it is returned.
            fragment.setScreenTag(Beagle.ScreenTag.S4003S, Beagle.ScreenTag.S4003E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A4006)
            return fragment
        }
    }

    private lateinit var binding: BelverenSdkFragmentCollectionRefuseBinding
    private lateinit var mModel: CollectionRefusePageModel
    private lateinit var mPresenter: CollectionRefusePagePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToRoot false because the framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_refuse, container, false)
        mModel = CollectionRefusePageModel()
        mPresenter = CollectionRefusePagePresenter(activity as BaseActivity, mModel, this, activity as CollectionInterface)

        return binding.run {
            // The binding is the receiver inside run, so these unqualified names set the layout's
            // variables from the fragment's fields.
            mModel = this@CollectionRefusePageFragment.mModel
            mPresenter = this@CollectionRefusePageFragment.mPresenter
            root
        }.also {
            // init comes last, after the layout variables point at this model and presenter.
            mPresenter.init()
        }
    }
}
