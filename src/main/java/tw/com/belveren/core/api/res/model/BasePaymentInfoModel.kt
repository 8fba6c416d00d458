/*
 * Holds a payment-info response with four optional parts: account links, credit cards, a
 * default-payment pointer and BelveRenInfo. Because it extends BaseResponse, it also carries
 * RtnCode and RtnMsg. Both methods turn one part into a PaymentMethodModel: one picks the entry by
 * an explicit payID, the other follows DefaultPayInfo's PaymentType and PayID to decide which part
 * to search. Both return null when the needed part is missing or nothing matches.
 */
package tw.com.belveren.core.api.res.model

import android.content.Context
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.ui.model.PaymentMethodModel
import tw.com.belveren.core.ui.model.toPaymentMethodModel
import tw.com.belveren.core.util.AppUtil

@JsonClass(generateAdapter = true)
open class BasePaymentInfoModel : BaseResponse() {
    /**
     * These capitalized names are the JSON keys used by BasePaymentInfoModelJsonAdapter; each
     * stays null unless its key was read.
     */
    var AcctLinkList: ArrayList<AcctLinkList>? = null
    var CreditCardList: ArrayList<CreditCardList>? = null
    var DefaultPayInfo: DefaultPayInfo? = null
    var BelveRenInfo: BelveRenInfo? = null

    /** The callers' camel-case names (AccessibleFunctionViewModel). */
    val acctLinkList @JvmName("acctLinkList") get() = AcctLinkList
    val creditCardList @JvmName("creditCardList") get() = CreditCardList
    val belveRenInfo @JvmName("belveRenInfo") get() = BelveRenInfo

    /**
     * Searches BelveRenInfo first, then CreditCardList, then AcctLinkList; the first payID match
     * wins, and it returns null when nothing matches.
     */
    fun getPaymentMethodModelByPayID(context: Context, payID: String): PaymentMethodModel? {
        // payID is non-null, so a null BelveRenInfo never satisfies the first branch and the
        // search falls through to the lists.
        return when {
            payID == BelveRenInfo?.PayID -> {
                BelveRenInfo?.run { toPaymentMethodModel(context) }
            }
            // The credit-card list is scanned twice, once to test for a match and once to map it;
            // cards are compared on their lower-case payID.
            CreditCardList?.firstOrNull { it.payID == payID } != null -> {
                CreditCardList?.run { this.firstOrNull { it.payID == payID }?.run { toPaymentMethodModel() } }
            }
            else -> {
                // Account links are compared on their capitalized PayID; the outer lookup only
                // guards, and the inner one repeats the search to map the hit.
                AcctLinkList?.firstOrNull { it.PayID == payID }?.run {
                    AcctLinkList?.run {
                        this.firstOrNull { it.PayID == payID }?.run { toPaymentMethodModel() }
                    }
                }
            }
        }
    }

    /**
     * Takes no payID and resolves DefaultPayInfo instead. It returns null when DefaultPayInfo is
     * null or its PaymentType is none of PP_ACCOUNT, ACL or CREDIT_CARD.
     */
    fun getPaymentMethodModelByPayID(context: Context): PaymentMethodModel? {
        val payType = DefaultPayInfo?.PaymentType

        // The defaultPayInfo label lets the list lambdas below, whose receiver is the list, reach
        // DefaultPayInfo's PayID.
        return DefaultPayInfo?.run defaultPayInfo@{
            when {
                payType == tw.com.belveren.core.api.res.model.PaymentType.PP_ACCOUNT.type -> {
                    // A PP_ACCOUNT default only maps when BelveRenInfo carries the same payID.
                    if (BelveRenInfo?.PayID == this.PayID) {
                        // Unlike the payID overload, this passes AppUtil.isInside(context) as an
                        // extra argument.
                        BelveRenInfo?.run { toPaymentMethodModel(context, AppUtil.isInside(context)) }
                    } else null
                }
                payType == tw.com.belveren.core.api.res.model.PaymentType.ACL.type -> {
                    // Returns the first account link whose PayID equals the default's PayID, or
                    // null when the list is null or has no such entry.
                    AcctLinkList?.run { this.firstOrNull { it.PayID == this@defaultPayInfo.PayID }?.run { toPaymentMethodModel() } }
                }
                payType == tw.com.belveren.core.api.res.model.PaymentType.CREDIT_CARD.type -> {
                    CreditCardList?.run { this.firstOrNull { it.payID == this@defaultPayInfo.PayID }?.run { toPaymentMethodModel() } }
                }
                else -> {
                    null
                }
            }
        }
    }

}
