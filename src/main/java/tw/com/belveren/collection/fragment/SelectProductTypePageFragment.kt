/*
 * Drives a page for picking product sub-types. onCreateView inflates a data-bound layout, creates
 * a fresh SelectProductTypePageModel and a SelectProductTypePagePresenter, binds both into the
 * layout, hands the presenter the fragment's arguments and then calls init. After that, the
 * presenter updates the screen through the public methods, which relabel the confirm button,
 * install the list adapter, toggle the clear-search icon, set the search text and hide the
 * keyboard. The companion builds instances either with an empty argument Bundle or with a list of
 * sub-types stored under FIELD_PRODUCT_SUB_TYPE_ITEM_DATA.
 */
package tw.com.belveren.collection.fragment

import tw.com.belveren.core.ui.KeyboardUtil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.appGuard.andJni.JniLib1708582744
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration

import tw.com.belveren.collection.MultiCheckGenre
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.ProductTypeAdapter
import tw.com.belveren.collection.ProductTypeInterface
import tw.com.belveren.collection.model.SelectProductTypePageModel
import tw.com.belveren.collection.presenter.SelectProductTypePagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentSelectProductTypeBinding

import v1.Beagle

class SelectProductTypePageFragment : BaseFragment(), BaseFragmentBackInterface {

    /**
     * All three are assigned only in onCreateView, and the public methods read binding or mModel,
     * so calling them before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BelverenSdkFragmentSelectProductTypeBinding
    private lateinit var mPresenter: SelectProductTypePagePresenter
    private lateinit var mModel: SelectProductTypePageModel

    companion object {

        /**
         * 儲存已選取的商品類型資料。
         */
        const val FIELD_PRODUCT_SUB_TYPE_ITEM_DATA = "field_product_sub_type_item_data"

        /**
         * Fragment 的 TAG name。
         */
        val FRAGMENT_TAG_NAME = SelectProductTypePageFragment::class.java.name

        /**
         * 創建一個新的 [SelectProductTypePageFragment] 實體。
         */
        fun newInstance(): SelectProductTypePageFragment {
            val selectProductTypePageFragment = SelectProductTypePageFragment()
            // An empty Bundle rather than null, so the presenter gets a bundle even when nothing
            // was preselected.
            selectProductTypePageFragment.arguments = Bundle()
            return selectProductTypePageFragment
        }

        /**
         * 創建一個新的 [SelectProductTypePageFragment] 實體。
         */
        fun newInstance(productSubTypeArrayList: ArrayList<ProductSubTypeItemData>): SelectProductTypePageFragment {
            val selectProductTypePageFragment = SelectProductTypePageFragment()
            val bundle = Bundle()
            // The list is stored as a Serializable under FIELD_PRODUCT_SUB_TYPE_ITEM_DATA inside
            // the arguments that onCreateView later passes to the presenter.
            bundle.putSerializable(FIELD_PRODUCT_SUB_TYPE_ITEM_DATA, productSubTypeArrayList)
            selectProductTypePageFragment.arguments = bundle
            return selectProductTypePageFragment
        }

        /**
         * This extension is declared inside the companion, so it can be called only where the
         * companion's members are in scope. It sets the start and end screen tags and also sets
         * the back tag when the host is a BaseActivity; for any other host the as? cast gives null
         * and the back tag is skipped.
         */
        fun SelectProductTypePageFragment.applyTag() {
            // screen tag
            setScreenTag(Beagle.ScreenTag.S4008S, Beagle.ScreenTag.S4008E)

            // 抓取 activity 實體
            val mainActivity = activity as? BaseActivity

            // 設定 back tag
            mainActivity?.setBackTag(Beagle.ActionTag.A4015)
        }
    }


    //***********************************************************************************************
    // Override methods
    //***********************************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_select_product_type, container, false)
        mModel = SelectProductTypePageModel()
        // Both casts use as, so a host activity that is not both a BaseActivity and a
        // ProductTypeInterface throws ClassCastException here.
        mPresenter = SelectProductTypePagePresenter(
            activity as BaseActivity,
            mModel,
            this,
            activity as ProductTypeInterface
        )
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val view = binding.root
        // Null arguments become an empty Bundle, and the presenter receives them before init is
        // called.
        mPresenter.setBundle(arguments ?: Bundle())
        mPresenter.init()
        return view
    }

    //***********************************************************************************************
    // Public methods
    //***********************************************************************************************

    /**
     * 設定確定按鈕的文字。
     */
    fun buttonText(count: Int) {
        // count is the only format argument, so count 3 puts 3 into the confirm-button string
        // resource.
        val buttonText = String.format(getString(R.string.belveren_sdk_select_product_type_page_button_determine), count)
        binding.buttonDetermine.text = buttonText
    }

    /**
     * 以 groups 建立 ProductTypeAdapter 並設定給 RecyclerView。
     */
    fun setRecyclerViewGroupsData(groups: ArrayList<MultiCheckGenre>) {
        // Each call builds a new adapter and stores it on the model, replacing any earlier one.
        mModel.mAdapter = ProductTypeAdapter(
            activity as BaseActivity,
            mPresenter,
            groups
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // addItemDecoration appends rather than replaces, so each call of this method adds one
        // more gray divider decoration to the RecyclerView.
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(activity).color(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_f4f4f4)).build())
        binding.recyclerView.adapter = mModel.mAdapter
    }

    fun showClearSearchButton(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
        binding.imgClearSearch.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setSearchEditText(text: String) = binding.etSearch.setText(text)

    fun hideKeyboard() = KeyboardUtil.hideSoftKeyboard(binding.etSearch)

    fun lockButton() {
        JniLib1708582744.cV(this, 441)
    }

    fun setAdapter(adapter: ProductTypeAdapter) {
        JniLib1708582744.cV(this, adapter, 442)
    }

    fun unlockButton() {
        JniLib1708582744.cV(this, 443)
    }

    //***********************************************************************************************
    // Override methods
    //***********************************************************************************************

    override fun backEvent() {
        JniLib1708582744.cV(this, 440)
    }
}
