/*
 * Lists transaction records in a RecyclerView and ends the list with a footer row that says either
 * that more records are loading or that none are left. The caller sets the overall total with
 * setTotalCount and then passes each loaded list through updateDate, which appends a null
 * placeholder. getItemViewType turns that null into one of the two footer types by comparing its
 * position with the total. Normal rows bind a TransactionRecord and forward clicks to the view
 * model's onRecordItemClick.
 */
package tw.com.belveren.core.transactionhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.TransactionRecord
import tw.com.belveren.core.databinding.ItemRecordFooterLoadingMoreBinding
import tw.com.belveren.core.databinding.ItemRecordHasNoMoreDataBinding
import tw.com.belveren.core.databinding.BelverenSdkListItemTransactionHistoryBinding
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel

class RecordListAdapter constructor(private val mContext: Context,
                                    private val mViewModel: TransactionRecordViewModel):
    ListAdapter<TransactionRecord, RecyclerView.ViewHolder>(RecordDiffCallback()) {

    /**
     * These view type codes are returned by getItemViewType and read back in onCreateViewHolder
     * and onBindViewHolder. Only the fact that they are distinct matters.
     */
    private val NORMAL = 999
    private val LOADING_MORE_ITEM = 997
    private val HAS_NO_MOEW_ITEM = 998

    /**
     * Holds the total record count. It is -1 until setTotalCount is called, and while it is not
     * positive updateDate adds no footer row.
     */
    private var mTotalCount: Int = -1

    fun setTotalCount(totalCount: Int) {
        mTotalCount = totalCount
    }

    class ViewHolder(itemView: BelverenSdkListItemTransactionHistoryBinding):
        RecyclerView.ViewHolder(itemView.root) {
        private val mBinding: BelverenSdkListItemTransactionHistoryBinding = itemView

        fun bind(data: TransactionRecord, model: TransactionRecordViewModel) {
            with(mBinding) {
                recordInfo = data
                viewModel = model
                // The listener is reset on every bind, so a recycled row reports the record it now
                // shows and not the one it showed before.
                rlListItemRoot.setOnClickListener {
                    model.onRecordItemClick(data)
                }
            }
        }
    }

    class LoadMoreViewHolder(itemView: ItemRecordFooterLoadingMoreBinding): RecyclerView.ViewHolder(itemView.root) {}

    class HasNoMoreViewHolder(itemView: ItemRecordHasNoMoreDataBinding): RecyclerView.ViewHolder(itemView.root)

    fun updateDate(list: List<TransactionRecord>?) {
        if (list != null) {
            // Copies the records into a nullable list so the null footer marker can be appended
            // without changing the caller's list.
            val mData: ArrayList<TransactionRecord?> = ArrayList<TransactionRecord?>(list)
            // An empty list gets no footer, so an empty result shows neither the loading row nor
            // the no-more row.
            if (mTotalCount > 0 && mData.size > 0) {
                mData.add(null)
            }
            // Each call submits a new list instance, so ListAdapter diffs it against the previous
            // one.
            submitList(ArrayList(mData))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADING_MORE_ITEM) {
            val loadMoreBinding = DataBindingUtil.inflate<ItemRecordFooterLoadingMoreBinding>(LayoutInflater.from(mContext), R.layout.item_record_footer_loading_more, parent, false)
            LoadMoreViewHolder(loadMoreBinding)
        } else if (viewType == HAS_NO_MOEW_ITEM) {
            val hasNoMoreDataBinding = DataBindingUtil.inflate<ItemRecordHasNoMoreDataBinding>(LayoutInflater.from(mContext), R.layout.item_record_has_no_more_data, parent, false)
            HasNoMoreViewHolder(hasNoMoreDataBinding)
        } else {
            val viewBinding = DataBindingUtil.inflate<BelverenSdkListItemTransactionHistoryBinding>(LayoutInflater.from(mContext), R.layout.belveren_sdk_list_item_transaction_history, parent, false)
            ViewHolder(viewBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = holder.itemViewType
        if (type == LOADING_MORE_ITEM) {
            val loadingMoreHolder: LoadMoreViewHolder = holder as LoadMoreViewHolder
        } else if (type == HAS_NO_MOEW_ITEM) {
            val hasNoMoreHolder: HasNoMoreViewHolder = holder as HasNoMoreViewHolder
        } else {
            val itemHolder: ViewHolder = holder as ViewHolder
            val item = getItem(position)
            itemHolder.bind(item, mViewModel)
        }
    }

    class RecordDiffCallback : DiffUtil.ItemCallback<TransactionRecord>() {
        override fun areItemsTheSame(oldItem: TransactionRecord, newItem: TransactionRecord) : Boolean {
            // Two rows are the same record when their PlusTradeNo values match. A change in any
            // other field then redraws that row in place.
            return oldItem.PlusTradeNo.equals(newItem.PlusTradeNo)
        }

        override fun areContentsTheSame(oldItem: TransactionRecord, newItem: TransactionRecord) : Boolean {
            return oldItem == newItem
        }

    }

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        val type = if (data == null) {
            // The null marker sits right after the loaded records, so its position equals the
            // loaded count. With a total of 20, a marker at position 20 gives the no-more row and
            // a marker at position 10 gives the loading row.
            if (mTotalCount <= position) HAS_NO_MOEW_ITEM else LOADING_MORE_ITEM
        } else NORMAL
        return type
    }

}
