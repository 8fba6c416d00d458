/*
 * Shows legal representative entries in a RecyclerView, binding each LegalRepAdapterModel to an
 * inflated data-binding layout. Each bind gives the row its own LegalRepAdapterPresenter, built
 * from the shared page presenter, regex helper and field checker. It also writes a numbered header
 * and the row's position back into the model. The list is held by reference and returned by
 * getListData, so whoever reads it sees the values rows have set.
 */
package tw.com.belveren.core.register

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.R
import tw.com.belveren.core.register.model.LegalRepAdapterModel
import tw.com.belveren.core.register.presenter.LegalRepAdapterPresenter
import tw.com.belveren.core.register.presenter.LegalRepPagePresenter
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.factory.RegExpGod

class LegalRepAdapter(
    var mList: List<LegalRepAdapterModel>,
    var mLegalRepPagePresenter: LegalRepPagePresenter,
    var regExpGod: RegExpGod,
    var checkFieldUtil: FieldCheckUtil,
) : RecyclerView.Adapter<LegalRepViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so no bind can happen before a view holder
     * exists.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalRepViewHolder {
        context = parent.context
        return LegalRepViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.belveren_sdk_adapter_legal_rep,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LegalRepViewHolder, position: Int) {
        // Rows are not recycled, so each keeps the presenter and model bound to it.
        holder.setIsRecyclable(false)
        holder.binding.mModel = mList[position]
        holder.binding.executePendingBindings()

        holder.binding.mPresenter =
            LegalRepAdapterPresenter(
                context,
                mLegalRepPagePresenter,
                mList[position],
                regExpGod,
                checkFieldUtil
            )

        // The header is the 1-based position put into the string resource, e.g. position 0 shows
        // 1.
        mList[position].header.set(
            String.format(
                context.getString(R.string.belveren_sdk_legal_rep_adapter_header),
                position + 1
            )
        )

        mList[position].adapterId.set(position)
    }

    override fun getItemCount(): Int =
        mList.size

    fun getListData(): List<LegalRepAdapterModel> = mList
}
