/*
 * Renders a list of bound cards, one row per card. Each row has a colored top strip, the bank
 * name, the card type and a masked card number. Assigning mEnableList replaces the data and
 * redraws every row. A tap on a row passes that row's card to the optional listener.
 */
package tw.com.eldevan.www.familymark.cathay

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.adapter.CardColorAdapter
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp
import tw.com.eldevan.www.familymark.databinding.ItemEnableListBinding

class CathayDigitalCardEnableAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mEnableList: List<BindListResp.CARDSBean> = ArrayList()
        set(value) {
            field = value
            // Every assignment refreshes the whole list, with no diffing, even if the new list
            // equals the old one.
            notifyDataSetChanged()
        }

    /**
     * While null, row taps do nothing.
     */
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EnableCardViewHolder(
            ItemEnableListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates EnableCardViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EnableCardViewHolder).bind(position)
    }

    override fun getItemCount(): Int {
        return mEnableList.size
    }

    interface OnItemClickListener {
        fun onClick(card: BindListResp.CARDSBean)
    }

    inner class EnableCardViewHolder(var binding: ItemEnableListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val gradientDrawable = GradientDrawable()
            val radius = binding.root.context.resources.getDimension(R.dimen.card_view_rectangle_radius)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            // The pairs run top-left, top-right, bottom-right, bottom-left, so only the top
            // corners are rounded.
            gradientDrawable.cornerRadii =
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            // A null color becomes the " " marker, and the next line swaps that for the first
            // default color in CardColorAdapter.COLORS.
            val cardColor = mEnableList[position].carD_COLOR?: " "
            gradientDrawable.setColor(Color.parseColor(if (cardColor == " ") CardColorAdapter.COLORS[0] else cardColor))
            binding.viewCardTop.background = gradientDrawable
            binding.tvBankName.text = mEnableList[position].banK_NAME
            binding.tvCardType.text = mEnableList[position].carD_TYPE
            binding.tvCardType.isSelected = true
            val card = mEnableList[position].carD_NO?: ""
            // Missing or short card numbers show no trailing digits
            val lastDigits = if (card.length >= 16) card.substring(12, 16) else ""
            // For example, "1234567812345678" shows as "**** - **** - **** - 5678". A number
            // longer than 16 characters still shows characters 12 to 15, not its last four.
            binding.tvCardNo.text = "**** - **** - **** - $lastDigits"
            // The listener reads position as it was at bind time, so the click reports the card at
            // that index of the current list.
            binding.root.setOnClickListener {
                listener?.onClick(mEnableList[position])
            }

        }
    }


}
