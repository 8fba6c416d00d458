/*
 * Adapts the list of terms to a RecyclerView. Each row binds one Term and a
 * ServiceTermsListItemPresenter that wraps the list presenter, so a tap on a row reaches that
 * presenter with the row's own Term.
 */
package tw.com.belveren.core.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.databinding.BelverenSdkAdapterServiceTermsItemBinding
import tw.com.belveren.core.main.presenter.ServiceTermsListItemPresenter
import tw.com.belveren.core.main.presenter.ServiceTermsListPresenter

/**
 * One row per term: its title (a tap goes to the row presenter through the binding).
 */
class ServiceTermsListAdapter(
    private val ctx: Context,
    private val termsDataList: ArrayList<Term>,
    private val presenter: ServiceTermsListPresenter
) : RecyclerView.Adapter<ServiceTermsListAdapter.ViewHolder>() {

    class ViewHolder(val binding: BelverenSdkAdapterServiceTermsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the adapter's context, not the parent's; viewType is ignored because every row
     * looks the same.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.belveren_sdk_adapter_service_terms_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val term = termsDataList[position]
        holder.binding.model = term
        /**
         * A new item presenter is built on every bind, so a reused row never keeps the previous
         * term.
         */
        holder.binding.presenter = ServiceTermsListItemPresenter(presenter, term)
        /**
         * Binds right away so a recycled row never shows its old term for a frame.
         */
        holder.binding.executePendingBindings()
    }

    /**
     * The list is read by reference, so the caller must notify the adapter after changing it.
     */
    override fun getItemCount(): Int = termsDataList.size
}
