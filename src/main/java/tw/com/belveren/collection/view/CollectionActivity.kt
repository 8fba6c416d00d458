/*
 * Hosts the collection flow as one activity that swaps pages inside R.id.frame_layout.
 * onStartActivity puts a ResGetVerifyStatus into the launch Intent. onCreate binds the layout,
 * builds a CollectionModel shared with a CollectionPresenter and runs initView, then gives the
 * presenter the Intent extras before calling init. Each onPage* callback of CollectionInterface
 * that is written in Kotlin stores the page's tag in the model's tagName and replaces whatever
 * fragment the container holds. The remaining callbacks, view setup, the app bar, the container
 * check and the back key are forwarded to JniLib1708582744.
 */
package tw.com.belveren.collection.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.ApplyBusinessCollectionPageFragment
import tw.com.belveren.collection.fragment.CollectionFailPageFragment
import tw.com.belveren.collection.fragment.CollectionFailReviewPageFragment
import tw.com.belveren.collection.fragment.CollectionNotAppliedPageFragment
import tw.com.belveren.collection.fragment.CollectionPolicyPageFragment
import tw.com.belveren.collection.fragment.CollectionRefusePageFragment
import tw.com.belveren.collection.fragment.CollectionReviewWaitPageFragment
import tw.com.belveren.collection.fragment.CollectionSuccessPageFragment
import tw.com.belveren.collection.fragment.CollectionSuccessReviewPageFragment
import tw.com.belveren.collection.fragment.CollectionUnknownPageFragment
import tw.com.belveren.collection.fragment.SelectProductTypePageFragment
import tw.com.belveren.collection.model.CollectionModel
import tw.com.belveren.collection.presenter.CollectionPresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.collection.CollectionInfo
import tw.com.belveren.core.databinding.BelverenSdkActivityCollectionBinding
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.web.WebViewInterface

/**
 * One instance serves both CollectionInterface's page callbacks and WebViewInterface's
 * onPageWebView, so it is the view object handed to the presenter.
 */
class CollectionActivity : BaseActivity(), CollectionInterface, WebViewInterface {

    companion object {
        /** Result codes of the pages after the application: all collection pages close / back to the form. */
        const val CLOSE_ALL_PAGE = 2001
        const val BACK_TO_APPLY_PAGE = 2002
        /**
         * Extra key for the ResGetVerifyStatus that onStartActivity writes; any code reading it
         * from the extras must use this same constant.
         */
        const val FIELD_GET_VERIFY_STATUS = "field_get_verify_status"

        /**
         * 啟動收款服務的首頁
         */
        fun onStartActivity(
            mActivity: Activity,
            getVerifyStatus: ResGetVerifyStatus
        ) {
            val intent = Intent(mActivity, CollectionActivity::class.java)
            // putExtra resolves to its Parcelable or Serializable overload, so ResGetVerifyStatus
            // has to be one of these for this line to compile.
            intent.putExtra(FIELD_GET_VERIFY_STATUS, getVerifyStatus)
            mActivity.startActivity(intent)
        }
    }

