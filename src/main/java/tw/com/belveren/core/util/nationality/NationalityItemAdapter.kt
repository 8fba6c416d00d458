/*
 * Shows one row per entry of nationalityList; the page presenter replaces the array and then calls
 * submitList to redraw the rows. Each bind builds a fresh row model and row presenter for that
 * row's nationality, hands both to the row's binding, and lets the presenter fill the model.
 */
package tw.com.belveren.core.util.nationality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.databinding.BelverenSdkAdapterNationalityBinding
import tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel
import tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter

/**
 * The nationality rows of the page: the page presenter sets [nationalityList] (all, or those a
 * search finds) and calls [submitList]; a row's presenter hands the chosen one back to the caller.
 */
class NationalityItemAdapter(private val mActivity: BaseActivity) :
    RecyclerView.Adapter<NationalityItemAdapter.ViewHolder>() {

    /**
     * Empty by default, so the list shows no rows until the presenter sets an array.
     */
    var nationalityList: Array<Nationality> = emptyArray()

    class ViewHolder(val binding: BelverenSdkAdapterNationalityBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Redraws every row, because a replaced array gives no way to tell which rows changed.
     */
    fun submitList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.belveren_sdk_adapter_nationality, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = NationalityItemAdapterModel()
        // A new model and presenter on every bind, so a recycled holder never keeps the previous
        // row's nationality.
        val presenter = NationalityItemAdapterPresenter(mActivity, model, nationalityList[position])
        holder.binding.mModel = model
        holder.binding.mPresenter = presenter
        // init runs after the binding has its model and presenter; executePendingBindings then
        // applies the values at once instead of on the next frame.
        presenter.init()
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = nationalityList.size
}
