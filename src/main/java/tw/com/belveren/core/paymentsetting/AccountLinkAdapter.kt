/*
 * Binds each linked bank account to a row with the bank's short name, the last five digits and a
 * maintenance label, and passes that account to onEdit when the row is tapped.
 */
package tw.com.belveren.core.paymentsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.api.res.model.BindAclBank
import tw.com.belveren.core.databinding.BelverenSdkPaymentSettingAccountlinkItemBinding
import tw.com.belveren.core.ui.event.noDoubleClick

/**
 * The member's linked bank accounts in the payment settings; a row opens its edit panel.
 */
class AccountLinkAdapter(private val onEdit: (BindAclBank) -> Unit) : RecyclerView.Adapter<AccountLinkAdapter.ViewHolder>() {

    private var list: List<BindAclBank> = emptyList()

    class ViewHolder(val binding: BelverenSdkPaymentSettingAccountlinkItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BelverenSdkPaymentSettingAccountlinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bank = list[position]
        holder.binding.tvBackName.text = bank.BankShortName
        holder.binding.tvAccountLast5No.text = bank.AccountLast5No
        // The label shows only when IsMaintain is true; false or null hides it. It is set on every
        // bind because recycled rows keep the last visibility they were given.
        holder.binding.tvBankState.visibility = if (bank.IsMaintain == true) View.VISIBLE else View.GONE
        holder.binding.linearLayout.noDoubleClick { onEdit(bank) }
    }

    override fun getItemCount() = list.size

    /**
     * Replaces the whole list and redraws every row, with no per-item changes.
     */
    fun update(list: List<BindAclBank>) {
        this.list = list
        notifyDataSetChanged()
    }
}