    /**
     * The three lateinit fields are assigned only in onCreate; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: CollectionPresenter
    private lateinit var mModel: CollectionModel
    private lateinit var binding: BelverenSdkActivityCollectionBinding
    private var appBarUpdater: AppBarUpdaterI? = null

    /**
     * Returns the networkApiProcess inherited from BaseActivity, so callers that only hold the
     * interface reach this activity's instance.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil inflates the layout and returns its generated binding in one step, so
        // R.id.frame_layout exists before any page transaction runs.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_collection
        )

        mModel = CollectionModel()
        // The presenter receives this activity as its view and the same model instance that the
        // onPage* methods write tagName into.
        mPresenter = CollectionPresenter(this, mModel)
        initView()
        // Extras must reach the presenter before init runs; intent.extras is null if the activity
        // was started without any extras.
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    override fun onPageUnknown() {
        // tagName is set before the transaction and from the same constant used as the fragment
        // tag, so the model and the FragmentManager name the current page alike.
        mModel.tagName = CollectionUnknownPageFragment.FRAGMENT_TAG_NAME
        // replace removes the fragment now in frame_layout and adds the new one; commit only
        // schedules this on the main thread and throws IllegalStateException once the activity
        // state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionUnknownPageFragment.newInstance(),
                CollectionUnknownPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageNotApplied() {
        mModel.tagName = CollectionNotAppliedPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionNotAppliedPageFragment.newInstance(),
                CollectionNotAppliedPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageReviewWait() {
        mModel.tagName = CollectionReviewWaitPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionReviewWaitPageFragment.newInstance(),
                CollectionReviewWaitPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageSuccess() {
        mModel.tagName = CollectionSuccessPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionSuccessPageFragment.newInstance(),
                CollectionSuccessPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageFail(collectionInfo: CollectionInfo) {
        mModel.tagName = CollectionFailPageFragment.FRAGMENT_TAG_NAME
        // Of the status pages, only the fail page gets data: the CollectionInfo from the callback
        // goes into its factory.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionFailPageFragment.newInstance(collectionInfo),
                CollectionFailPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageSuccessReview() {
        mModel.tagName = CollectionSuccessReviewPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionSuccessReviewPageFragment.newInstance(),
                CollectionSuccessReviewPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageFailReview() {
        mModel.tagName = CollectionFailReviewPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionFailReviewPageFragment.newInstance(),
                CollectionFailReviewPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageRefuse() {
        mModel.tagName = CollectionRefusePageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionRefusePageFragment.newInstance(),
                CollectionRefusePageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageCollectionPolicy() {
        mModel.tagName = CollectionPolicyPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                CollectionPolicyPageFragment.newInstance(),
                CollectionPolicyPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageSelectProductType() {
        mModel.tagName = SelectProductTypePageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                SelectProductTypePageFragment.newInstance(),
                SelectProductTypePageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageSelectProductTypeSuccess(applyBusinessCollectionData: ApplyBusinessCollectionData) {
        // Unlike the Kotlin page callbacks, this sets no tagName and commits no transaction here;
        // the data is passed with this activity to JniLib1708582744.cV.
        JniLib1708582744.cV(this, applyBusinessCollectionData, 592)
    }

    override fun onPageApplyBusinessCollection(applyBusinessCollectionData: ApplyBusinessCollectionData) {
        mModel.tagName = ApplyBusinessCollectionPageFragment.FRAGMENT_TAG_NAME
        // Same replace pattern as the status pages, with the application data handed to the form
        // page's factory.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                ApplyBusinessCollectionPageFragment.newInstance(applyBusinessCollectionData),
                ApplyBusinessCollectionPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageWebView(title: String, url: String, html: String) {
        // Nothing opens in Kotlin here: title, url and html go to JniLib1708582744.cV with this
        // activity, and tagName is left unchanged.
        JniLib1708582744.cV(this, title, url, html, 593)
    }

    /**
     *----------------------------view------------------------------
     */

    private fun initView() {
        // The view setup that onCreate runs before the presenter gets its extras is this single
        // forwarded call.
        JniLib1708582744.cV(this, 594)
    }

    /**
     *----------------------------override------------------------------
     */

    override fun getAppBarUpdater(): AppBarUpdaterI = JniLib1708582744.cL(this, 589) as AppBarUpdaterI

    /**
     * The Boolean answer for CollectionInterface comes straight from JniLib1708582744.cZ with this
     * activity.
     */
    override fun isCollectionContainer(): Boolean = JniLib1708582744.cZ(this, 590)

    override fun onBackPressed() {
        // Back handling is forwarded wholly; super.onBackPressed is not called in Kotlin here.
        JniLib1708582744.cV(this, 591)
    }
}
