/*
 * Turns an API response into the ResultModel for the result screen, choosing icon, texts, detail
 * rows and button labels by response type and outcome. ResConfirmSubscription gives a success
 * model with label/value rows, or a failure model carrying rtnMsg. ResCheckBarcodeType gives an
 * open-gate success, an overtime failure or the default error, and any other response gets the
 * default error. Every returned model has response set to the input.
 */
package tw.com.belveren.core.result.repository

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.subscription.EnumCanUseBonus
import tw.com.belveren.core.ui.model.ResultModel
import tw.com.belveren.core.util.formatter.toCurrencyString

class ResultRepository : BaseRepository() {
    /**
     * 前方篩選的 Function 表示會有兩種 response 顯示的結果
     */
    fun getResultModel(resultData: BaseResponse): ResultModel {
        // Smart casts let each branch read the type-specific fields of resultData, and because the
        // when is the return value, each branch must end in a ResultModel.
        return when(resultData){
            is ResConfirmSubscription -> {
                val dto = resultData
                // Computed once and used by both outcome branches to pick labels; == on strings is
                // null-safe, so a null StoreID only makes this false.
                val isEbikeServiceDto = dto.StoreID == ebikeStoreId
                // isSuccess() is compared to true, so both false and null lead to the failure
                // model.
                if (resultData.isSuccess() == true) {
                    // Row order here is display order: platform, time, item, subscription number,
                    // payment method and cycle, then the optional monthly-limit and bonus rows,
                    // giving six to eight rows.
                    val infoPairList: List<Pair<String, String>> = buildList {

                        val merchantPaired =
                            Pair(getString(R.string.auth_platform), dto.MerchantName)
                        add(merchantPaired)

                        val timePair =
                            Pair(getString(R.string.auth_time), dto.SubscriptionDT)
                        add(timePair)

                        val subscriptionCommodityPair =
                            Pair(getString(R.string.subscription_item), dto.SubscriptionCommodity)
                        add(subscriptionCommodityPair)

                        val subscriptionIdPair =
                            Pair(getString(R.string.auth_no), dto.SubscriptionID)
                        add(subscriptionIdPair)

                        val buyerTypePair = Pair(
                            getString(R.string.payment_method),
                            dto.BuyerPaymentType
                        )
                        add(buyerTypePair)

                        val paymentCyclePair = Pair(
                            getString(R.string.payment_cycle),
                            dto.getPaymentCycleDesc(mApplication)
                        )
                        add(paymentCyclePair)

                        //月扣款上限
                        dto.MonthExpendLimit?.let { orderAmountValue ->
                            val cripString: String = orderAmountValue.toInt().toCurrencyString(
                                mApplication
                            )
                            val monthlyLimitPair = Pair(
                                getString(R.string.monthly_limit),
                                cripString
                            )
                            add(monthlyLimitPair)
                        }

                        //是否顯示樂點
                        val canUseBonus: EnumCanUseBonus? = EnumCanUseBonus.fromAlias(
                            dto.UseBonus
                        )

                        if (canUseBonus == EnumCanUseBonus.ENABLED) {
                            val useBonusPair = Pair(
                                getString(R.string.belveren_sdk_payment_confirm_discountamt_result),
                                getString(R.string.familymart_bonus)
                            )
                            add(useBonusPair)
                        }
                    }

                    // The first argument is true only in this success branch of the whole method.
                    ResultModel(
                        true,
                        R.drawable.belveren_sdk_bear_success, //icon
                        getString(R.string.subscription_result_success),  //title
                        getString(R.string.subscription_result_success_desc_order_amount), //subTitle
                        dto.OrderAmount?.let {
                            it.toCurrencyString(mApplication)
                        } ?: dto.OrderAmountDesc ?: "", // value
                        null, // textHint
                        infoPairList, // dataPairList
                        getString(R.string.subscription_result_success_hint), // bottomHint
                        if (isEbikeServiceDto) getString(R.string.result_button_head_to_scan_qrcode) else getString(
                            R.string.return_to_platform
                        ),  // bottomBtnText
                        null, //bottomWarnHint
                    ).also {
                        it.response = resultData
                    }
                } else {
                    // On failure the server's rtnMsg is shown as the text hint with no detail
                    // rows, and isEbikeServiceDto again switches between two labels.
                    ResultModel(
                        false,
                        R.drawable.belveren_sdk_bear_fail, //icon
                        getString(R.string.subscription_result_fail),  //title
                        null,  //subTitle
                        null,  // value
                        resultData.rtnMsg,  // textHint
                        null,  // dataPairList
                        null,  // bottomHint
                        getString(R.string.subscription_result_fail_last_step),  //bottomBtnText
                        if(isEbikeServiceDto) getString(R.string.scan_qrcode) else getString(
                            R.string.return_to_platform
                        ),  //bottomWarnHint
                    ).also {
                        it.response = resultData
                    }
                }
            }
            is ResCheckBarcodeType ->{
                if(resultData.isSuccess()) {
                    ResultModel(
                        false,
                        R.drawable.belveren_sdk_bear_success, //icon
                        getString(R.string.title_open_gate_success),  //title
                        null,  //subTitle
                        null,  // value
                        getString(R.string.desc_open_gate_success),  // textHint
                        null,  // dataPairList
                        null,  // bottomHint
                        getString(R.string.belveren_sdk_default_btn_determine),  //bottomBtnText
                        null,  //bottomWarnHint
                    ).also {
                        it.response = resultData
                    }
                } else {
                    // Only ERROR_CODE_EBIKE_OVERTIME gets its own open-gate failure model, with
                    // the message formatted by ApiErrorPresenter; every other failing code falls
                    // back to getDefaultError().
                    if (resultData.rtnCode == ResCheckBarcodeType.ERROR_CODE_EBIKE_OVERTIME) {
                        ResultModel(
                            false,
                            R.drawable.belveren_sdk_bear_fail, //icon
                            getString(R.string.title_open_gate_fail),  //title
                            null,  //subTitle
                            null,  // value
                            ApiErrorPresenter.formatResRtnCodeExceptionMsg(resultData),  // textHint
                            null,  // dataPairList
                            null,  // bottomHint
                            getString(R.string.belveren_sdk_default_btn_determine),  //bottomBtnText
                            null,  //bottomWarnHint
                        )
                    } else {
                        getDefaultError()
                    }
                }.also {
                    // This applies to the whole if/else, so both the overtime model and the
                    // default error get the response attached.
                    it.response = resultData
                }
            }
            else ->getDefaultError().also { it.response = resultData }
        }
    }

    /**
     * Builds a new ResultModel on each call, with only the unknown-error title and the confirm
     * button, and callers set response themselves.
     */
    fun getDefaultError() = ResultModel(
        false,
        R.drawable.belveren_sdk_bear_fail, //icon
        getString(R.string.unknown_error),  //title
        null,  //subTitle
        null,  // value
        null,  // textHint
        null,  // dataPairList
        null,  // bottomHint
        getString(R.string.belveren_sdk_default_btn_determine),  //bottomBtnText
        null,  //bottomWarnHint
    )

    /**
     * The property has no backing field, so every read calls the native library again. The cast
     * throws if the returned value is null or not a String.
     */
    val ebikeStoreId: String
        // Implemented in the native protection library
        get() = JniLib1708582744.cL(this, 4381) as String
}
