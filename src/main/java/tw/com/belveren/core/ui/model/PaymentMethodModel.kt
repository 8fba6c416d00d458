/*
 * Models the payment methods a user can pick as a sealed, serializable hierarchy with three kinds:
 * account balance, credit card and linked bank account. Each subclass fixes its own type code and
 * icon. Extension functions below map API response objects onto these models, turning numeric
 * disable flags into booleans. The card icon is resolved once, when the card model is built, from
 * its card type string.
 */
package tw.com.belveren.core.ui.model

import android.content.Context
import androidx.annotation.DrawableRes
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.AcctLinkList
import tw.com.belveren.core.api.res.model.CreditCardList
import tw.com.belveren.core.api.res.model.BelveRenInfo
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.formatter.toCurrencyString
import java.io.Serializable

/**
 * paymentType and iconResId are set by each subclass's call to this constructor, never by callers.
 */
sealed class PaymentMethodModel(
    val paymentType: Int,
    @DrawableRes val iconResId : Int
) : Serializable {
    abstract val payId: String
    abstract val name: String
    abstract val desc: String
    abstract val isDisabled: Boolean

    data class PPAcount(
        override val payId: String,
        override val name: String,
        override val desc: String,
        override val isDisabled: Boolean,
    ) : PaymentMethodModel(paymentType = 1, iconResId = R.drawable.belveren_sdk_img_is_money)

    data class CreditCard(
        override val payId: String,
        val carType: String,
        override val name: String,
        override val desc: String,
        override val isDisabled: Boolean,
        val bankName: String,
        val alias: String?,
        val disableTag: String?
    ) : PaymentMethodModel(paymentType = 2, iconResId = getCreditCardIconResId(carType)) {

        /**
         * Matching is by exact, case-sensitive enum name; for example "VISA" gives VISA, while
         * "visa" or "" gives null.
         */
        val creditCardType: CreditCardType?
            get() = when (carType) {
                CreditCardType.VISA.name -> CreditCardType.VISA
                CreditCardType.MASTER.name -> CreditCardType.MASTER
                CreditCardType.JCB.name -> CreditCardType.JCB
                else -> null
            }
    }

    data class ACL(
        override val payId: String,
        override val name: String,
        override val desc: String,
        override val isDisabled: Boolean,
        val bankCode: String,
        val disableTag: String?
    ) : PaymentMethodModel(paymentType = 3, iconResId = R.drawable.ic_bank)

    enum class CreditCardType {
        VISA, MASTER, JCB
    }
}

@DrawableRes
private fun getCreditCardIconResId(carType: String): Int {
    // Any card type other than the three exact names, including the empty string a null cardType
    // becomes, yields -1 rather than a drawable.
    return when {
        carType.equals(PaymentMethodModel.CreditCardType.VISA.name) -> R.drawable.belveren_sdk_img_card_visa
        carType.equals(PaymentMethodModel.CreditCardType.MASTER.name) -> R.drawable.belveren_sdk_img_card_master
        carType.equals(PaymentMethodModel.CreditCardType.JCB.name) -> R.drawable.belveren_sdk_img_card_jcb
        else -> -1
    }
}

fun BelveRenInfo.toPaymentMethodModel(context: Context, isNeedCurrency: Boolean = true): PaymentMethodModel {
    val payId = PayID
    val name = context.getString(R.string.belveren_sdk_payment_belveren_account)
    // The account cash is shown either as a currency string or with comma grouping only, depending
    // on isNeedCurrency.
    val desc: String = if (isNeedCurrency) AccountCash.toCurrencyString(context) else AmountUtil.addComma(AccountCash)
    // Only a flag of exactly 1 disables the method; 0 or any other value leaves it enabled.
    val isDisabled = IsDisable == 1
    return PaymentMethodModel.PPAcount(payId, name, desc, isDisabled)
}

fun AcctLinkList.toPaymentMethodModel() : PaymentMethodModel {
    return PaymentMethodModel.ACL(
        payId = BankCode,
        name = BankName,
        desc = AccountLast5No,
        isDisabled = IsDisable == 1,
        bankCode = BankCode,
        disableTag = DisableTagName
    )
}

fun CreditCardList.toPaymentMethodModel() : PaymentMethodModel {
    // Null response fields become empty strings, desc is always empty, and card4No becomes the
    // displayed name.
    return PaymentMethodModel.CreditCard(
        payId = payID ?: "",
        carType = cardType ?: "",
        name = card4No ?: "",
        desc = "",
        isDisabled = isDisabled == 1,
        bankName = bankName ?: "",
        alias = alias,
        disableTag = disableTagName
    )
}
