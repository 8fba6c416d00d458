/*
 * Shows the rows of a transaction record detail screen in a RecyclerView, with one data-bound
 * layout per RecordDetailInfoItem. The adapter inflates each row and passes the item and the
 * shared TransactionRecordDetailViewModel to the holder's bind. The layout then reads both through
 * its binding variables. Only the transaction-type row reads the view model's mData directly, so
 * mData must be set before that row is bound.
 */
package tw.com.belveren.core.transactionhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.databinding.TransactionRecordDetailInfoItemBinding
import tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel

class RecordDetailInfoAdapter(private val mContext: Context, val mViewModel: TransactionRecordDetailViewModel): ListAdapter<RecordDetailInfoItem, RecyclerView.ViewHolder>(
    InfoDiffCallback()
) {

    class ViewHolder(itemView: TransactionRecordDetailInfoItemBinding, val context: Context):
        RecyclerView.ViewHolder(itemView.root) {
            private val mBinding: TransactionRecordDetailInfoItemBinding = itemView

            /**
             * Switches what the row shows. The transaction-type row hides txtMajorInfo and shows a
             * colored tag, and every other row does the reverse. Both branches set both
             * visibilities because holders are recycled, so a holder reused from the type row
             * would otherwise keep showing its tag.
             */
            fun bind(data: RecordDetailInfoItem, model: TransactionRecordDetailViewModel) {
                with(mBinding) {
                    info = data
                    viewModel = model

                    if (data.infoTitleRes == R.string.belveren_sdk_transaction_detail_transaction_type) {
                        txtTransTypeTag.visibility = View.VISIBLE
                        txtMajorInfo.visibility = View.GONE
                        // Types that increase the balance get the income background and green
                        // text, and all other types get the expenses background and gray text.
                        // mData!! throws if the view model has no data yet.
                        txtTransTypeTag.setBackgroundResource(if (ApiTransactionType.isIncreaseBalance(model.mData!!.TransactionType)) R.drawable.bg_record_income_tag else R.drawable.bg_record_expenses_tag)
                        txtTransTypeTag.setTextColor(ContextCompat.getColor(context, if (ApiTransactionType.isIncreaseBalance(model.mData!!.TransactionType)) R.color.belveren_sdk_green_00B347 else R.color.belveren_sdk_gray_989898))
                    } else {
                        txtTransTypeTag.visibility = View.GONE
                        txtMajorInfo.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * Items carry no separate id, so identity and content both use plain equality. A changed item
     * is treated as a removal plus an insertion rather than an in-place update.
     */
    class InfoDiffCallback: DiffUtil.ItemCallback<RecordDetailInfoItem>() {
        override fun areItemsTheSame(
            oldItem: RecordDetailInfoItem,
            newItem: RecordDetailInfoItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RecordDetailInfoItem,
            newItem: RecordDetailInfoItem
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = DataBindingUtil.inflate<TransactionRecordDetailInfoItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.transaction_record_detail_info_item,
            parent,
            false)
        return ViewHolder(viewBinding, mContext)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val itemViewHolder = holder as ViewHolder
        val item = getItem(position)
        itemViewHolder.bind(item, mViewModel)
    }

    override fun submitList(list: MutableList<RecordDetailInfoItem>?) {
        super.submitList(list)
    }

}
