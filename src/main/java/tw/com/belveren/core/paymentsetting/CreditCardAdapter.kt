/*
 * Shows the user's bound credit cards in a RecyclerView, one row per card. The adapter holds a
 * nullable list that updateUserBindBindCreditCard replaces whole, and then it redraws every row.
 * Each ViewHolder fills its row from one BindCreditCard: the type icon, the title and subtitle,
 * the last digits and the expired tag. A tap on a row passes its card to the one Callback the host
 * supplies, so the host decides what editing does.
 */
package tw.com.belveren.core.paymentsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.BindCreditCard
import tw.com.belveren.core.databinding.BelverenSdkPaymentSettingCreditCardItemBinding
import tw.com.belveren.core.paymentsetting.model.CreditCardType
import tw.com.belveren.core.ui.event.noDoubleClick

class CreditCardAdapter(
    private var userBindBindCreditCard: List<BindCreditCard>? = null,
    private val callback: Callback
) : RecyclerView.Adapter<CreditCardAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: BelverenSdkPaymentSettingCreditCardItemBinding,
        private val callback: Callback
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private var creditCard: BindCreditCard? = null

        fun setData(creditCard: BindCreditCard) {
            this.creditCard = creditCard
            // 設置信用卡類型展示圖
            creditCard.CardType?.let {
                val cardTypeImgRes =
                    CreditCardType.fromValue(it)?.creditCardTypeForList ?: R.drawable.ic_credit_card_blue_payment_setting
                binding.imgCreditType.setImageResource(cardTypeImgRes)
            }
            // 設置信用卡顯示主標/副標
            if (creditCard.Alias.isNullOrEmpty()) {
                binding.tvCreditCardTitle.text = creditCard.BankName
                binding.tvCreditCardDesc.visibility = View.GONE
            } else {
                binding.tvCreditCardTitle.text = creditCard.Alias
                binding.tvCreditCardDesc.text = creditCard.BankName
                binding.tvCreditCardDesc.visibility = View.VISIBLE
            }
            binding.tvCreditCardLastNo.text = creditCard.Card4No

            // item 點擊事件
            binding.lyCreditCardItem.noDoubleClick {
                callback.editCreditCard(creditCard)
            }

            // 信用卡是否過期
            if (creditCard.IsExpired == true) {
                setCreditCardIsExpiredTag()
                binding.tvCreditCardState.visibility = View.VISIBLE
            } else {
                // The tag is hidden explicitly because a recycled row may have shown it for an
                // expired card.
                binding.tvCreditCardState.visibility = View.GONE
            }
        }

        /** 設置信用卡過期標籤 */
        private fun setCreditCardIsExpiredTag() {
            // 設置信用卡icon為過期樣式
            binding.imgCreditType.setImageResource(R.drawable.belveren_sdk_img_card_expired)
            // 設置成過期TAG
            binding.tvCreditCardState.backgroundTintList =
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.belveren_sdk_red_100_FFE6E6
                )
            binding.tvCreditCardState.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.belveren_sdk_red_danger_FF4F4D
                )
            )
            binding.tvCreditCardState.text =
                itemView.context.getString(R.string.belveren_sdk_payment_setting_card_list_expired_txt)
        }
    }

    /**
     * The host implements this, and the adapter hands the same instance to every holder it
     * creates.
     */
    interface Callback {
        // 編輯信用卡
        fun editCreditCard(bindCreditCard: BindCreditCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: BelverenSdkPaymentSettingCreditCardItemBinding = BelverenSdkPaymentSettingCreditCardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount. While the list is null it reports zero
        // rows, so no bind happens until a list is set.
        val creditCard = userBindBindCreditCard!![position]
        holder.setData(creditCard)
    }

    override fun getItemCount(): Int {
        return userBindBindCreditCard?.size ?: 0
    }

    fun updateUserBindBindCreditCard(bindCreditCardList: List<BindCreditCard>) {
        // The adapter keeps the caller's list reference, and notifyDataSetChanged rebinds all rows
        // without comparing them to the old list.
        this.userBindBindCreditCard = bindCreditCardList
        notifyDataSetChanged()
    }

}
