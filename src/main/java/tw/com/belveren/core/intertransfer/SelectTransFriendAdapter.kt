/*
 * Shows a list of `Friend` rows for choosing a transfer recipient and forwards row clicks and long
 * clicks to `SelectTransFriendViewModel`. `ListAdapter` computes row changes with `DiffCallback`,
 * using the account as the identity and object equality for content. `submitList` hands the
 * adapter a copy of the caller's list.
 */
package tw.com.belveren.core.intertransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.databinding.ItemSelectTransFriendBinding
import tw.com.belveren.core.intertransfer.viewmodel.SelectTransFriendViewModel

class SelectTransFriendAdapter(
    private val mContext: Context,
    private val mViewModel: SelectTransFriendViewModel
) : ListAdapter<Friend, SelectTransFriendAdapter.ItemViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemSelectTransFriendBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext)
            , R.layout.item_select_trans_friend, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The add-friend button is hidden on every row of this list.
            btnAddFriend.visibility = View.GONE
            model = item
            // The shown name comes from `FriendInfoHelper` rather than straight from a raw item
            // field.
            txtAccountName.text = FriendInfoHelper.getContactFriendDisplayName(item)
            layContent.setOnClickListener {
                mViewModel.onFriendClick(item)
            }
            layContent.setOnLongClickListener {
                mViewModel.onFriendLongClick(item)
                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
        }
    }

    class ItemViewHolder(var binding: ItemSelectTransFriendBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<Friend>() {
        /**
         * Two entries with the same account are treated as the same row even if other fields
         * differ. `areContentsTheSame` then decides whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean =
            oldItem.FriendBelveRenAccount == newItem.FriendBelveRenAccount

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean = oldItem == newItem
    }

    override fun submitList(list: MutableList<Friend>?) {
        // `ListAdapter` ignores a resubmission of the same list instance. Copying the list means a
        // caller that edits and resubmits its own list still triggers a diff.
        super.submitList(if (list == null) null else ArrayList<Friend>(list))
    }
}
