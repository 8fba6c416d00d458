/*
 * Shows each TransactionRecord in a data-bound row and forwards row taps to a
 * TransactionHistoryItemPresenter. The activity passes its TransactionHistoryPresenter here, and
 * the list and getItem come from BaseRecyclerViewAdapter.
 */
package tw.com.belveren.core.transactionhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.TransactionRecord
import tw.com.belveren.core.base.BaseRecyclerViewAdapter
import tw.com.belveren.core.databinding.BelverenSdkListItemTransactionHistoryBinding
import tw.com.belveren.core.transactionhistory.presenter.TransactionHistoryItemPresenter

class TransactionHistoryAdapter(
	private val presenter : TransactionHistoryItemPresenter,
	ctx : Context,
	list : List<TransactionRecord> = listOf()
) : BaseRecyclerViewAdapter<TransactionRecord, TransactionHistoryAdapter.ItemViewHolder>(ctx, list) {

	class ItemViewHolder(val dataBinding : BelverenSdkListItemTransactionHistoryBinding) : RecyclerView.ViewHolder(dataBinding.root)

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ItemViewHolder {
		/**
		 * The row is inflated without attaching to parent because RecyclerView attaches it itself.
		 * The cast gives the generated binding type for this layout.
		 */
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(ctx),
			R.layout.belveren_sdk_list_item_transaction_history,
			parent,
			false
		) as BelverenSdkListItemTransactionHistoryBinding

		return ItemViewHolder(
			binding
		)
	}

	override fun onBindViewHolder(holder : ItemViewHolder, position : Int) {
		// The row shows the record; a tap on it goes to the presenter.
		val item = getItem(position)
		holder.dataBinding.recordInfo = item
		// The listener is reassigned on every bind, so a recycled row reports its current record
		// rather than an earlier one.
		holder.dataBinding.rlListItemRoot.setOnClickListener { presenter.onClickTransactionHistoryItem(item) }
		// Applying the binding now keeps a recycled row from briefly showing its previous record.
		holder.dataBinding.executePendingBindings()
	}
}
