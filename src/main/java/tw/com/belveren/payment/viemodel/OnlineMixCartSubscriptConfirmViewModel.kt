/*
 * ViewModel state and requests for a subscription authorization and payment confirmation screen.
 * setSubscriptData loads the pre-subscribe data and then the terms version for its terms type, and
 * getUserRef loads the member's payment info and default pay method. Button handlers fire
 * SingleLiveEvents that the view observes, and request results are posted to LiveData or events.
 * exeAuth needs mFuturePaySubscriptData, mPayID, mPaymentType and mEnumCanUseBonus to be set
 * first, because it builds its request from these shared mutable fields.
 */
package tw.com.belveren.payment.viemodel

import tw.com.belveren.core.api.req.model.ReqGetBonus

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqConfirmSubscription
import tw.com.belveren.core.api.req.model.ReqGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.BasePaymentInfoModel
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.api.res.model.ResGetBonus
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.ResPreSubscribe
import tw.com.belveren.core.api.res.model.SubscriptInfo
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.subscription.EnumCanUseBonus
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.PaymentMethodModel
import tw.com.belveren.payment.repository.OnlineMixCartSubscriptConfirmRepository

/*
    訂閱授權確認付款
 */
class OnlineMixCartSubscriptConfirmViewModel(
    private val repository: OnlineMixCartSubscriptConfirmRepository = OnlineMixCartSubscriptConfirmRepository()
) : BaseViewModel(repository) {
    fun getMPayID(): String = mPayID

    var mDiscountAmt = 0 // 紅利折抵金額

    var mEnumCanUseBonus: EnumCanUseBonus? = null

    var mPaymentInfoModel: BasePaymentInfoModel? = null

    // Term 系列
    var mTermsType = 0 // 條款types

    /**
     * Filled from the default pay info in getUserRef or through setMPayID, and sent in the exeAuth
     * request.
     */
    private var mPayID = ""
    private var mTermsVer = ""

    fun getMTermsVer(): String = mTermsVer
    /**
     * Stays -1 until getUserRef finds a DefaultPayInfo or a caller assigns it, and is sent as is
     * in the exeAuth request.
     */
    var mPaymentType = -1

    private var mFuturePaySubscriptData = ""

    fun getMFuturePaySubscriptData() = mFuturePaySubscriptData

    /**
     * A rendezvous channel with no buffer: getUserRef stays suspended at receive until some caller
     * sends a value.
     */
    val paymentIdCheckedChanel = Channel<Boolean>()

    // 去付款
    val gotoPaymentConfirm = SingleLiveEvent<Nothing>()

    fun onGotoPaymentConfirm() = gotoPaymentConfirm.call()

    // 點選服務條款
    val termsType = MutableLiveData(TermsType.AUTH_SUBSCRIPTION)
    val gotoTermsContent = SingleLiveEvent<Nothing>()

    fun onClickTermsContent() = gotoTermsContent.call()

    // 變更付款工具
    val changePayment = SingleLiveEvent<Nothing>()

    // 是否使用紅利扣抵
    val invokeClickBonusSwitch = SingleLiveEvent<Nothing>()

    fun onClickBonusSwitch() = invokeClickBonusSwitch.call()

    private var resPreSubscribe = MutableLiveData<ResPreSubscribe>()

    fun getResPreSubscribe() = resPreSubscribe

    /**
     * Replaces the whole LiveData instance, so observers attached to the old instance see no later
     * values; the overload below sets the value on the current instance instead.
     */
    fun setResPreSubscribe(data: MutableLiveData<ResPreSubscribe>) {
        resPreSubscribe = data
    }

    fun setResPreSubscribe(resPreSubscribe: ResPreSubscribe) {
        this.resPreSubscribe.value = resPreSubscribe
    }

    // 取得Payment資料
    val resGetMemberPaymentInfoLiveData = MutableLiveData<ResGetMemberPaymentInfo>()

    // 訂閱內容 展開
    val expandSubscriptionContent = SingleLiveEvent<Nothing>()
    fun onClickSubscriptionDetails() = expandSubscriptionContent.call()

    // 紅利開關

    val bonusSwitch = MutableLiveData<Boolean>()

    private var paymentMethodModel = MutableLiveData<PaymentMethodModel>()
    fun getPaymentMethodModel() = paymentMethodModel

    fun setPaymentMethodModel(data: MutableLiveData<PaymentMethodModel>) {
        paymentMethodModel = data
    }

    val logoURL = MutableLiveData("")
    val merchantName = MutableLiveData<String>()

    val subscriptInfo = MutableLiveData<SubscriptInfo>()

    // 每月限額
    val monthExpendLimit = MutableLiveData<Int>()

    fun onClickChangePayment() = changePayment.call()

    // 要隱藏資料

    val hidePointZone = SingleLiveEvent<Nothing>()
    val goConfirmPayFuture = SingleLiveEvent<ResConfirmSubscription>()

    val goConfirmPayNotFuture = SingleLiveEvent<ResGetOnlineOrderInfo>()

    // 撈紅利
    val loadBonusData = SingleLiveEvent<ResGetBonus>()

    //===========================================================================

    fun setSubscriptData(data: String) {
        launchProgressVM(false) {
            // getOrThrow makes a failed pre-subscribe call stop the block, so the terms lookup
            // below never runs with a missing terms type.
            val preSubscribe = repository.fetchPreSubscribe(data).getOrThrow()
            setResPreSubscribe(preSubscribe)
            mTermsType = preSubscribe.termsType
            // The terms version depends on the termsType returned by pre-subscribe, which is why
            // the two calls run in this order.
            val memberTerms = repository.fetchGetMemberTerms(preSubscribe.termsType).getOrThrow()
            setMTermsVer(memberTerms.memberTermsVer)
        }
    }

    fun approveTerm() {
        launchProgressVM(false) {

            // Zero is the initial value, so if setSubscriptData has not stored a type yet,
            // approval falls back to the AUTH_SUBSCRIPTION type.
            if (mTermsType == 0) {
                mTermsType = TermsType.AUTH_SUBSCRIPTION.type
            }

            val terms = ReqApproveMemberTerms(mTermsVer, mTermsType)
            // The approval result is ignored here, and nothing is posted back to the view.
            repository.approveMemberTerms(terms)
        }
    }

    fun setMPayID(s: String) {
        mPayID = s
    }

    fun setMTermsVer(s: String) {
        mTermsVer = s
    }

    // api bonus

    private suspend fun getBonusRequest() = coroutineScope {
        // Uses the BonusID of the first BonusTypeList entry when mPaymentInfoModel is a
        // ResGetMemberPaymentInfo, otherwise 0L; getOrNull turns a failed call into null.
        async { repository.fetchGetBonus(ReqGetBonus((mPaymentInfoModel as? ResGetMemberPaymentInfo)?.BonusTypeList?.firstOrNull()?.BonusID ?: 0L)).getOrNull() }.await()
    }

    fun getBonus() {
        launchProgressVM(false) {
            // A null result from a failed request posts nothing, so loadBonusData observers only
            // see successful responses.
            getBonusRequest()?.run {
                loadBonusData.postValue(this)
            }
        }
    }

    // exeAuth request
    fun setMFuturePaySubscriptData(s: String) {
        mFuturePaySubscriptData = s
    }

    private suspend fun exeAuthRequest(body: ReqConfirmSubscription) = coroutineScope {
        async { repository.confirmSubscription(body).getOrNull() }
    }

    fun exeAuth() {
        launchProgressVM(false) {
            // mEnumCanUseBonus must be assigned before exeAuth runs, because the !! throws when it
            // is null.
            val body = ReqConfirmSubscription(
                mFuturePaySubscriptData,
                mPayID, mPaymentType, mEnumCanUseBonus!!.alias
            )

            // The async is awaited at once, so the call runs sequentially, and a failed
            // confirmation gives null and posts no event.
            val tempData = exeAuthRequest(body).await()

            tempData?.let {
                goConfirmPayFuture.postValue(it)
            }
        }
    }

    // 條碼驗證 request

    private suspend fun getOnlineOrderInfoRequest(
        body: ReqGetOnlineOrderInfo
    ) = coroutineScope {
        async { repository.getOnlineOrderInfo(body).getOrNull() }
    }

    fun getOnlineOrderInfo(barCode: String) {
        launchProgressVM(false) {
            val body = ReqGetOnlineOrderInfo(barCode)
            // A failed lookup yields null through getOrNull, so goConfirmPayNotFuture only fires
            // with a real order.
            val tempData = getOnlineOrderInfoRequest(body).await()

            tempData?.let {
                goConfirmPayNotFuture.postValue(it)
            }
        }
    }

    // 取得term版本
    private suspend fun getTermDataRequest(termsType: Int) = coroutineScope {
        async { repository.fetchGetMemberTerms(termsType).getOrNull() }
    }

    fun getTermData() {
        // mTermsType is read before the launch, so a change made while the request is pending does
        // not alter which terms type is queried.
        val termsType = mTermsType
        launchProgressVM(false) {
            getTermDataRequest(termsType).await()?.let {
                setMTermsVer(it.memberTermsVer)
            }
        }
    }

    //===========================================================================

    // 取得Payment資料 Request
    // getMemberPaymentInfo
    private suspend fun getUserRefRequest() = coroutineScope {
        // Unlike the other requests, getOrThrow lets a failure end getUserRef before anything is
        // posted or stored.
        async { repository.fetchGetMemberPaymentInfo().getOrThrow() }
    }

    fun getUserRef() {
        launchProgressVM(false) {
            val tempData = getUserRefRequest().await()
            // Without a DefaultPayInfo, mPayID and mPaymentType keep their previous values, "" and
            // -1 on first load.
            tempData.DefaultPayInfo?.let {
                setMPayID(it.PayID)
                mPaymentType = it.PaymentType
            }

            // The LiveData is posted before mPaymentInfoModel is assigned, and getBonus later
            // reads its bonus ID from mPaymentInfoModel.
            resGetMemberPaymentInfoLiveData.postValue(tempData)
            mPaymentInfoModel = tempData
            // Suspends here until something sends on paymentIdCheckedChanel, so the coroutine
            // started by getUserRef does not finish before that send.
            paymentIdCheckedChanel.receive()
        }
    }
}
