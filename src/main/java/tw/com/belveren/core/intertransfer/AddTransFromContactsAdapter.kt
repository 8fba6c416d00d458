/*
 * Shows a list of Friend rows for picking a transfer target. Each row binds the friend and shows a
 * display name from FriendInfoHelper. Row taps and add-friend taps go to the
 * AddTransFromContactsViewModel. Updates arrive through submitList, which copies the incoming
 * list. DiffCallback then decides which rows are kept, moved or redrawn.
 */
package tw.com.belveren.core.intertransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.databinding.ItemSelectTransFriendBinding
import tw.com.belveren.core.intertransfer.viewmodel.AddTransFromContactsViewModel

class AddTransFromContactsAdapter(
    private val mContext: Context,
    private val mViewModel: AddTransFromContactsViewModel
) : ListAdapter<Friend, AddTransFromContactsAdapter.ItemViewHolder>(DiffCallback()) {

    class ItemViewHolder(var binding: ItemSelectTransFriendBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        /**
         * The inflate result is cast to the layout's generated binding, so a different layout id
         * here would fail the cast at runtime.
         */
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(mContext), R.layout.item_select_trans_friend,
                parent,
                false
            ) as ItemSelectTransFriendBinding

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            model = data
            txtAccountName.text = FriendInfoHelper.getContactFriendDisplayName(data)
            layContent.setOnClickListener {
                mViewModel.onFriendClick(data)
            }
            // The add button is hidden only when IsFriend is true; a false or null value leaves it
            // visible.
            btnAddFriend.visibility = if (data?.IsFriend == true) View.GONE else View.VISIBLE
            btnAddFriend.setOnClickListener {
                mViewModel.addFriend(data,position)
            }
        }
    }

    override fun submitList(list: MutableList<Friend>?) {
        // Wrapping the list in a new ArrayList means later edits to the caller's list do not reach
        // the adapter's copy. It also means ListAdapter sees a new instance each time, since
        // resubmitting the same instance is ignored without diffing.
        super.submitList(list?.let { ArrayList(it) })
    }

    class DiffCallback : DiffUtil.ItemCallback<Friend>() {
        /**
         * Rows are matched by friendBelveRenAccount, so an account whose other fields change
         * updates in place instead of being replaced.
         */
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean =
            oldItem.FriendBelveRenAccount == newItem.FriendBelveRenAccount

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean =
            oldItem == newItem
    }


}
