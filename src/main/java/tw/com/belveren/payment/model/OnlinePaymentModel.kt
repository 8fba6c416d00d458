/*
 * Holds the observable state for an online payment screen. ObservableField values serve data
 * binding, and the MutableLiveData values carry bonus display state to lifecycle-aware observers.
 * The class has no methods: callers write these fields and the bound views or observers read them.
 * AccountCash and BonusAmount start at 0 and RealAmount at "$ 0". Every other field starts null
 * until something sets it.
 */
package tw.com.belveren.payment.model

import android.text.Spanned

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import kotlin.Pair

import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.payment.model.BonusShowState

class OnlinePaymentModel {

    val ActionID = ObservableField<String>()
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, so the order-info response must be stored before
     * anything reads it.
     */
    lateinit var ResGetOnlineOrderInfo: ResGetOnlineOrderInfo
    var AccountCash = ObservableField(0)
    var BonusAmount = ObservableField(0)
    var BarCode = ObservableField<String>()
    val PlusTradeNo = ObservableField<String>()
    val MerchantName = ObservableField<String>()
    val PayTypeInfo = ObservableField<String>()
    /**
     * Holds preformatted display text with the currency sign, so whatever updates it must supply
     * the full string rather than a number.
     */
    val RealAmount = ObservableField("$ 0")
    val TransferTime = ObservableField<String>()
    val FeedBackBonus = ObservableField<Int>()
    val FailMsg = ObservableField<String>()
    val AppCheckOutTimestamp = ObservableField<Int>()
    val DiscountAmt = ObservableField<String>()
    val CName = ObservableField<String>()
    val BelveRenAccount = ObservableField<String>()
    val MerchantBelveRen = ObservableField<String>()
    val TradeAmount = ObservableField<String>()
    val Currency = ObservableField<String>()
    val reStartText = ObservableField<String>()
    /**
     * Spanned allows styled text, so whoever sets it builds the formatting.
     */
    val txtBonus = ObservableField<Spanned>()
    val BonusSwitch = ObservableField<Boolean>()
    val SwitchStatus = ObservableField<Int>()
    val SwitchMsg = ObservableField<String>()
    val PayToken = ObservableField<String>()
    val payID = ObservableField<String>()
    val PaymentType = ObservableField<Int>()
    val BonusID = ObservableField<Long>()
    val bdTransferTime = ObservableField<String>()
    val bdMerchantName = ObservableField<String>()
    val bdPaymentInfo = ObservableField<String>()
    val IsDisable = ObservableField<Int>()
    val DisableDesc = ObservableField<String>()
    val checkInit = ObservableField<Boolean>()
    val ONLINE_PAYMENT_BTN = ObservableField<String>()
    val apiTradeAmount = ObservableField<String>()
    val apiDiscountAmt = ObservableField<String>()
    val apiRealAmount = ObservableField<String>()

    /**
     * These LiveData values hold null until the first setValue or postValue, so observers must
     * handle a null first read.
     */
    val bonusShowState = MutableLiveData<BonusShowState>()
    val bonusPoint = MutableLiveData<Long>()

    // Renamed getter avoids a JVM signature clash with BonusAmount
    @get:JvmName("getBonusAmount_2")
    val bonusAmount = MutableLiveData<Int>()
    /**
     * Holds a pair of strings that replaces the whole value on each update. Its value stays null
     * until one is posted.
     */
    val bonusSoonPointsAndDate = MutableLiveData<Pair<String, String>>()
}
