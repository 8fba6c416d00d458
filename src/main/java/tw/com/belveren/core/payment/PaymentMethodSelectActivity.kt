/*
 * Lets the user pick a payment method from the BelveRen account, linked bank accounts and credit
 * cards, and returns the choice to the caller as an activity result. Callers start it through the
 * companion's startActivityResult overloads. onCreate then either renders a BasePaymentInfoModel
 * passed in the intent or fetches the data over the network, choosing the forward-scan,
 * online-order or member-payment-info request from the scanned code and its QRCodeType. setData
 * builds every row into one container, and each row keeps its type and pay ID in hidden text views
 * that the click handler copies into the shared PaymentMethodSelectModel. backEvent turns that
 * model into result extras after the close animation, while finishToAddPaymentMethod and the
 * top-up path end the screen with their own intent actions.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belveren.trackingsdk.tag
import java.io.Serializable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetForwardScanInfo
import tw.com.belveren.core.api.req.model.ReqGetOnlineOrderInfo
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.res.model.AcctLinkList
import tw.com.belveren.core.api.res.model.BasePaymentInfoModel
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.CreditCardList
import tw.com.belveren.core.api.res.model.BelveRenInfo
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentMethodSelectBinding
import tw.com.belveren.core.payment.model.PaymentMethodSelectModel
import tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.animateVerticalDropOut
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import v1.Beagle

/**
 * A plain Activity whose presenter and model are bound into the layout through data binding. The
 * API callback classes built in this file are constructed with this activity.
 */
class PaymentMethodSelectActivity : Activity() {

