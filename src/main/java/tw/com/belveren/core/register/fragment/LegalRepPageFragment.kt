/*
 * Shows the legal-representative form. A radio group chooses both parents or a single parent, and
 * a RecyclerView lists one row per representative. The presenter owns the rows: it builds the
 * adapter and assigns it through legalRepAdapter. It also asks this fragment for fresh rows, the
 * chosen parent code, list refreshes, scrolling and button state. Every helper reads the view
 * through the lateinit binding, so each one must run after onCreateView.
 */
package tw.com.belveren.core.register.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseDispatchTouchEventInterface
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentLegalRepBinding
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.LegalRepAdapter
import tw.com.belveren.core.register.ParentType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.LegalRepAdapterModel
import tw.com.belveren.core.register.model.LegalRepPageModel
import tw.com.belveren.core.register.presenter.LegalRepPagePresenter

/**
 * A minor's legal representatives: both parents (two rows) or a single parent (one row), and up to
 * the presenter's cap of rows in all.
 */
class LegalRepPageFragment : BaseFragment(), BaseDispatchTouchEventInterface, BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentLegalRepBinding
    private lateinit var mModel: LegalRepPageModel
    private lateinit var mPresenter: LegalRepPagePresenter

    /** The presenter builds and replaces it; setting it shows it. */
    var legalRepAdapter: LegalRepAdapter? = null
        set(value) {
            field = value
            // binding is lateinit, so assigning an adapter before onCreateView has inflated the
            // layout throws.
            binding.recyclerView.adapter = value
        }

    /**
     * Yields an empty list while no adapter is set.
     */
    val legalRepAdapterListData: List<LegalRepAdapterModel>
        get() = legalRepAdapter?.getListData() ?: emptyList()

    /**
     * Returns "2" when the second radio button is checked and "1" otherwise, including when
     * neither button is checked.
     */
    val parentType: String
        get() = if (binding.parentTypeRadioButton2.isChecked) ParentType.SingleParent.type else ParentType.Parents.type

    val fragmentTagName: String get() = FRAGMENT_TAG_NAME

    companion object {
        const val FIELD_AUTH_IDENTITY_INFO = "field_auth_identity_info"
        val FRAGMENT_TAG_NAME: String = LegalRepPageFragment::class.java.name

        fun newInstance(authIdentityInfo: AuthIdentityInfo): LegalRepPageFragment =
            LegalRepPageFragment().apply {
                arguments = Bundle().apply { putSerializable(FIELD_AUTH_IDENTITY_INFO, authIdentityInfo) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_legal_rep, container, false)
        // The RecyclerView cannot lay out any rows until it has a layout manager.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mModel = LegalRepPageModel()
        mPresenter = LegalRepPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // Switching between both parents and a single parent starts the rows again.
        binding.parentTypeRadiogroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.parentTypeRadioButton2) mPresenter.onClickSingleParent() else mPresenter.onClickParents()
            // upDateAdapter always runs after the click handler, whichever choice was made.
            mPresenter.upDateAdapter()
        }
        // The listener is set before setBundle and init, so a radio check made from code during
        // init also triggers it.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    /** Two fixed rows for both parents, one for a single parent. */
    fun createListItem(): List<LegalRepAdapterModel> {
        // Example: a single parent gives a count of 1, and both parents give 2. Each new row
        // starts with ObservableField(false).
        val count = if (parentType == ParentType.SingleParent.type) 1 else 2
        return ArrayList<LegalRepAdapterModel>().apply {
            repeat(count) { add(LegalRepAdapterModel(ObservableField(false))) }
        }
    }

    fun legalRepAdapterNotifyDataSetChanged() {
        // Does nothing while no adapter is set.
        legalRepAdapter?.notifyDataSetChanged()
    }

    fun showAddItemLayout() {
        binding.addItemLayout.visibility = View.VISIBLE
    }

    fun hideAddItemLayout() {
        // GONE also releases the space the layout took up, unlike hiding the view.
        binding.addItemLayout.visibility = View.GONE
    }

    fun scrollBottom() {
        // post delays the scroll until after the pending layout pass, so newly added rows are
        // measured before scrolling.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    fun lockButton() {
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton() {
        binding.buttonDetermine.isEnabled = true
    }

    fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    override fun backEvent() {
        mPresenter.onBack()
    }

    override fun dispatchTouchEvent(ev: MotionEvent, view: View, activity: Activity) {
        mPresenter.dispatchTouchEvent(ev, view, activity)
    }
}
