/*
 * Builds the rows of an expandable, checkable list. Each MultiCheckGenre group gets a header row,
 * and its ProductSubTypeItemData children get checkable rows. Both kinds of row are inflated
 * through data binding with the activity's layout inflater. The same groups list is given to the
 * base adapter and returned by getGroups. setGroups refills the list in place rather than
 * replacing the reference.
 */
package tw.com.belveren.collection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

import tw.com.belveren.collection.presenter.SelectProductTypePagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductSubTypeBinding
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductTypeBinding

class ProductTypeAdapter(private var activity: BaseActivity,private var mPagePresenter: SelectProductTypePagePresenter, private var groups:ArrayList<MultiCheckGenre>) : CheckableChildRecyclerViewAdapter<GenreViewHolder, MultiCheckArtistViewHolder>(groups) {

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): GenreViewHolder {
        val binding = DataBindingUtil.inflate<BelverenSdkAdapterProductTypeBinding>(
            LayoutInflater.from(activity),
            R.layout.belveren_sdk_adapter_product_type, viewGroup, false)
        return GenreViewHolder(binding)
    }

    override fun onCreateCheckChildViewHolder(viewGroup: ViewGroup, viewType: Int): MultiCheckArtistViewHolder {
        val binding = DataBindingUtil.inflate<BelverenSdkAdapterProductSubTypeBinding>(
            LayoutInflater.from(activity),
            R.layout.belveren_sdk_adapter_product_sub_type, viewGroup, false)
        return MultiCheckArtistViewHolder(binding)
    }

    override fun onBindCheckChildViewHolder(
        holder: MultiCheckArtistViewHolder,
        flatPosition: Int,
        group: CheckedExpandableGroup,
        childIndex: Int){
        // The cast assumes that every group's items are ProductSubTypeItemData. childIndex picks
        // the child within this group, while flatPosition is its position across all visible rows.
        val games = group.items as ArrayList<ProductSubTypeItemData>
        holder.onBind(flatPosition,games[childIndex],childIndex)
    }

    override fun onBindGroupViewHolder(
        holder: GenreViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>){
        // Headers are bound on the assumption that every group is a MultiCheckGenre, and any other
        // ExpandableGroup type would throw ClassCastException.
        val genre = group as MultiCheckGenre
        holder.setGenreTitle(genre)
    }

    override fun getGroups(): ArrayList<MultiCheckGenre> {
        return groups
    }

    /**
     * Clears the held list and then copies in the given entries, and this method issues no change
     * notification. If the argument is this same list, clear empties it first and the list ends up
     * empty.
     */
    fun setGroups(groups: ArrayList<MultiCheckGenre>) {
        (this.groups as ArrayList?)!!.clear()
        (this.groups as ArrayList<MultiCheckGenre>).addAll(groups)
    }

}
