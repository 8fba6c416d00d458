/*
 * Shows one row per subscription on a confirmation list. Each row takes the commodity name,
 * payment-cycle text and amount from a SubscriptInfo, plus an optional pay-limit figure shared by
 * all rows. onCreateViewHolder must run before onBindViewHolder, because it stores the parent's
 * context in the lateinit field that binding uses for strings and currency formatting.
 */
package tw.com.belveren.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appGuard.andJni.JniLib1708582744

import java.util.ArrayList

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.SubscriptInfo
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.formatter.MoneyFormatter

internal
class OnlineMixCartConfirmSubscriptItemAdapter(
    private val dataClass: ArrayList<SubscriptInfo>?,
    private val payLimit: Int?,
) : RecyclerView.Adapter<OnlineMixCartConfirmSubscriptItemAdapter.ViewHolder>() {

    /**
     * Assigned on every view creation; reading it before the first onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_mix_cart_subscript, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is asserted non-null here, and the smart cast from this assertion lets the
        // later lines index it without another check.
        holder.subscribeItem.text = dataClass!![position].SubscriptionCommodity
        holder.authInterval.text = dataClass[position].getPaymentCycleDesc(context)
        // Rows with cycle "A" show the prepared OrderAmountDesc text as it is, so only those rows
        // may carry a null OrderAmount; every other cycle force-unwraps it and formats it with the
        // TWD currency string.
        if (dataClass[position].PaymentCycle == "A")
            holder.payAmount.text = dataClass[position].OrderAmountDesc
        else
            holder.payAmount.text = MoneyFormatter.format(dataClass[position].OrderAmount!!, CurrencyType.TWD.getCurrencyString(context), "")

        // A set limit is formatted the same way as the amount, while a null limit hides both the
        // limit section and its separator line.
        if (payLimit != null){
            holder.payLimitAmount.text = MoneyFormatter.format(payLimit, CurrencyType.TWD.getCurrencyString(context), "")
        } else {
            holder.payLimitSection.visibility = View.GONE
            holder.payLimitAmountSepLine.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int = JniLib1708582744.cI(this, 5464)


    /* setting the item layout */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subscribeItem = itemView.findViewById<TextView>(R.id.subscribeItem);
        val authInterval = itemView.findViewById<TextView>(R.id.authInterval);
        val payLimitAmount = itemView.findViewById<TextView>(R.id.payLimitAmount);
        val payAmount = itemView.findViewById<TextView>(R.id.payAmount);

        val payLimitSection = itemView.findViewById<LinearLayout>(R.id.payLimitAmountSection);
        val payLimitAmountSepLine = itemView.findViewById<View>(R.id.payLimitAmountSepLine);
    }

}
