/*
 * Toggles one subscription result item between a collapsed and an expanded detail view. The
 * mBtnExpand flag records the current state, and onBtnClick flips it. Each click shows or hides
 * the three auth sections and three separator lines, then swaps the button label and the arrow
 * icon. autoExpand calls onBtnClick only while collapsed, so it can open the item but never close
 * it.
 */
package tw.com.belveren.payment.presenter

import android.content.Context
import android.view.View

import tw.com.belveren.core.R
import tw.com.belveren.core.databinding.ItemMixCartSubscriptResultBinding
import tw.com.belveren.payment.adapter.OnlineMixCartResultSubscriptItemAdapter
import tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel

class OnlineMixCartResultSubscriptPresenter(
        var mContext: Context,
        var mAdapter: OnlineMixCartResultSubscriptItemAdapter,
        var mModel: OnlineMixCartResultViewModel,
        var mBinding: ItemMixCartSubscriptResultBinding
) {

    /**
     * The flag starts false, meaning collapsed. onBtnClick chooses its direction from this flag,
     * not from the views, so the layout's initial visibility must match it.
     */
    var mBtnExpand = false


    fun onBtnClick() {
        if (!mBtnExpand) {
            mBtnExpand = true
            mBinding.authTimingSection.visibility = View.VISIBLE
            mBinding.authNumber.visibility = View.VISIBLE
            mBinding.authPlatformSection.visibility = View.VISIBLE
            mBinding.sepLine1.visibility = View.VISIBLE
            mBinding.sepLine2.visibility = View.VISIBLE
            mBinding.sepLine3.visibility = View.VISIBLE
            // The label names the next action, so the expanded state shows the collapse text.
            mBinding.checkMoreBtn.setText(mContext.getString(R.string.text_collapse))
            // The zeros clear the left, top and bottom drawables and put the arrow at the right.
            mBinding.arrowImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_orange_arrow_up, 0)
        } else {
            mBtnExpand = false
            mBinding.authTimingSection.visibility = View.GONE
            mBinding.authNumber.visibility = View.GONE
            mBinding.authPlatformSection.visibility = View.GONE
            mBinding.sepLine1.visibility = View.GONE
            mBinding.sepLine2.visibility = View.GONE
            mBinding.sepLine3.visibility = View.GONE
            mBinding.checkMoreBtn.setText(mContext.getString(R.string.text_expand_read_more))
            mBinding.arrowImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_orange_arrow_down, 0)
        }
    }

    /**
     * Repeated calls do nothing once the item is expanded.
     */
    fun autoExpand(){
        if(!mBtnExpand){
            onBtnClick()
        }
    }
}