    private lateinit var mContext: Context
    private lateinit var mPresenter: PaymentMethodSelectPresenter
    lateinit var mModel: PaymentMethodSelectModel
    private lateinit var binding: BelverenSdkActivityPaymentMethodSelectBinding
    /**
     * Shared by the three data-fetch paths. callUpdateMemberPreferencesApi builds its own
     * NetworkApiProcess instead.
     */
    lateinit var mApiProcess: NetworkApiProcess
    val prefs = PrefsDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pairs with the S2003E screen tag sent in onDestroy.
        tag(Beagle.ScreenTag.S2003S)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_method_select)

        mContext = this

        mModel = PaymentMethodSelectModel()
        mPresenter = PaymentMethodSelectPresenter(this, mModel)

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        // The code is null when the caller gave no SCAN_QRCODE, and then the screen takes the
        // non-QR path in onGetMemberPreferences and backEvent.
        mModel.BarCode.set(intent.getStringExtra(SCAN_QRCODE))
        // Defaults to true, so launchers that omit the extra leave the top-up flag on.
        mModel.IsTopupVisible.set(intent.getBooleanExtra(TOP_UP_BTN_VISIBLE, true))

        mApiProcess = NetworkApiProcess(mContext)

        // The safe cast turns a missing or differently typed extra into null. In that case the
        // data is fetched over the network. Only the ActivityResultLauncher overload puts this
        // extra.
        when (val basePaymentInfoModel = intent.getSerializableExtra(BASE_PAYMENT_INFO) as? BasePaymentInfoModel) {
            null -> onGetMemberPreferences()
            else -> setBasePaymentInfoModel(basePaymentInfoModel)
        }

    }
    /**
     * Renders data the caller already has, with no network call. DEFAULT_PAYID and PAYID share one
     * key string, so this reads the pay ID that the launcher wrote under PAYID. A missing payment
     * type defaults to 1 here, against 0 in onGetMemberPreferences.
     */
    fun setBasePaymentInfoModel(basePaymentInfoModel: BasePaymentInfoModel){
        val payID = intent.getStringExtra(DEFAULT_PAYID)
        val paymenttype = intent.getIntExtra(DEFAULT_PAYMENTTYPE, 1)

        mModel.payID.set(payID)
        mModel.paymentType.set(paymenttype)

        // Once paymentInfoModel is set, a row tap returns at once through backEvent instead of
        // calling the preferences update API.
        mModel.paymentInfoModel = basePaymentInfoModel

        // All three parts must be present on this path; the non-null assertions throw if any of
        // them is null, even though setData itself accepts nulls.
        val pluspayinfo = basePaymentInfoModel.BelveRenInfo!!
        val BindaccountList = basePaymentInfoModel.AcctLinkList!!
        val CreditcardLilst = basePaymentInfoModel.CreditCardList!!

        setData(pluspayinfo, BindaccountList, CreditcardLilst)
    }
    /**
     * Runs in a main-thread scope. mApiProcess.init supplies the API instance, and the response is
     * handled by the callback, which holds this activity.
     */
    fun onGetMemberPaymentInfo() {
        MainScope().launch {
            val api = mApiProcess.init()
            val call = newApiCall_GetMemberPaymentInfo()
            val callback = newApiCallback_GetMemberPaymentInfo()
            mApiProcess.callApi(api, call, callback)
        }
    }

    /**
     * Back goes through the same animated close as the close button and the outside mask, so all
     * three return the same result.
     */
    override fun onBackPressed() {
        backEvent()
    }

    /**
     * Result contract: once a row has been picked, PaymentCode is set and the caller gets
     * RESULT_OK with the code, name, type, pay ID, optional card type, bonus ID and, when there is
     * one, the raw response. Otherwise the caller gets RESULT_FIRST_USER with an empty intent.
     */
    fun backEvent(){
        animateCloseActivity{
            if(mModel.PaymentCode.get() != null){

                val intent = Intent().apply {
                    putExtra(PAYMENTTYPE_CODE, mModel.PaymentCode.get() as String)
                    putExtra(PAYMENTTYPE_NAME, mModel.PaymentCodeName.get() as String)
                    putExtra(PAYMENTTYPE, mModel.paymentType.get() as Int)
                    putExtra(PAYID, mModel.payID.get() as String)
                    if(mModel.cardType.get() != null){
                        putExtra(CARD_TYPE, mModel.cardType.get() as String)
                    }
                    // Uses the literal key "BONUSID" rather than a companion constant, so callers
                    // must read that exact string. The value may be null.
                    putExtra("BONUSID", mModel.bonusID.get() as Serializable?)

                    // With a scanned code, the attached response matches the request that
                    // onGetMemberPreferences made for that QRCodeType. The QRCODE_TYPE read here
                    // is the one in the extras that started the screen, and the non-null assertion
                    // throws if it is absent.
                    if(!(mModel.BarCode.get() as String?).isNullOrBlank()){
                        LogUtil.log("付款方式-返頁", "QRCODE_TYPE = ${intent.getSerializableExtra(QRCODE_TYPE)}")
                        when(intent.getSerializableExtra(QRCODE_TYPE)!!){
                            QRCodeType.FORWARDSACN -> {
                                putExtra(RES_PAYMENT_INFO, mModel.resGetForwardScanInfo as Serializable?)
                            }
                            QRCodeType.ONLINE -> {
                                putExtra(RES_PAYMENT_INFO, mModel.resGetOnlineOrderInfo as Serializable?)
                            }
                            else -> LogUtil.log("付款方式-返頁", "無回傳資料")
                        }
                    }else{
                        // The member-info response is attached only when the model reports it set.
                        // All three responses share the RES_PAYMENT_INFO key, so the caller tells
                        // them apart by how it launched the screen.
                        if(mModel.isResGetMemberPaymentInfoInitialized()){
                            putExtra(RES_PAYMENT_INFO, mModel.resGetMemberPaymentInfo as Serializable?)
                        }
                    }
                }

                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                val intent = Intent()
                // Nothing was chosen, so no selection extras are sent.
                setResult(Activity.RESULT_FIRST_USER, intent)
                finish()
            }

            window.setBackgroundDrawableResource(R.color.belveren_sdk_transparent)
        }
    }

    private fun newApiCall_GetMemberPaymentInfo(): CommonApiCall {
        return GetMemberPaymentInfoApiCall()
    }

    private fun newApiCallback_GetMemberPaymentInfo(): CommonApiCallback<BaseRequest, ResGetMemberPaymentInfo> {
        return GetMemberPaymentInfoApiCallback(this)
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //getMemberPreferences
    ////////////////////////////////////////////////////////////////////////////////////////
    private fun onGetMemberPreferences(){

        // Falls back to 0 here, against 1 in setBasePaymentInfoModel, when DEFAULT_PAYMENTTYPE is
        // absent. Every launcher in this file sets that extra.
        mModel.paymentType.set(intent.getIntExtra(DEFAULT_PAYMENTTYPE, 0))
        mModel.payID.set(intent.getStringExtra(PAYID))

        LogUtil.log("付款方式", "mModel.BarCode.get() = ${mModel.BarCode.get()}")

        // Picks the fetch. Example: launched through the QR overload with ONLINE, BarCode holds
        // the code and the online order info request runs. Launched without SCAN_QRCODE, BarCode
        // is null and member payment info is fetched. A non-empty code with no QRCODE_TYPE makes
        // the non-null assertion throw.
        if(mModel.BarCode.get() != null && mModel.BarCode.get() as String? != ""){
            LogUtil.log("付款方式", "QRCODE_TYPE = ${intent.getSerializableExtra(QRCODE_TYPE)}")
            when(intent.getSerializableExtra(QRCODE_TYPE)!!){
                QRCodeType.FORWARDSACN -> {
                    onGetForwardScanInfo()
                }
                QRCodeType.ONLINE -> {
                    onGetGetOnlineOrderInfo()
                }
                else -> LogUtil.log("付款方式", "無QRCODE_TYPE = ${intent.getStringExtra(QRCODE_TYPE)}")
            }
        }
        else{
            onGetMemberPaymentInfo()
        }
    }

    /**
     * Sends UpdateMemberPreferencesApiCall through a fresh NetworkApiProcess, inside
     * launchProgress tied to that process's uiComponent. The callback gets the tapped type and pay
     * ID and decides what happens after the response. The row click handler calls this only when
     * no BasePaymentInfoModel was supplied.
     */
    fun callUpdateMemberPreferencesApi(paymentType: Int?,payType:String?){
        val networkApiProcess = NetworkApiProcess(this)

        MainScope().launchProgress(networkApiProcess.uiComponent) {
            networkApiProcess.callApi(
                networkApiProcess.init(),
                UpdateMemberPreferencesApiCall(),
                newApiCallback_UpdateMemberPreferences(paymentType, payType)
            )
        }
    }

    /**
     * Public, unlike the other callback factories in this file.
     */
    fun newApiCallback_UpdateMemberPreferences(paymentType: Int?,payType:String?): CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse> {
        return UpdateMemberPreferencesApiCallback(this, paymentType, payType)
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //GetForwardScanInfo
    ////////////////////////////////////////////////////////////////////////////////////////
    fun onGetForwardScanInfo() {
        // Same pattern as onGetMemberPaymentInfo. In this file it is reached from
        // onGetMemberPreferences when QRCODE_TYPE is FORWARDSACN, and backEvent later attaches
        // mModel.resGetForwardScanInfo.
        MainScope().launch {
            val api = mApiProcess.init()
            val call = newApiCall_GetForwardScanInfo()
            val callback = newApiCallback_GetForwardScanInfo()
            mApiProcess.callApi(api, call, callback)
        }
    }

    private fun newApiCall_GetForwardScanInfo(): CommonApiCall {
        return GetForwardScanInfoApiCall()
    }

    private fun newApiCallback_GetForwardScanInfo(): CommonApiCallback<ReqGetForwardScanInfo, ResGetForwardScanInfo> {
        return GetForwardScanInfoApiCallback(this)
    }
    ///////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////////////////
    //GetOnlineOrderInfo
    ////////////////////////////////////////////////////////////////////////////////////////
    fun onGetGetOnlineOrderInfo() {
        // Same pattern for QRCodeType.ONLINE. backEvent attaches mModel.resGetOnlineOrderInfo in
        // this case.
        MainScope().launch {
            val api = mApiProcess.init()
            val call = newApiCall_GetOnlineOrderInfo()
            val callback = newApiCallback_GetOnlineOrderInfo()
            mApiProcess.callApi(api, call, callback)
        }
    }

    private fun newApiCall_GetOnlineOrderInfo(): CommonApiCall {
        return GetOnlineOrderInfoApiCall()
    }

    private fun newApiCallback_GetOnlineOrderInfo(): CommonApiCallback<ReqGetOnlineOrderInfo, ResGetOnlineOrderInfo> {
        return GetOnlineOrderInfoApiCallback(this)
    }
    ///////////////////////////////////////////////////////////////////////////////////////


    fun setData(pluspayinfo: BelveRenInfo?, BindaccountList: java.util.ArrayList<AcctLinkList>?, CreditcardLilst: java.util.ArrayList<CreditCardList>?){

        // Builds the list from top to bottom: the BelveRen row, the bank rows, the card rows, and
        // then the optional add button. After that it wires clicks by child index. A null input
        // skips its section, and an empty list adds neither rows nor a title. Rows are appended to
        // the container without clearing it first.
        val inflater: LayoutInflater = LayoutInflater.from(this)

        //belveren
        pluspayinfo?.let {
            val child = inflater.inflate(R.layout.belveren_sdk_payment_method_belveren_item, null)
            child.findViewById<TextView>(R.id.hintPaymentType).text = "1"
            child.findViewById<TextView>(R.id.hintPayID).text = it.PayID
            child.findViewById<TextView>(R.id.DisableDesc).text = it.DisableDesc

            child.findViewById<TextView>(R.id.txt_title).apply {
                setBackgroundColor(ContextCompat.getColor(this@PaymentMethodSelectActivity, R.color.belveren_sdk_gray_FAFAFA))
                visibility = View.VISIBLE
                text = mContext.resources.getString(R.string.belveren_sdk_payment_belveren_account_title)
            }
            child.findViewById<View>(R.id.txt_title_line).visibility = View.GONE

            val txtItem = child.findViewById<TextView>(R.id.txt_item)
            val imgCode = child.findViewById<ImageView>(R.id.imgCode)
            txtItem.text = mContext.resources.getString(R.string.belveren_sdk_payment_belveren_account)
            imgCode.setImageResource(R.drawable.belveren_sdk_img_is_money)

            val txtPaymentCode = child.findViewById<TextView>(R.id.txtPaymentCode)
            val disableDesc = child.findViewById<TextView>(R.id.DisableDesc)
            // The balance text is the NT prefix string followed by AccountCash as formatted by
            // AmountUtil.addComma.
            txtPaymentCode.text =  getString(R.string.belveren_sdk_default_amount_nt) + AmountUtil.addComma(it.AccountCash)
            val paymentMask = child.findViewById<FrameLayout>(R.id.paymentMask)
            // The BelveRen row always hides the disable description and never sets text on
            // txtMaintainTag. The bank and card rows set both.
            disableDesc.visibility = View.GONE
            // IsDisable is an int flag. Only 1 counts as disabled, and any other value renders the
            // row as active.
            val isDisable = it.IsDisable == 1
            // The mask's visibility is the disabled marker that the click handler checks through
            // isShown, so it must change together with isDisable.
            paymentMask.visibility = if(isDisable) View.VISIBLE else View.GONE
            imgCode.alpha = if(isDisable) 0.5f else 1.0f
            txtItem.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (isDisable) R.color.belveren_sdk_gray_989898 else R.color.belveren_sdk_black_000000
                )
            )
            txtPaymentCode.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (isDisable) R.color.belveren_sdk_gray_989898 else R.color.belveren_sdk_black_000000
                )
            )
            child.findViewById<TextView>(R.id.txtMaintainTag).visibility =
                if(isDisable) View.VISIBLE else View.GONE

            val chk_default = child.findViewById<ImageView>(R.id.chk_default)
            if(isDisable){
                chk_default.setImageResource(R.drawable.ic_check_disable)
            }else{
                // The row shows as checked when the model's current payID equals this row's PayID.
                // A disabled row always gets the disabled icon instead.
                if((mModel.payID.get() as String?) == it.PayID){
                    chk_default.setImageResource(R.drawable.belveren_sdk_ischeck_true)
                }else{
                    chk_default.setImageResource(R.drawable.belveren_sdk_ischeck_false)
                }
            }

            // Order matters: the click wiring below finds rows by their position in this
            // container.
            binding.paymentmmethodui.addView(child)
        }

        //bank
        BindaccountList?.apply{
            for(i in 0 until this.size){

                val child = inflater.inflate(R.layout.belveren_sdk_payment_method_belveren_item, null)
                // Rows carry their type in a hidden text: "1" BelveRen, "3" bank, "2" credit card.
                // The click handler parses it back with toInt, so these must stay numeric strings.
                child.findViewById<TextView>(R.id.hintPaymentType).text = "3"
                child.findViewById<TextView>(R.id.hintPayID).text = this[i].PayID
                child.findViewById<TextView>(R.id.DisableDesc).text = this[i].DisableDesc

                // Only the first row of each group shows the section title. The BelveRen row always
                // shows it, since there is at most one.
                if(i == 0){
                    child.findViewById<TextView>(R.id.txt_title).apply {
                        setBackgroundColor(ContextCompat.getColor(this@PaymentMethodSelectActivity, R.color.belveren_sdk_gray_FAFAFA))
                        visibility = View.VISIBLE
                        text = mContext.resources.getString(R.string.belveren_sdk_payment_bank_title)
                    }
                    child.findViewById<View>(R.id.txt_title_line).visibility = View.GONE
                }

                val txtItem = child.findViewById<TextView>(R.id.txt_item)
                txtItem.text = this[i].BankShortName
                val imgCode = child.findViewById<ImageView>(R.id.imgCode)
                imgCode.setImageResource(R.drawable.ic_bank_black)

                val txtPaymentType = child.findViewById<TextView>(R.id.txtPaymentCode)
                val disableDesc = child.findViewById<TextView>(R.id.DisableDesc)
                // Shows the account's last five digits after a leading space. txtPaymentCode
                // becomes PaymentCode when the row is tapped.
                txtPaymentType.text = " " + this[i].AccountLast5No

                val paymentMask = child.findViewById<FrameLayout>(R.id.paymentMask)
                disableDesc.text = this[i].DisableDesc
                val isDisable = this[i].IsDisable == 1
                val disableTagName = this[i].DisableTagName
                paymentMask.visibility = if(isDisable) View.VISIBLE else View.GONE
                // Disabled bank icons fade to 0.7. BelveRen and card icons fade to 0.5.
                imgCode.alpha = if(isDisable) 0.7f else 1.0f
                txtItem.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentMethodSelectActivity,
                        if (isDisable) R.color.belveren_sdk_gray_989898 else R.color.belveren_sdk_black_000000
                    )
                )
                txtPaymentType.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentMethodSelectActivity,
                        if (isDisable) R.color.belveren_sdk_gray_989898 else R.color.belveren_sdk_black_000000
                    )
                )
                child.findViewById<TextView>(R.id.txtMaintainTag).apply {
                    visibility = if(isDisable) View.VISIBLE else View.GONE
                    text = disableTagName
                }

                val chk_default = child.findViewById<ImageView>(R.id.chk_default)
                if(isDisable){
                    chk_default.setImageResource(R.drawable.ic_check_disable)
                }else{
                    if((mModel.payID.get() as String?) == this[i].PayID){
                        chk_default.setImageResource(R.drawable.belveren_sdk_ischeck_true)
                    }else{
                        chk_default.setImageResource(R.drawable.belveren_sdk_ischeck_false)
                    }
                }

                binding.paymentmmethodui.addView(child)
            }
        }

        //credit
        CreditcardLilst?.apply{
            for(i in 0 until this.size){

                val child = inflater.inflate(R.layout.belveren_sdk_payment_method_belveren_item, null)
                child.findViewById<TextView>(R.id.hintPaymentType).text = "2"
                child.findViewById<TextView>(R.id.hintPayID).text = this[i].payID
                child.findViewById<TextView>(R.id.DisableDesc).text = this[i].disableDesc

                if(i == 0){
                    child.findViewById<TextView>(R.id.txt_title).apply {
                        setBackgroundColor(ContextCompat.getColor(this@PaymentMethodSelectActivity, R.color.belveren_sdk_gray_FAFAFA))
                        visibility = View.VISIBLE
                        text = mContext.resources.getString(R.string.belveren_sdk_payment_creditcard_title)
                    }
                    child.findViewById<View>(R.id.txt_title_line).visibility = View.GONE
                }

                val txtItem = child.findViewById<TextView>(R.id.txt_item)

                val imgCode = child.findViewById<ImageView>(R.id.imgCode)
                // A null or empty alias falls back to the bank short name. For example, alias ""
                // shows bankShortName.
                val item_txt = if(this[i].alias != null && !this[i].alias!!.isEmpty()) this[i].alias else this[i].bankShortName
                txtItem.text = item_txt

                val paymentType = child.findViewById<TextView>(R.id.txtPaymentCode)
                paymentType.text = " " + this[i].card4No
                // PaymentUtility picks the card brand icon from cardType.
                PaymentUtility.setCreditCardDrawable(this[i].cardType, imgCode)
                mModel.cardType.set(this[i].cardType)
                val paymentMask = child.findViewById<FrameLayout>(R.id.paymentMask)
                val disableDesc = child.findViewById<TextView>(R.id.DisableDesc)
                disableDesc.text = this[i].disableDesc
                val isDisable = this[i].isDisabled == 1
                val disableTagName = this[i].disableTagName
                paymentMask.visibility = if(isDisable) View.VISIBLE else View.GONE
                imgCode.alpha = if(isDisable) 0.5f else 1.0f
                txtItem.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentMethodSelectActivity,
                        if (isDisable) R.color.belveren_sdk_gray_989898 else R.color.belveren_sdk_black_000000
                    )
                )
                paymentType.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentMethodSelectActivity,
                        if (isDisable) R.color.belveren_sdk_gray_989898 else R.color.belveren_sdk_black_000000
                    )
                )
                child.findViewById<TextView>(R.id.txtMaintainTag).apply {
                    visibility = if(isDisable) View.VISIBLE else View.GONE
                    text = disableTagName
                }

                val chk_default = child.findViewById<ImageView>(R.id.chk_default)
                if(isDisable){
                    chk_default.setImageResource(R.drawable.ic_check_disable)
                }else{
                    if((mModel.payID.get() as String?) == this[i].payID){
                        chk_default.setImageResource(R.drawable.belveren_sdk_ischeck_true)
                    }else{
                        chk_default.setImageResource(R.drawable.belveren_sdk_ischeck_false)
                    }
                }

                binding.paymentmmethodui.addView(child)
            }
        }

        // The add button is appended last. The wiring loop reads the same extra with the same
        // default, so the two checks agree on whether the last child is this button.
        if (intent.getBooleanExtra(ADD_PAYMENT_METHOD_BTN_VISIBLE, true)) {
            val child = inflater.inflate(R.layout.payment_method_add_item, null)
            binding.paymentmmethodui.addView(child)
        }
        
        val childCount = binding.paymentmmethodui.childCount
        // Example: one BelveRen row, two banks, one card and the add button give five children.
        // Indices 0 to 3 get row handlers, and index 4 goes to finishToAddPaymentMethod.
        for (i in 0 until childCount) {
            // When the add button is hidden, the last child is a payment row and is wired like the
            // others.
            if(i == binding.paymentmmethodui.childCount - 1 && intent.getBooleanExtra(ADD_PAYMENT_METHOD_BTN_VISIBLE, true)){
                binding.paymentmmethodui.getChildAt(binding.paymentmmethodui.childCount-1).findViewById<View>(R.id.layContent).noDoubleClick {
                    finishToAddPaymentMethod()
                }
            } else {
                binding.paymentmmethodui.getChildAt(i).findViewById<View>(R.id.paymentItemFL).noDoubleClick {
                    // Views are looked up again from index i at click time, so the handler reads
                    // whatever the row holds then.
                    val hintPaymentType = binding.paymentmmethodui.getChildAt(i).findViewById<TextView>(R.id.hintPaymentType)
                    val hintPayID = binding.paymentmmethodui.getChildAt(i).findViewById<TextView>(R.id.hintPayID)
                    val txtItem = binding.paymentmmethodui.getChildAt(i).findViewById<TextView>(R.id.txt_item)
                    val disableDesc = binding.paymentmmethodui.getChildAt(i).findViewById<TextView>(R.id.DisableDesc)

                    val txtPaymentCode = binding.paymentmmethodui.getChildAt(i).findViewById<TextView>(R.id.txtPaymentCode)
                    val paymentMask = binding.paymentmmethodui.getChildAt(i).findViewById<FrameLayout>(R.id.paymentMask)

                    LogUtil.log("付款", "hint_payType = ${hintPaymentType.text}")
                    // isShown is false while the mask is GONE, so only enabled rows update the
                    // selection. A tap on a disabled row reaches only the analytics tag below.
                    if(!paymentMask.isShown){
                        // toInt throws on non-numeric text, which is why the hidden type strings
                        // must stay numeric.
                        mModel.paymentType.set(hintPaymentType.text.toString().toInt())
                        mModel.payID.set(hintPayID.text.toString())
                        // For type "2" the card type is looked up by pay ID among the cards. For
                        // any other type it is cleared, so a card type from an earlier pick cannot
                        // go out with a bank or BelveRen choice.
                        mModel.cardType.set(if (hintPaymentType.text.toString() == "2") CreditcardLilst?.firstOrNull { it.payID == hintPayID.text.toString() }?.cardType else null)
                        // PaymentCode becomes non-null here, and that is what makes backEvent
                        // return RESULT_OK.
                        mModel.PaymentCode.set(txtPaymentCode.text.toString())
                        mModel.PaymentCodeName.set(txtItem.text.toString())
                        // If the screen fetched its own data, the choice goes to the preferences
                        // API. If it was launched with a BasePaymentInfoModel, it returns straight
                        // away.
                        if (!mModel.isPaymentInfoModelInitialized()) {
                            val paymentType = mModel.paymentType.get() as Int?
                            val payId = mModel.payID.get() as String?
                            callUpdateMemberPreferencesApi(paymentType, payId)
                        } else {
                            backEvent()
                        }
                    }

                    // One analytics tag per row type, sent on every tap, disabled rows included. 1
                    // maps to A2009, 2 to A2011 and 3 to A2010.
                    when(hintPaymentType.text.toString().toInt()){
                        1 -> {
                            tag(Beagle.ActionTag.A2009)
                        }
                        2 -> {
                            tag(Beagle.ActionTag.A2011)
                        }
                        3 -> {
                            tag(Beagle.ActionTag.A2010)
                        }
                    }


                }
                // A tap outside the list or on the close icon goes through backEvent, so both
                // return the current selection if there is one.
                binding.selectMask.noDoubleClick {
                    backEvent()
                }

                binding.imgClose.noDoubleClick {
                    backEvent()
                    tag(Beagle.ActionTag.A2012)
                }
            }
        }

        binding.tvTopup.noDoubleClick {

            // The feature switch is checked on each tap. When it is on, the list animates out and
            // the stored-value alert opens with ACTION_ID_ACTION_TOP_UP, the action that
            // onActivityResult and onNewIntent watch for. When it is off, the switch's message is
            // shown in an alert and the screen stays open.
            val result = SystemFeatureSwitch(this).loadConfig().check(SystemSwitchId.TOPUP)
            if (result.check) {
                animateCloseActivity {
                    AlertUtil.showStoredAlert(it.context, false, ACTION_ID_ACTION_TOP_UP)
                }
            } else {
                AlertUtil.show(this, getString(R.string.belveren_sdk_default_alert_title), result.message, null, getString(R.string.belveren_sdk_default_alert_btn_determine))
            }
        }

    }

    private fun finishToAddPaymentMethod() {
        animateCloseActivity {
            // The caller tells this apart from a pick by the intent action. Both return RESULT_OK,
            // but this one carries no selection extras.
            val intent = Intent().apply { action = ACTION_ADD_PAYMENT_METHOD }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Hides the dim mask as INVISIBLE, so it keeps its space, and hands the block to
     * animateVerticalDropOut on the scroll view. backEvent, add-payment and top-up all close
     * through here.
     */
    private fun animateCloseActivity(block: () -> Unit) {
        binding.selectMask.visibility = View.INVISIBLE
        binding.scrollView.animateVerticalDropOut(block)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes when a returned intent carries the top-up action. No result is set on this
        // path.
        if (data?.action == ACTION_ID_ACTION_TOP_UP) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // When the top-up action arrives as a new intent, that intent itself becomes the RESULT_OK
        // data.
        if (intent?.action == ACTION_ID_ACTION_TOP_UP) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        // Pairs with the S2003S tag sent in onCreate.
        tag(Beagle.ScreenTag.S2003E)
        super.onDestroy()
    }

    companion object {

        const val QRCODE_TYPE: String = "QRCODE_TYPE"
        /**
         * A single key for whichever response backEvent attaches. Its value differs from the
         * constant's name, so callers must use the constant.
         */
        const val RES_PAYMENT_INFO: String = "ResGetMemberPaymentInfo"

        /**
         * Kotlin enums are Serializable, so the QR launcher can put a QRCodeType as an extra and
         * the screen can read it back with getSerializableExtra.
         */
        enum class QRCodeType{
            ONLINE,
            FORWARDSACN
        }

        const val DEFAULT_PAYMENTTYPE = "DEFAULT_PAYMENTTYPE"
        const val PAYMENTTYPE_CODE = "PAYMENTTYPE_CODE"
        const val PAYMENTTYPE_NAME = "PAYMENTTYPE_NAME"
        const val PAYMENTTYPE = "PAYMENTTYPE"
        const val PAYID = "PAYID"
        /**
         * Holds the same string as PAYID, so both constants name one extra. Renaming only one of
         * them would break setBasePaymentInfoModel.
         */
        const val DEFAULT_PAYID = "PAYID"
        const val CARD_TYPE = "CARD_TYPE"

        const val SCAN_QRCODE = "SCAN_QRCODE"
        /**
         * The key string does not match the constant's name. Only the launcher overload writes it.
         */
        const val BASE_PAYMENT_INFO = "RES_PRESUBSCRIPTION"
        /**
         * Request code used by the startActivityForResult overloads. The launcher overload does
         * not use it.
         */
        const val PAYMENT_SELECT_REQUESTCODE =100
        const val TOP_UP_BTN_VISIBLE = "TOP_UP_BTN_VISIBLE"
        const val ADD_PAYMENT_METHOD_BTN_VISIBLE = "ADD_PAYMENT_METHOD_BTN_VISIBLE"
        const val ACTION_ADD_PAYMENT_METHOD = "ACTION_ADD_PAYMENT_METHOD"
        const val ACTION_ID_ACTION_TOP_UP = "ACTION_ID_ACTION_TOP_UP"

        /**
         * Opens with no transition. The top-up and add-button flags are left out and default to
         * true in the activity.
         */
        fun startActivityResult (activity: Activity, paymenttype: Int, payID: String) {
            val intent = Intent(activity, PaymentMethodSelectActivity::class.java)
            intent.putExtra(DEFAULT_PAYMENTTYPE, paymenttype)
            intent.putExtra(PAYID, payID)

            activity.startActivityForResult(intent, PAYMENT_SELECT_REQUESTCODE)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Starts through the fragment, so the result goes to the fragment rather than the
         * activity.
         */
        fun startActivityResult (activity: Activity, fragment: Fragment, paymenttype: Int, payID: String) {
            val intent = Intent(activity, PaymentMethodSelectActivity::class.java)
            intent.putExtra(DEFAULT_PAYMENTTYPE, paymenttype)
            intent.putExtra(PAYID, payID)

            fragment.startActivityForResult(intent, PAYMENT_SELECT_REQUESTCODE)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * The only launcher that sets the top-up and add-button flags, and it opens with the
         * slide-up animation.
         */
        fun startActivityResult(
            activity: Activity,
            fragment: Fragment,
            paymentType: Int,
            payID: String,
            isTopUpVisible: Boolean = true,
            isAddPaymentMethodVisible: Boolean = true
        ) {
            val intent = Intent(activity, PaymentMethodSelectActivity::class.java)
            intent.putExtra(DEFAULT_PAYMENTTYPE, paymentType)
            intent.putExtra(PAYID, payID)
            intent.putExtra(TOP_UP_BTN_VISIBLE, isTopUpVisible)
            intent.putExtra(ADD_PAYMENT_METHOD_BTN_VISIBLE, isAddPaymentMethodVisible)

            fragment.startActivityForResult(intent, PAYMENT_SELECT_REQUESTCODE)
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }

        /**
         * Starts the QR flow. With a non-empty qrcode, onCreate requests forward-scan or
         * online-order info by qrcodeType, and backEvent attaches that response.
         */
        fun startActivityResult (activity: Activity, qrcode: String, qrcodeType: QRCodeType, paymenttype: Int, payID: String) {
            val intent = Intent(activity, PaymentMethodSelectActivity::class.java)
            intent.putExtra(DEFAULT_PAYMENTTYPE, paymenttype)
            intent.putExtra(PAYID, payID)
            intent.putExtra(SCAN_QRCODE, qrcode)
            intent.putExtra(QRCODE_TYPE, qrcodeType)

            activity.startActivityForResult(intent, PAYMENT_SELECT_REQUESTCODE)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Passes the payment data in the intent so that no fetch runs, and a row tap returns
         * without the preferences call. The result arrives through the launcher's callback, not
         * onActivityResult.
         */
        fun startActivityResult(
            activity: Activity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            basePaymentInfoModel: BasePaymentInfoModel,
            paymentType: Int,
            payID: String
        ) {
            val intent = Intent(activity, PaymentMethodSelectActivity::class.java)
            intent.putExtra(DEFAULT_PAYMENTTYPE, paymentType)
            intent.putExtra(PAYID, payID)
            intent.putExtra(BASE_PAYMENT_INFO, basePaymentInfoModel)
            activityResultLauncher.launch(intent)
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }
}
