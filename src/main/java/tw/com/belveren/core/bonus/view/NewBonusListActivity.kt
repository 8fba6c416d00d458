/*
 * Shows the member's bonus detail records in a list. Reaching the bottom asks for more, and a
 * pull-to-refresh reloads. Paging is left to the view model's getBonusList, called with isRefresh
 * for a reload. The activity only triggers loads and, on each emission of bonusList, stops the
 * refresh spinner and hands the whole list to the adapter. The first load is requested at the end
 * of onCreate, once the observer is in place.
 */
package tw.com.belveren.core.bonus.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.BonusDetail
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel
import tw.com.belveren.core.databinding.ActivityNewBonusListBinding
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.AmountUtil

/**
 * 紅利明細: where the member's bonus points came from and went.
 */
class NewBonusListActivity : BaseMVVMActivity<NewBonusListViewModel>() {

    companion object {
        fun onStartActivity(activity: Activity) {
            activity.startActivity(Intent(activity, NewBonusListActivity::class.java))
        }
    }

    lateinit var mBinding: ActivityNewBonusListBinding
    private val mAdapter = BonusAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_bonus_list)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.familymart_bonus), true)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled can fire several times while the list rests at the bottom, so
                // getBonusList may be asked again for the same position.
                if (!recyclerView.canScrollVertically(1)) mViewModel?.getBonusList()
            }
        })
        mBinding.swipeRefresh.setOnRefreshListener { mViewModel?.getBonusList(isRefresh = true) }
        // Any emission, even an empty list, ends the spinner, and the adapter shows that list in
        // full.
        mViewModel?.bonusList?.observeLifeCycle {
            mBinding.swipeRefresh.isRefreshing = false
            mAdapter.update(it)
        }
        mViewModel?.getBonusList(isRefresh = true)
    }

    /**
     * Looks up the row's views on every bind; update replaces the whole data set and redraws every
     * row.
     */
    class BonusAdapter : RecyclerView.Adapter<BonusAdapter.Holder>() {
        private var list: List<BonusDetail> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_list, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            // A null ActivityName falls back to BonusName, but an empty non-null one is shown as
            // empty.
            holder.itemView.findViewById<TextView>(R.id.txtBonusTitle).text = item.ActivityName ?: item.BonusName
            holder.itemView.findViewById<TextView>(R.id.txtBonusDate).text = item.PaymentDate
            holder.itemView.findViewById<TextView>(R.id.txtBonusPoint).text = AmountUtil.addComma(item.Bonus)
        }

        override fun getItemCount() = list.size

        fun update(list: List<BonusDetail>) {
            // Keeps the given list itself, so changes made to it later appear only after the next
            // notify.
            this.list = list
            notifyDataSetChanged()
        }
    }
}
