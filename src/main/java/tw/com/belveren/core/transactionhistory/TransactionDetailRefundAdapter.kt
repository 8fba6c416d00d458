/*
 * A RecyclerView adapter that lists RefundItem rows for a transaction detail. It inflates one
 * data-bound row layout for each view holder and passes each bind, together with the adapter and
 * position, to the JniLib1708582744 call. The transactionType given at construction stays readable
 * as a public property.
 */
package tw.com.belveren.core.transactionhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.res.model.item.RefundItem
import tw.com.belveren.core.base.BaseRecyclerViewAdapter
import tw.com.belveren.core.databinding.BelverenSdkListItemTransactionDetailRefundBinding

// 返現列表 Adapter
class TransactionDetailRefundAdapter(ctx: Context, list: List<RefundItem> = listOf(), val transactionType:ApiTransactionType) : BaseRecyclerViewAdapter<RefundItem, TransactionDetailRefundAdapter.ItemViewHolder>(ctx, list) {
    /**
     * The holder keeps the generated binding, so the bind step reaches the row's views through it.
     */
    class ItemViewHolder(val dataBinding: BelverenSdkListItemTransactionDetailRefundBinding) : RecyclerView.ViewHolder(dataBinding.root)

    /**
     * attachToRoot is false because RecyclerView attaches each row itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return DataBindingUtil.inflate<BelverenSdkListItemTransactionDetailRefundBinding>(LayoutInflater.from(ctx), R.layout.belveren_sdk_list_item_transaction_detail_refund, parent, false)
            .let { ItemViewHolder(it) }
    }

    // Binding is carried out in native code
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        JniLib1708582744.cV(this, holder, position, 4567)
    }
}
