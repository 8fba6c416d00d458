/*
 * Shows subscription items in a RecyclerView, binding each row to its item and to one shared
 * PaymentCycleListViewModel through data binding. Callers pass lists through submitList, which
 * copies each one before ListAdapter diffs it against the previous list. DiffCallback matches rows
 * by SubscriptionID and rebinds a row when its item differs. During each bind, txtAmount gets a
 * formatted amount with a billing-cycle suffix, but only when the item has a cycle and an amount.
 */
package tw.com.belveren.core.subscribemanage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiPaymentCycleType
import tw.com.belveren.core.api.req.model.item.SubscriptionItem
import tw.com.belveren.core.databinding.ItemSubscriptionBinding
import tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.formatter.MoneyFormatter

/**
 * mContext inflates the rows and also resolves strings during bind, and every row receives the
 * same mViewModel instance.
 */
class SubscriptionListAdapter(
    val mContext: Context,
    private val mViewModel: PaymentCycleListViewModel
) : ListAdapter<SubscriptionItem, RecyclerView.ViewHolder>(DiffCallback()) {


    class ViewHolder(itemView: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        private val mBinding: ItemSubscriptionBinding = itemView
        /**
         * Sets the binding variables first, then writes txtAmount only in the cycle-and-amount
         * case. In every other case txtAmount is left alone, so it keeps whatever the layout
         * binding or an earlier bind of this recycled holder set.
         */
        fun bind(
            data: SubscriptionItem,
            model: PaymentCycleListViewModel,
            context: Context
        ) {
            mBinding.apply {
                itemInfo = data
                viewModel = model

                // The OrderAmount!! below relies on this null check passing in the same bind.
                if (!data.PaymentCycle.equals(ApiPaymentCycleType.None.type) && data.OrderAmount != null) {
                    // The cycle label is put into text_unit_slash_format, and that text goes to
                    // MoneyFormatter as its third argument after the TWD currency string.
                    txtAmount.text = MoneyFormatter.format(
                        data.OrderAmount!!,
                        context.getString(CurrencyType.TWD.resId),
                        String.format(
                            context.getString(R.string.text_unit_slash_format),
                            when {

                                // Daily, Weekly and Monthly map to fixed string resources, and any
                                // cycle code with no branch here falls to text_empty.
                                data.PaymentCycle == ApiPaymentCycleType.Daily.type -> {
                                    context.getString(R.string.subscription_cycle_daily)
                                }
                                data.PaymentCycle == ApiPaymentCycleType.Weekly.type -> {
                                    context.getString(R.string.subscription_cycle_weekly)
                                }
                                data.PaymentCycle == ApiPaymentCycleType.Monthly.type -> {
                                    context.getString(R.string.subscription_cycle_monthly)
                                }
                                // Other uses the item's own PaymentCycleDesc as the label instead
                                // of a resource string.
                                data.PaymentCycle == ApiPaymentCycleType.Other.type -> {
                                    data.PaymentCycleDesc
                                }
                                else -> {
                                    context.getString(R.string.text_empty)
                                }
                            }
                        )
                    )
                }
            }
        }
    }


    /**
     * There is only one row type, so viewType is ignored. Passing false leaves attaching the row
     * to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_subscription,
                parent,
                false
            )
        )

    /**
     * The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), mViewModel, mContext)
    }


   /**
    * ListAdapter ignores a list with the same reference as the current one. The copy means a
    * caller that mutates and resubmits one list instance still gets a diff. A null list passes
    * straight through and clears the rows.
    */
   override fun submitList(list: List<SubscriptionItem>?) {
       super.submitList(list?.let { ArrayList(it) })
   }

    class DiffCallback : DiffUtil.ItemCallback<SubscriptionItem>() {
        override fun areItemsTheSame(
            oldItem: SubscriptionItem,
            newItem: SubscriptionItem
        ): Boolean {
            // Identity rests on SubscriptionID alone, so an item whose position changes but keeps
            // its id is treated as a move, not as a removal and an insertion.
            return oldItem.SubscriptionID == newItem.SubscriptionID

        }


        override fun areContentsTheSame(
            oldItem: SubscriptionItem,
            newItem: SubscriptionItem
        ): Boolean {
            // Contents are compared by item equality, so an item whose other fields change while
            // its id stays the same is rebound by the diff.
            return oldItem == newItem
        }
    }
}
