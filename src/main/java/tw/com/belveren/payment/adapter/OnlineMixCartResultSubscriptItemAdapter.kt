/*
 * Lists each subscription of a ResMultiSubscript on a result screen and picks which sections to
 * show from whether the overall result succeeded. Each bind builds a fresh
 * OnlineMixCartResultViewModel holding the whole response, plus a presenter tied to this adapter
 * and the holder's binding. It then writes both into the binding so the layout can use them. The
 * row count and each row's fields come from SubscriptionList by position, while the failure
 * message is the response-level rtnMsg.
 */
package tw.com.belveren.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.databinding.ItemMixCartSubscriptResultBinding
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.payment.presenter.OnlineMixCartResultSubscriptPresenter
import tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel

class OnlineMixCartResultSubscriptItemAdapter(
    var mContext: Context,
    var dataClass: ResMultiSubscript,
    var isResulSuccess : Boolean
) : RecyclerView.Adapter<OnlineMixCartResultSubscriptItemAdapter.ViewHolder>() {

    /* setting the layout to view component */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: ItemMixCartSubscriptResultBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_mix_cart_subscript_result, viewGroup, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataClass.SubscriptionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A new view model and presenter are built on every bind, so rows never share them and a
        // rebind replaces the previous pair.
        val onlineMixCartResultViewModel = OnlineMixCartResultViewModel()
        onlineMixCartResultViewModel.dataList = dataClass
        val mPresenter = OnlineMixCartResultSubscriptPresenter(
            mContext,
            this,
            onlineMixCartResultViewModel,
            holder.binding
        )
        holder.binding.apply {
            // On failure, autoExpand is called and the failure sections replace the payment-type
            // section, each showing the same rtnMsg. Both branches set all five sections, so a
            // recycled holder keeps no visibility left over from an earlier row.
            if (!isResulSuccess){
                mPresenter.autoExpand()
                paymentTypeSection.visibility = View.GONE
                authPlatformSection.visibility = View.VISIBLE
                failSection.visibility = View.VISIBLE
                failSectionSpecLine.visibility = View.VISIBLE
                failDescSection.visibility = View.VISIBLE
                failDesc.text = dataClass.rtnMsg
            } else {
                paymentTypeSection.visibility = View.VISIBLE
                authPlatformSection.visibility = View.GONE
                failSection.visibility = View.GONE
                failSectionSpecLine.visibility = View.GONE
                failDescSection.visibility = View.GONE
            }
        }
        // The currency prefix is read from resources and placed directly before the comma-grouped
        // amount below, with no space between them.
        val unit = mContext.getString(R.string.belveren_sdk_default_amount_nt)

        holder.binding.apply {
            productName.text = dataClass.SubscriptionList[position].SubscriptionCommodity
            // As in the confirm list, cycle "A" shows OrderAmountDesc unchanged, and other cycles
            // require a non-null OrderAmount.
            if (dataClass.SubscriptionList[position].PaymentCycle == "A")
                authFee.text = dataClass.SubscriptionList[position].OrderAmountDesc
            else
                authFee.text = "$unit${AmountUtil.addComma(dataClass.SubscriptionList[position].OrderAmount!!)}"
            payCycle.text = dataClass.SubscriptionList[position].getPaymentCycleDesc(mContext)
            paymentType.text = dataClass.SubscriptionList[position].BuyerPaymentType
            subscriptTime.text = dataClass.SubscriptionList[position].SubscriptionDT
            subscriptID.text = dataClass.SubscriptionList[position].SubscriptionID
            authPlatformName.text = dataClass.SubscriptionList[position].MerchantName
            // The view model and presenter are handed to the binding after the text fields have
            // been set.
            viewModel = onlineMixCartResultViewModel
            this.mPresenter = mPresenter
        }
    }

    /* setting the item layout */
    inner class ViewHolder(
        var binding: ItemMixCartSubscriptResultBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
