/*
 * Lists StoreItem entries in a RecyclerView, with each row inflated from item_debit_partners
 * through data binding. onCreateViewHolder wraps the row binding in ViewHolder, and DiffCallback
 * is the item comparison handed to ListAdapter. Binding rows, both diff checks, setMaxPosition and
 * submitList each call JniLib1708582744 with their own id.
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
import tw.com.belveren.core.api.req.model.item.StoreItem
import tw.com.belveren.core.databinding.ItemDebitPartnersBinding

class DebitPartnersAdapter(private val mContext: Context) :
    ListAdapter<StoreItem, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Starts at -1, which is below any valid adapter position.
     */
    private var mMaxPosition = -1

    class ViewHolder(itemView: ItemDebitPartnersBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        /**
         * Keeps the row binding for as long as the holder lives.
         */
        private val mBinding = itemView

        fun bind(
            data: StoreItem
        ) {
            JniLib1708582744.cV(this, data, 4436)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<StoreItem>() {

        /**
         * The result is cast with as Boolean, which throws ClassCastException if the call returns
         * any other value.
         */
        override fun areItemsTheSame(
            oldItem: StoreItem,
            newItem: StoreItem
        ): Boolean =
            JniLib1708582744.cZ(this, oldItem, newItem, 4435) as Boolean

        override fun areContentsTheSame(
            oldItem: StoreItem,
            newItem: StoreItem
        ): Boolean =
            JniLib1708582744.cZ(this, oldItem, newItem, 4434) as Boolean
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself; parent is still
        // passed so the row's layout params are resolved against it.
        val binding: ItemDebitPartnersBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.item_debit_partners, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        JniLib1708582744.cV(this, holder, position, 4437)
    }

    fun setMaxPosition(max: Int) {
        JniLib1708582744.cV(this, max, 4438)
    }

    override fun submitList(list: MutableList<StoreItem>?) {
        JniLib1708582744.cV(this, list, 4439)
    }
}
