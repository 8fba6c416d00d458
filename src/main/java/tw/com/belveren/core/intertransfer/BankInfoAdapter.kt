/*
 * Lists BankInfo entries by binding each row's data and the shared BankInfoViewModel into the item
 * layout, so the layout's bindings can use both. submitList copies the incoming list, and
 * DiffCallback matches rows by bank code, so ListAdapter can work out the smallest set of row
 * updates.
 */
package tw.com.belveren.core.intertransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.R
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.databinding.ItemBankInfoBinding
import tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel

class BankInfoAdapter(
    private val mContext: Context,
    private val mViewModel: BankInfoViewModel
) : ListAdapter<BankInfo, RecyclerView.ViewHolder>(DiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(mContext), R.layout.item_bank_info,
                parent,
                false
            )
                    .let { it as ItemBankInfoBinding }
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only returns this ViewHolder type, so the check passes for every row
        // this adapter creates.
        if (holder is ViewHolder) {
            var data = getItem(position)
            holder.bind(data, mViewModel)

        }

    }

    class ViewHolder(itemView: ItemBankInfoBinding) : RecyclerView.ViewHolder(itemView.root) {
        private val mBinding = itemView

        fun bind(data: BankInfo, model: BankInfoViewModel) {

            mBinding.apply {
                bankInfo = data
                viewModel = model
            }
            // Binding at once rather than on the next frame keeps a recycled row from briefly
            // showing the previous item's values.
            mBinding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<BankInfo>() {
        override fun areContentsTheSame(oldItem: BankInfo, newItem: BankInfo): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: BankInfo, newItem: BankInfo): Boolean {
            // Banks are identified by code, so a changed name or other field rebinds the same
            // row.
            return oldItem.code == newItem.code
        }
    }

    override fun submitList(list: MutableList<BankInfo>?) {
        // Copying hands ListAdapter a new list instance on each call; resubmitting the same
        // instance would be skipped without diffing.
        super.submitList(list?.let { ArrayList(it) })
    }
}
