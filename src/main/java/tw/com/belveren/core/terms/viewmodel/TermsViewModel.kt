/*
 * Holds the state of the terms screen and chooses where the content comes from. In setData, a
 * non-null termsType loads member terms by type; otherwise an itemID loads the financial-services
 * terms, which supply the type, the version and either a URL or HTML. isTermReady turns true only
 * after a load succeeds. Agreeing emits onClickAgreeTerms directly, unless setNeedApprove was
 * called first; in that case the stored version and type are sent for approval before the event
 * fires.
 */
package tw.com.belveren.core.terms.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.terms.repository.TermsRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * ViewModel for:
 * - 用戶協條款
 * - TOS
 */
open class TermsViewModel(
    private val mRepository: TermsRepository = TermsRepository()
) : BaseViewModel(mRepository) {

    /**
     * The itemID branch replaces this with the type from the response, and approveTerms sends that
     * type.
     */
    var termsType: TermsType? = null
    var itemID: String? = null

    /**
     * These start as empty strings rather than null.
     */
    val html: MutableLiveData<String> = MutableLiveData("")
    val url: MutableLiveData<String> = MutableLiveData("")
    /**
     * Stays empty until a load succeeds, and approveTerms would then send an empty version.
     */
    private var memberTermsVer = ""  // 條約版本
    var textButtonDetermine: MutableLiveData<String> = MutableLiveData("")

    // 同意條款時發出的單次事件
    val onClickAgreeTerms: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // 條款內容是否載入完成
    val isTermReady: MutableLiveData<Boolean> = MutableLiveData(false)

    // 条款需要需要同意
    val isNeedApprove: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getMemberTermsVer(): String = memberTermsVer

    fun setMemberTermsVer(termsVer: String) {
        this.memberTermsVer = termsVer
    }

    // 給 UI 設定内容
    fun setData(
        termsType: TermsType? = null,
        itemID: String? = null,
        html: String? = null,
        url: String? = null
    ) {
        this.termsType = termsType
        this.itemID     = itemID
        // A null or empty argument keeps the previous value, so a later call cannot clear it.
        if (!html.isNullOrEmpty()) {
            this.html.value = html
        }
        if (!url.isNullOrEmpty()) {
            this.url.value = url
        }
        // The type takes priority: if both a type and an itemID are given, only member terms are
        // fetched. If neither is given, only the passed html and url are shown, and isTermReady
        // stays false.
        if (termsType != null) {
            launchProgressVM(false) {
                // On failure getOrThrow throws, so the version, html and isTermReady are left
                // unchanged and launchProgressVM shows the error.
                val terms = mRepository.getMemberTerms(termsType.type).getOrThrow()
                setMemberTermsVer(terms.memberTermsVer)
                // Fetched HTML replaces any HTML passed in.
                this@TermsViewModel.html.value = terms.memberTerms
                isTermReady.value = true
            }
        } else if (itemID != null) {
            launchProgressVM(false) {
                val result = mRepository.fetchGetFinancialServicesURL(itemID).getOrThrow()
                this@TermsViewModel.termsType = TermsType.fromType(result.TermsDetail?.TermsType)
                setMemberTermsVer(result.TermsDetail?.MemberTermsVer ?: "")
                // termsAction: 0 顯示網址, 1 顯示 HTML
                when (result.TermsAction) {
                    0 -> {
                        this@TermsViewModel.url.value = result.TermsURL
                    }
                    1 -> {
                        this@TermsViewModel.html.value = result.TermsDetail?.MemberTerms
                    }
                }
                isTermReady.value = true
            }
        }
    }

    fun onClickAgreeTerms() {
        // A null value counts as false.
        val needApprove = isNeedApprove.value ?: false
        if (needApprove) {
            approveTerms()
        } else {
            onClickAgreeTerms.postValue(true)
        }
    }

    fun setNeedApprove() {
        isNeedApprove.value = true
    }

    fun approveTerms() {
        launchProgressVM(false) {
            // On failure getOrThrow throws, so no agree event is sent and the screen stays open.
            mRepository.fetchApproveMemberTerms(memberTermsVer, termsType?.type).getOrThrow()
            onClickAgreeTerms.postValue(true)
        }
    }
}
