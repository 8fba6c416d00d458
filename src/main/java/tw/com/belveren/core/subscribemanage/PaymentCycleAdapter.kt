/*
 * Lists PaymentCycleItem entries in a RecyclerView, with each row inflated from item_payment_cycle
 * through data binding. The adapter holds a DebitManageViewModel given at construction, and
 * ViewHolder.bind takes such a model alongside each item. onCreateViewHolder wraps the row binding
 * in ViewHolder. Binding rows, both DiffCallback checks and submitList each call JniLib1708582744
 * with their own id.
 */
package tw.com.belveren.core.subscribemanage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.item.PaymentCycleItem
import tw.com.belveren.core.databinding.ItemPaymentCycleBinding
import tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel

class PaymentCycleAdapter(
    private val mContext: Context,
    private val mViewModel: DebitManageViewModel
) : ListAdapter<PaymentCycleItem, RecyclerView.ViewHolder>(DiffCallback()) {

    class ViewHolder(itemView: ItemPaymentCycleBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        private val mBinding = itemView

        /**
         * The model comes in as a parameter because the nested, non-inner ViewHolder cannot reach
         * the adapter's mViewModel.
         */
        fun bind(data: PaymentCycleItem, model: DebitManageViewModel) {
            JniLib1708582744.cV(this, data, model, 4442)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PaymentCycleItem>() {

        override fun areItemsTheSame(
            oldItem: PaymentCycleItem,
            newItem: PaymentCycleItem
        ): Boolean =
            JniLib1708582744.cZ(this, oldItem, newItem, 4441) as Boolean

        /**
         * The result is cast with as Boolean, which throws ClassCastException if the call returns
         * any other value.
         */
        override fun areContentsTheSame(oldItem: PaymentCycleItem, newItem: PaymentCycleItem): Boolean =
            JniLib1708582744.cZ(this, oldItem, newItem, 4440) as Boolean
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is still passed
        // so the row's layout params are resolved.
        val binding: ItemPaymentCycleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.item_payment_cycle, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        JniLib1708582744.cV(this, holder, position, 4443)
    }

    override fun submitList(list: MutableList<PaymentCycleItem>?) {
        JniLib1708582744.cV(this, list, 4444)
    }
}
