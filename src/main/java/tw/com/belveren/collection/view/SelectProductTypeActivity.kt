/*
 * Lets a fragment open a product type chooser and wait for its result. startActivityForResult puts
 * the ProductSubTypeItemData list into the Intent and starts this activity from the given
 * fragment. onCreate builds a SelectProductTypeModel shared with a SelectProductTypePresenter and
 * runs initView, then gives the presenter the extras before calling init. onPageSelectProductType
 * records the page tag and fills frame_layout with a page built from the list. The policy and
 * success callbacks of ProductTypeInterface, view setup, the app bar and the container check are
 * forwarded to JniLib1708582744.
 */
package tw.com.belveren.collection.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.ProductTypeInterface
import tw.com.belveren.collection.fragment.SelectProductTypePageFragment
import tw.com.belveren.collection.model.SelectProductTypeModel
import tw.com.belveren.collection.presenter.SelectProductTypePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivitySelectProductTypeBinding
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI

class SelectProductTypeActivity : BaseActivity(), ProductTypeInterface {

    companion object {
        /**
         * Extra key under which startActivityForResult stores the sub-type list; code reading the
         * list back must use the same constant.
         */
        const val FIELD_PRODUCT_SUB_TYPE_ITEM_DATA = "field_product_sub_type_item_data"
        const val FIELD_APPLY_BUSINESS_COLLECTION_DATA = "field_apply_business_collection_data"

        /**
         * 選取產品類型服務的起頭
         */
        fun startActivityForResult(
            mFragment: Fragment,
            resultCode: Int,
            productSubTypeArrayList: ArrayList<ProductSubTypeItemData>
        ) {
            // mFragment.context is null while the fragment is not attached, so this may only be
            // called from an attached fragment.
            val intent = Intent(mFragment.context, SelectProductTypeActivity::class.java)
            intent.putExtra(FIELD_PRODUCT_SUB_TYPE_ITEM_DATA, productSubTypeArrayList)
            // The value named resultCode is sent as the request code, and the fragment's
            // onActivityResult receives it back as requestCode.
            mFragment.startActivityForResult(intent, resultCode)
        }
    }

    /**
     * Assigned only in onCreate; reading these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: SelectProductTypePresenter
    private lateinit var mModel: SelectProductTypeModel
    private lateinit var binding: BelverenSdkActivitySelectProductTypeBinding
    private var appBarUpdater: AppBarUpdaterI? = null

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_select_product_type
        )

        mModel = SelectProductTypeModel()
        mPresenter = SelectProductTypePresenter(this, mModel)
        initView()
        // Extras must be set on the presenter before init; intent.extras is null if the activity
        // was started without extras.
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    /**
     * Not part of ProductTypeInterface, so only code holding the concrete activity type can call
     * it; the list goes straight into the page factory.
     */
    fun onPageSelectProductType(productSubTypeItemData: ArrayList<ProductSubTypeItemData>) {
        mModel.tagName = SelectProductTypePageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                SelectProductTypePageFragment.newInstance(productSubTypeItemData),
                SelectProductTypePageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageCollectionPolicy() {
        // No page is committed in Kotlin here; the call goes to JniLib1708582744.cV with this
        // activity, and tagName is left unchanged.
        JniLib1708582744.cV(this, 600)
    }

    override fun onPageSelectProductTypeSuccess(applyBusinessCollectionData: ApplyBusinessCollectionData) {
        // The chosen ApplyBusinessCollectionData is passed with this activity to
        // JniLib1708582744.cV rather than handled in Kotlin.
        JniLib1708582744.cV(this, applyBusinessCollectionData, 601)
    }

    /**
     *----------------------------view------------------------------
     */

    private fun initView() {
        JniLib1708582744.cV(this, 602)
    }

    /**
     * The result of JniLib1708582744.cL is cast to AppBarUpdaterI; any other type throws
     * ClassCastException here.
     */
    override fun getAppBarUpdater(): AppBarUpdaterI = JniLib1708582744.cL(this, 598) as AppBarUpdaterI

    override fun isCollectionContainer(): Boolean = JniLib1708582744.cZ(this, 599)

}
